/*
 * Runs the UPP query builder end to end against the local gateway stub server, reached through an
 * added query_gateway line that overrides the shipped endpoint. query fills PaymentID and
 * MerchRefNo, runs the builder and returns the entity, so each case reads back the values the
 * gateway answered with. The stub answers by merchant reference; the last case checks the request
 * signature with no network call.
 */
package com.ValreRia.MessageRequestBuilder;

import static com.ValreRia.GatewayMessages.SECRET_KEY;
import static com.ValreRia.GatewayMessages.gatewayEndpoint;
import static com.ValreRia.GatewayMessages.hmac;
import static com.ValreRia.GatewayMessages.properties;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ValreRia.Entities.ValreRiaEntity;
import com.ValreRia.MessageGenerator.ValreRiaUPPQueryRequestMessageGenerator;
import com.renrora.valreria.Query0780Req;

import org.junit.jupiter.api.Test;

/**
 * The UPP payment query against the gateway stand-in, with the shipped properties pointed at it.
 */
public class WebServicePaymentRequestMessageBuilderTest {

	private static ValreRiaEntity query(String paymentID, String merchRefNo) throws Exception {
		ValreRiaEntity entity = new ValreRiaEntity();
		entity.setter("PaymentID", paymentID);
		entity.setter("MerchRefNo", merchRefNo);
		// gatewayEndpoint starts the stub server once on a free port and reuses it for every later
		// call.
		new WebServicePaymentRequestMessageBuilder().buildUPPQueryRequestMessage(entity, properties("query_gateway=" + gatewayEndpoint()));
		return entity;
	}

	@Test
	public void cardPaymentStatus() throws Exception {
		ValreRiaEntity entity = query("U02", "MRN0001");
		assertEquals("00", entity.getter("QueryStatus"));
		assertEquals("00", entity.getter("TxnStatus"));
		assertEquals("00", entity.getter("OrigRespCode"));
		assertEquals("100.50", entity.getter("TxnAmt"));
		assertEquals("100.50", entity.getter("OrigTxnAmt"));
		assertEquals("411111******1111", entity.getter("CardNo"));
		assertEquals("000000000000001", entity.getter("MerchantID"));
	}

	@Test
	public void directDebitPaymentStatus() throws Exception {
		ValreRiaEntity entity = query("U02", "MRN0002");
		assertEquals("99", entity.getter("TxnStatus"));
		assertEquals("99", entity.getter("OrigRespCode"));
		assertEquals("25.00", entity.getter("TxnAmt"));
		assertEquals("2612021545000001", entity.getter("FPXRefNo"));
	}

	@Test
	public void unknownPaymentIsNotFound() throws Exception {
		ValreRiaEntity entity = query("U02", "MRN9999");
		assertEquals("01", entity.getter("QueryStatus"));
		assertEquals("MRN9999", entity.getter("MerchRefNo"));
		// A reference that is not found is still echoed, while the amount comes back empty.
		assertEquals("", entity.getter("TxnAmt"));
	}

	@Test
	public void otherPaymentIdLeavesTheEntityUntouched() throws Exception {
		ValreRiaEntity entity = query("U01", "MRN0001");
		// An unset entity value reads as "", so empty here means the builder wrote nothing.
		assertEquals("", entity.getter("QueryStatus"));
		assertEquals("", entity.getter("MerchantID"));
	}

	@Test
	public void requestIsSignedOverItsEightFields() throws Exception {
		ValreRiaEntity entity = new ValreRiaEntity();
		entity.setter("MerchRefNo", "MRN0001");
		Query0780Req request = new ValreRiaUPPQueryRequestMessageGenerator().UPPPaymentQueryRequestMessage(properties(), entity);
		// The date and time fields are read from the built request because they change on each
		// build; the other six values are fixed for this configuration and entity.
		String hashed = "h001_MTI=0780&h002_VNO=1&h003_TDT=" + request.getH003_TDT() + "&h004_TTM=" + request.getH004_TTM()
				+ "&f001_MID=000000000000001&f260_ServID=SAMPLE&f263_MRN=MRN0001&f284_RURL_UPPPQ=http://127.0.0.1/merchant/query-response";
		// The key is appended to the text before hashing, so this matches only when the generator
		// hashes exactly these eight fields in this order.
		assertEquals(hmac(SECRET_KEY, hashed), request.getT002_SHV());
		assertEquals("SHA2", request.getT001_SHT());
	}
}
