/*
 * Builds one request per PaymentID through the shipped entry point with the shipped properties and
 * checks the fields each channel must carry. build fills PaymentID, MerchRefNo and TxnAmt, then
 * applies any extra pairs. signed parses the message, checks its signature and the fields every
 * channel shares, and returns the map for channel-specific checks.
 */
package com.ValreRia.MessageRequestBuilder;

import static com.ValreRia.GatewayMessages.SECRET_KEY;
import static com.ValreRia.GatewayMessages.fields;
import static com.ValreRia.GatewayMessages.hashText;
import static com.ValreRia.GatewayMessages.hmac;
import static com.ValreRia.GatewayMessages.properties;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ValreRia.Decode.ParameterDecoder;
import com.ValreRia.Entities.ValreRiaEntity;
import com.ValreRia.MessageResponseBuilder.PaymentResponseMessageBuilder;

import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * A request for each PaymentID of the shipped entry point, built from the shipped properties and
 * schemas, its t002_SHV checked against the HMAC-SHA256 of its hashed fields.
 */
public class PaymentRequestMessageBuilderTest {

	private static String build(String paymentID, String... namesAndValues) throws Exception {
		ValreRiaEntity entity = new ValreRiaEntity();
		entity.setter("PaymentID", paymentID);
		// Extra pairs are set after these, so a case can replace MerchRefNo or TxnAmt.
		entity.setter("MerchRefNo", "MRN123");
		entity.setter("TxnAmt", "100.50");
		for (int i = 0; i < namesAndValues.length; i += 2) {
			entity.setter(namesAndValues[i], namesAndValues[i + 1]);
		}
		return new PaymentRequestMessageBuilder().buildPaymentRequestMessage(entity, properties());
	}

	private static Map<String, String> signed(String message) throws Exception {
		Map<String, String> fields = fields(message);
		// hashText keeps message order and drops t001_SHT and t002_SHV, so a reordered or added
		// field changes the expected HMAC.
		assertEquals(hmac(SECRET_KEY, hashText(fields)), fields.get("t002_SHV"));
		assertEquals("SHA2", fields.get("t001_SHT"));
		assertEquals("000000000000001", fields.get("f001_MID"));
		assertEquals("SAMPLE", fields.get("f260_ServID"));
		assertEquals("MRN123", fields.get("f263_MRN"));
		return fields;
	}

	private static void assertAmount(Map<String, String> fields) {
		// 100.50 goes out as 12 digits with no point, 000000010050, alongside "2" and currency 458
		// when none is given.
		assertEquals("000000010050", fields.get("f007_TxnAmt"));
		assertEquals("2", fields.get("f019_ExpTxnAmt"));
		assertEquals("458", fields.get("f010_CurrCode"));
	}

	@Test
	public void cardRequest() throws Exception {
		Map<String, String> fields = signed(build("C01"));
		assertEquals("0200", fields.get("h001_MTI"));
		assertEquals("1", fields.get("h002_VNO"));
		assertEquals(8, fields.get("h003_TDT").length());
		assertAmount(fields);
	}

	@Test
	public void fpxRequest() throws Exception {
		Map<String, String> fields = signed(build("D01", "FICode", "BANK01", "CurrCode", "840"));
		assertEquals("0220", fields.get("h001_MTI"));
		assertEquals("BANK01", fields.get("f256_FICode"));
		// The entity's CurrCode replaces the default 458.
		assertEquals("840", fields.get("f010_CurrCode"));
	}

	@Test
	public void qrRequest() throws Exception {
		Map<String, String> fields = signed(build("Q01"));
		assertEquals("0260", fields.get("h001_MTI"));
		assertAmount(fields);
	}

	@Test
	public void bankListingRequest() throws Exception {
		Map<String, String> fields = signed(build("B01"));
		assertEquals("0280", fields.get("h001_MTI"));
		// Bank listing carries no amount even though build always sets TxnAmt.
		assertFalse(fields.containsKey("f007_TxnAmt"));
	}

	@Test
	public void uppRequestIsEncryptedWithItsDisplayFieldsInFront() throws Exception {
		String message = build("U01", "UppPymtMode", "01");
		// The display fields stay readable in front of the encrypted part, while the merchant
		// reference appears only inside it.
		String display = "h001_MTI=0240&f001_MID=000000000000001&";
		String decoded = new ParameterDecoder().base64urlDecodeAsStr(message);
		assertTrue(decoded.startsWith(display + "encryptedData="), decoded);
		assertFalse(decoded.contains("f263_MRN"));

		String read = new PaymentResponseMessageBuilder().messageDecryption(message, properties());
		// Dropping the display prefix leaves the full signed message, whose HMAC is checked like
		// the others.
		Map<String, String> fields = signed(read.substring(display.length()));
		assertEquals("0240", fields.get("h001_MTI"));
		assertEquals("01", fields.get("f283_UPP_PM"));
		assertAmount(fields);
	}
}
