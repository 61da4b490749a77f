/*
 * Wraps a gateway stub from the service locator and forwards each query operation to it, keeping
 * the stub's endpoint address and the _endpoint field in step. The stub is built in the
 * constructor, and it is built again before each query or getGateway call if it is still null.
 */
package com.renrora.valreria;

public class GatewayProxy implements Gateway {
    private String _endpoint = null;
    private Gateway gateway = null;
    
    public GatewayProxy() {
        _initGatewayProxy();
    }
    
    public GatewayProxy(String endpoint) {
        _endpoint = endpoint;
        _initGatewayProxy();
    }
    
    /**
     * A ServiceException here is ignored and leaves gateway null, so the next call tries again.
     * When no endpoint was given, the stub's current address is copied into _endpoint.
     */
    private void _initGatewayProxy() {
        try {
            gateway = (new GatewayServiceLocator()).getGateway();
            if (gateway != null) {
                if (_endpoint != null)
                    ((javax.xml.rpc.Stub)gateway)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
                else
                    _endpoint = (String)((javax.xml.rpc.Stub)gateway)._getProperty("javax.xml.rpc.service.endpoint.address");
            }
            
        }
        catch (javax.xml.rpc.ServiceException serviceException) {}
    }
    
    public String getEndpoint() {
        return _endpoint;
    }
    
    public void setEndpoint(String endpoint) {
        _endpoint = endpoint;
        // If the stub does not exist yet, only the field changes, and a later _initGatewayProxy
        // applies it to the stub.
        if (gateway != null)
            ((javax.xml.rpc.Stub)gateway)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        
    }
    
    public Gateway getGateway() {
        if (gateway == null)
            _initGatewayProxy();
        return gateway;
    }
    
    public Query0790Resp UPPPaymentQuery(Query0780Req in0) throws java.rmi.RemoteException{
        if (gateway == null)
            _initGatewayProxy();
        return gateway.UPPPaymentQuery(in0);
    }
    
    public Query0610Resp PANProfileMaintenanceQuery(Query0600Req in0) throws java.rmi.RemoteException{
        if (gateway == null)
            _initGatewayProxy();
        return gateway.PANProfileMaintenanceQuery(in0);
    }
    
    public Query0630Resp PANListQuery(Query0620Req in0) throws java.rmi.RemoteException{
        if (gateway == null)
            _initGatewayProxy();
        return gateway.PANListQuery(in0);
    }
    
    
}
