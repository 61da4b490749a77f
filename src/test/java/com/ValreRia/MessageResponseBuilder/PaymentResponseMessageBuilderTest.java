/*
 * Builds gateway messages as flat name/value lists, signs them with
 * GatewayMessages.signedResponse, and stores each message as the ResponseMessage of a
 * ValreRiaEntity. Each test then runs one builder method (card 0210, FPX 0230, UPP 0250, QR 0270,
 * bank listing 0290) with GatewayMessages.properties() and reads the mapped fields back through
 * the entity's getter. The UPP test also encrypts and base64url-encodes the signed text first. The
 * last test edits a signed message to check how a hash mismatch is reported.
 */
package com.ValreRia.MessageResponseBuilder;

import static com.ValreRia.GatewayMessages.SECRET_KEY;
import static com.ValreRia.GatewayMessages.properties;
import static com.ValreRia.GatewayMessages.signedResponse;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ValreRia.Encode.ParameterEncoder;
import com.ValreRia.Entities.ValreRiaEntity;
import com.ValreRia.Security.MessageEncryption;

import org.junit.jupiter.api.Test;

/**
 * Gateway responses of each payment type read through the shipped schemas into the merchant's
 * fields.
 */
public class PaymentResponseMessageBuilderTest {

	/**
	 * Field arrays alternate name then value; HEADER carries the merchant ID that assertPaid
	 * expects as MerchantID.
	 */
	private static final String[] HEADER = {"h002_VNO", "1", "h003_TDT", "20261217", "h004_TTM", "10300000",
			"f001_MID", "000000000000001", "f260_ServID", "SAMPLE"};

	private static final String[] MRN = {"f263_MRN", "MRN123"};

	/**
	 * With f019_ExpTxnAmt at 2, the tests expect 000000010050 to come out as TxnAmt "100.50", the
	 * last two digits after the point.
	 */
	private static final String[] AMOUNT = {"f019_ExpTxnAmt", "2", "f007_TxnAmt", "000000010050", "f010_CurrCode", "458"};

	private static final String[] STATUS = {"f258_TxnStatDetCde", "0000", "f259_TxnStatMsg", "Approved & settled"};

	/**
	 * Appends each part after the MTI pair, keeping order. For example, response("0290", HEADER,
	 * STATUS) signs h001_MTI, 0290, h002_VNO, 1, and so on, ending with f259_TxnStatMsg and its
	 * value.
	 */
	private static String response(String mti, String[]... parts) throws Exception {
		String[] all = {"h001_MTI", mti};
		for (String[] part : parts) {
			String[] joined = new String[all.length + part.length];
			System.arraycopy(all, 0, joined, 0, all.length);
			System.arraycopy(part, 0, joined, all.length, part.length);
			all = joined;
		}
		return signedResponse(all);
	}

	/**
	 * The builder methods read the gateway text from the ResponseMessage field and write their
	 * results back onto the same entity.
	 */
	private static ValreRiaEntity entity(String responseMessage) {
		ValreRiaEntity entity = new ValreRiaEntity();
		entity.setter("ResponseMessage", responseMessage);
		return entity;
	}

	private static void assertPaid(ValreRiaEntity entity) {
		assertEquals("000000000000001", entity.getter("MerchantID"));
		assertEquals("MRN123", entity.getter("MerchRefNo"));
		assertEquals("100.50", entity.getter("TxnAmt"));
		assertEquals("458", entity.getter("CurrCode"));
		assertEquals("0000", entity.getter("TxnStatDetCde"));
		assertEquals("Approved & settled", entity.getter("TxnStatMsg"));
		// The raw gateway field name reads as empty, so the amount is expected only under the
		// merchant's name TxnAmt, not under f007_TxnAmt.
		assertEquals("", entity.getter("f007_TxnAmt"));
	}

