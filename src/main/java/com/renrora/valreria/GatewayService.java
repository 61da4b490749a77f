/*
 * Declares how a caller gets the gateway port, either at the default address or at a given URL.
 */
package com.renrora.valreria;

public interface GatewayService extends javax.xml.rpc.Service {
    public String getGatewayAddress();

    public Gateway getGateway() throws javax.xml.rpc.ServiceException;

    public Gateway getGateway(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
