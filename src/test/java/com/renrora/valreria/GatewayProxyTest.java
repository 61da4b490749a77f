/*
 * Sends a 0600 PAN profile maintenance query and a 0620 PAN list query through GatewayProxy to
 * gatewayEndpoint(). Each test expects the reply MTI to be the request MTI plus ten (0610, 0630)
 * and the merchant ID to be echoed back.
 */
package com.renrora.valreria;

import static com.ValreRia.GatewayMessages.gatewayEndpoint;
import static org.junit.jupiter.api.Assertions.assertEquals;


import org.junit.jupiter.api.Test;

/**
 * The PAN operations through GatewayProxy against the gateway stand-in.
 */
public class GatewayProxyTest {

	@Test
	public void panProfileMaintenanceQuery() throws Exception {
		Query0600Req request = new Query0600Req();
		request.setH001_MTI("0600");
		request.setF001_MID("000000000000001");
		// The endpoint answers these operations by adding ten to h001_MTI and copying f001_MID, so
		// these two fields are all the test checks.
		Query0610Resp response = new GatewayProxy(gatewayEndpoint()).PANProfileMaintenanceQuery(request);
		assertEquals("0610", response.getH001_MTI());
		assertEquals("000000000000001", response.getF001_MID());
	}

	@Test
	public void panListQuery() throws Exception {
		Query0620Req request = new Query0620Req();
		request.setH001_MTI("0620");
		request.setF001_MID("000000000000002");
		Query0630Resp response = new GatewayProxy(gatewayEndpoint()).PANListQuery(request);
		assertEquals("0630", response.getH001_MTI());
		assertEquals("000000000000002", response.getF001_MID());
	}
}