	@Test
	public void cardResponse() throws Exception {
		ValreRiaEntity entity = entity(response("0210", HEADER, MRN, AMOUNT, new String[] {"f009_RespCode", "00", "f011_AuthIDResp", "123456",
				"f004_PAN", "411111******1111", "f257_PGRN", "PG1"}, STATUS));
		new PaymentResponseMessageBuilder().buildCardPaymentResponseMessage(entity, properties());
		assertPaid(entity);
		assertEquals("00", entity.getter("TxnStatus"));
		assertEquals("411111******1111", entity.getter("CardNo"));
		assertEquals("123456", entity.getter("AuthIDRespCode"));
	}

	@Test
	public void fpxResponse() throws Exception {
		ValreRiaEntity entity = entity(response("0230", HEADER, MRN, AMOUNT, new String[] {"f254_DDRespCode", "00", "f256_FICode", "BANK01",
				"f277_DDRN", "DD1", "f257_PGRN", "PG2"}, STATUS));
		new PaymentResponseMessageBuilder().buildFPXPaymentResponseMessage(entity, properties());
		assertPaid(entity);
		assertEquals("00", entity.getter("TxnStatus"));
		assertEquals("BANK01", entity.getter("FICode"));
		assertEquals("DD1", entity.getter("FPXRefNo"));
	}

	@Test
	public void encryptedUppResponseTakesTheDirectDebitCode() throws Exception {
		// f009_RespCode is empty and f254_DDRespCode is 99, so the expected TxnStatus of 99 shows
		// the UPP mapping takes the direct debit code. The ciphertext is base64url-encoded with no
		// plain field in front.
		String encrypted = new MessageEncryption().encryption(response("0250", HEADER, MRN, AMOUNT, new String[] {"f283_UPP_PM", "01",
				"f254_DDRespCode", "99", "f009_RespCode", "", "f257_PGRN", "PG3"}, STATUS), SECRET_KEY);
		ValreRiaEntity entity = entity(new ParameterEncoder().base64urlEncode(encrypted));
		new PaymentResponseMessageBuilder().buildUPPPaymentResponseMessage(entity, properties());
		assertPaid(entity);
		assertEquals("99", entity.getter("TxnStatus"));
		assertEquals("01", entity.getter("UppPymtMode"));
	}

	@Test
	public void qrResponse() throws Exception {
		ValreRiaEntity entity = entity(response("0270", HEADER, MRN, AMOUNT, new String[] {"f009_RespCode", "00", "f257_PGRN", "PG4"}, STATUS));
		new PaymentResponseMessageBuilder().buildQRPaymentResponseMessage(entity, properties());
		assertPaid(entity);
		assertEquals("PG4", entity.getter("PymtGwRefNo"));
	}

	@Test
	public void bankListingResponse() throws Exception {
		// A bank listing carries no MRN or amount, so only the list and the status fields are
		// checked.
		ValreRiaEntity entity = entity(response("0290", HEADER, new String[] {"f290_BankList", "BANK01:A,BANK02:B"}, STATUS));
		new PaymentResponseMessageBuilder().buildBankListingResponseMessage(entity, properties());
		assertEquals("BANK01:A,BANK02:B", entity.getter("BankList"));
		assertEquals("0000", entity.getter("TxnStatDetCde"));
	}

	@Test
	public void alteredResponseFailsTheHashCheck() throws Exception {
		// The amount is changed after signing, so the hash no longer matches. The builder is
		// expected to set status 5015 with its message, yet still map the altered amount, as 0.50.
		ValreRiaEntity entity = entity(response("0210", HEADER, MRN, AMOUNT, new String[] {"f009_RespCode", "00"}, STATUS)
				.replace("f007_TxnAmt=000000010050", "f007_TxnAmt=000000000050"));
		new PaymentResponseMessageBuilder().buildCardPaymentResponseMessage(entity, properties());
		assertEquals("5015", entity.getter("TxnStatDetCde"));
		assertEquals("Invalid Secure Hash Value, failed validate secure hash", entity.getter("TxnStatMsg"));
		assertEquals("0.50", entity.getter("TxnAmt"));
	}
}
