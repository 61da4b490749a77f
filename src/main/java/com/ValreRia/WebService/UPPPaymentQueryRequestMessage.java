/*
 * Sends one payment query to the SOAP gateway and returns its response. It uses the
 * "query_gateway" setting as the endpoint when that setting is present and non-empty, and
 * otherwise the locator's built-in address.
 */
package com.ValreRia.WebService;

import com.ValreRia.PropertiesReader.PropertiesReader;
import com.renrora.valreria.Gateway;
import com.renrora.valreria.GatewayProxy;
import com.renrora.valreria.GatewayServiceLocator;
import com.renrora.valreria.Query0780Req;
import com.renrora.valreria.Query0790Resp;

import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

public class UPPPaymentQueryRequestMessage {

	public Query0790Resp invokeUPPPaymentQueryWebService(
			Query0780Req query0780, PropertiesReader propReader)
			throws RemoteException, ServiceException {

		String gateway = "";

		Gateway gateway0780 = null;
		Query0790Resp query0790;
		GatewayServiceLocator locator = new GatewayServiceLocator();

		if (!propReader.readPropertiesValue("query_gateway").equals("")) {

			gateway = propReader.readPropertiesValue("query_gateway");
			locator.setGatewayEndpointAddress(gateway);
			gateway0780 = locator.getGateway();

		} else {
			// With no endpoint given, the proxy keeps the stub's default address.
			gateway0780 = new GatewayProxy();
		}

		// Remote and SOAP errors reach the caller as RemoteException.
		query0790 = gateway0780.UPPPaymentQuery(query0780);

		return query0790;

	}

}
