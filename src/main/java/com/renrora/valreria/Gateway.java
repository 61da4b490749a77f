/*
 * Declares the three remote query operations of the gateway, each taking one request object and
 * returning its response.
 */
package com.renrora.valreria;

public interface Gateway extends java.rmi.Remote {
    public Query0790Resp UPPPaymentQuery(Query0780Req in0) throws java.rmi.RemoteException;
    public Query0610Resp PANProfileMaintenanceQuery(Query0600Req in0) throws java.rmi.RemoteException;
    public Query0630Resp PANListQuery(Query0620Req in0) throws java.rmi.RemoteException;
}
