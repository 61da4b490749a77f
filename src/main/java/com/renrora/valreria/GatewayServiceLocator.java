/*
 * Builds Axis SOAP client stubs for the single gateway port. The locator holds an endpoint address
 * and a port name that stubs take on when they are created. getGateway() and getPort turn the
 * stored address into a URL and build a stub from it. The setEndpointAddress variants change that
 * address only for the port named "Gateway". Set the address before asking for a stub.
 */
package com.renrora.valreria;

public class GatewayServiceLocator extends org.apache.axis.client.Service implements com.renrora.valreria.GatewayService {


    public GatewayServiceLocator() {
    }


    public GatewayServiceLocator(org.apache.axis.EngineConfiguration config) {
        super(config);
    }

    public GatewayServiceLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for Gateway
    private java.lang.String Gateway_address = "https://gateway.example:10501/upp/services/Gateway";

    public java.lang.String getGatewayAddress() {
        return Gateway_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String GatewayWSDDServiceName = "Gateway";

    public java.lang.String getGatewayWSDDServiceName() {
        return GatewayWSDDServiceName;
    }

    public void setGatewayWSDDServiceName(java.lang.String name) {
        GatewayWSDDServiceName = name;
    }

    /**
     * A malformed stored address comes out as a ServiceException wrapping the
     * MalformedURLException.
     */
    public com.renrora.valreria.Gateway getGateway() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(Gateway_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getGateway(endpoint);
    }

    /**
     * An AxisFault while building the stub gives null instead of an exception, so callers must
     * check the result.
     */
    public com.renrora.valreria.Gateway getGateway(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            com.renrora.valreria.GatewaySoapBindingStub _stub = new com.renrora.valreria.GatewaySoapBindingStub(portAddress, this);
            // The stub takes the current WSDD service name as its port name, so
            // setGatewayWSDDServiceName affects only stubs built afterwards.
            _stub.setPortName(getGatewayWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    /**
     * Only stubs created after this call use the new address; stubs that already exist keep
     * theirs.
     */
    public void setGatewayEndpointAddress(java.lang.String address) {
        Gateway_address = address;
    }


    // Use to get a proxy class for Gateway
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // Any Gateway-compatible interface gets a stub at the stored address, and any failure
        // here, such as a bad URL, is wrapped in ServiceException. A null interface throws inside
        // the try and is wrapped too, while other interfaces reach the "no stub" error below.
        try {
            if (com.renrora.valreria.Gateway.class.isAssignableFrom(serviceEndpointInterface)) {
                com.renrora.valreria.GatewaySoapBindingStub _stub = new com.renrora.valreria.GatewaySoapBindingStub(new java.net.URL(Gateway_address), this);
                _stub.setPortName(getGatewayWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        // The "Gateway" port ignores the interface argument and uses the stored address. Any other
        // name still needs a Gateway-compatible interface, and the stub is then renamed to that
        // port.
        if ("Gateway".equals(inputPortName)) {
            return getGateway();
        }
        else  {
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://valreria.renrora.com", "GatewayService");
    }

    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        // The set is built on the first call and reused after that; it only ever holds the one
        // Gateway port name.
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("http://valreria.renrora.com", "Gateway"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        
// Only the local name "Gateway" is accepted; any other name, including null, throws
// ServiceException.
if ("Gateway".equals(portName)) {
            setGatewayEndpointAddress(address);
        }
        else 
{ // Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        // A null QName throws NullPointerException here, before any name check.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
