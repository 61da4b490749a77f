/*
 * Client stub that sends the gateway's three query operations over SOAP, each taking one request
 * bean and returning one response bean. The constructor only records the endpoint and service in
 * the Axis Stub base. Each public method passes its operation name, request and expected response
 * class to the shared invoke, which builds a fresh Call, registers bean mappings for both classes
 * under the fixed namespace, sends the request as parameter "in0" and returns the result for the
 * caller to cast.
 */
package com.renrora.valreria;

public class GatewaySoapBindingStub extends org.apache.axis.client.Stub implements com.renrora.valreria.Gateway {

    private static final java.lang.String NAMESPACE = "http://valreria.renrora.com";

    public GatewaySoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        super.cachedEndpoint = endpointURL;
        super.service = service;
    }

    // Sends one request bean to the operation and returns the response bean, both mapped by the bean serializer under their class names.
    private java.lang.Object invoke(java.lang.String operationName, java.lang.Object in0, java.lang.Class responseClass) throws java.rmi.RemoteException {
        // Null only when the stub was built with a null URL; failing here keeps a Call from being
        // created without a target.
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call;
        try {
            _call = super._createCall();
        }
        catch (javax.xml.rpc.ServiceException e) {
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", e);
        }
        _call.setTargetEndpointAddress(super.cachedEndpoint);
        _call.setOperationStyle(org.apache.axis.constants.Style.RPC);
        _call.setOperationUse(org.apache.axis.constants.Use.LITERAL);
        _call.setEncodingStyle(null);
        javax.xml.namespace.QName requestQName = new javax.xml.namespace.QName(NAMESPACE, in0.getClass().getSimpleName());
        javax.xml.namespace.QName responseQName = new javax.xml.namespace.QName(NAMESPACE, responseClass.getSimpleName());
        _call.registerTypeMapping(in0.getClass(), requestQName, new org.apache.axis.encoding.ser.BeanSerializerFactory(in0.getClass(), requestQName), new org.apache.axis.encoding.ser.BeanDeserializerFactory(in0.getClass(), requestQName));
        _call.registerTypeMapping(responseClass, responseQName, new org.apache.axis.encoding.ser.BeanSerializerFactory(responseClass, responseQName), new org.apache.axis.encoding.ser.BeanDeserializerFactory(responseClass, responseQName));
        // RPC/literal with no encoding style, and SEND_TYPE_ATTR off keeps xsi:type attributes off
        // each element.
        _call.setProperty(org.apache.axis.client.Call.SEND_TYPE_ATTR, java.lang.Boolean.FALSE);
        _call.setOperationName(new javax.xml.namespace.QName(NAMESPACE, operationName));
        _call.addParameter("in0", requestQName, in0.getClass(), javax.xml.rpc.ParameterMode.IN);
        _call.setReturnType(responseQName, responseClass);
        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {in0});
        // A RemoteException handed back as the result is rethrown here instead of reaching the
        // cast in the calling method.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        return _resp;
    }

    public com.renrora.valreria.Query0790Resp UPPPaymentQuery(com.renrora.valreria.Query0780Req in0) throws java.rmi.RemoteException {
        return (com.renrora.valreria.Query0790Resp) invoke("UPPPaymentQuery", in0, com.renrora.valreria.Query0790Resp.class);
    }

    public com.renrora.valreria.Query0610Resp PANProfileMaintenanceQuery(com.renrora.valreria.Query0600Req in0) throws java.rmi.RemoteException {
        return (com.renrora.valreria.Query0610Resp) invoke("PANProfileMaintenanceQuery", in0, com.renrora.valreria.Query0610Resp.class);
    }

    public com.renrora.valreria.Query0630Resp PANListQuery(com.renrora.valreria.Query0620Req in0) throws java.rmi.RemoteException {
        return (com.renrora.valreria.Query0630Resp) invoke("PANListQuery", in0, com.renrora.valreria.Query0630Resp.class);
    }
}
