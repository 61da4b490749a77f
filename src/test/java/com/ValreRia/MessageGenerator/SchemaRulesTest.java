/*
 * Drives the request and response generators against a schema written only for these checks, so
 * each rule gets a message type of its own: defaults, property and method fills, combining,
 * conversion, version filtering, encryption, splitting and if/else. Each case builds a fresh
 * entity and fresh properties, then compares the exact output string or the entity values.
 */
package com.ValreRia.MessageGenerator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ValreRia.DataConversion.SubstringConversion;
import com.ValreRia.Decode.ParameterDecoder;
import com.ValreRia.Entities.ValreRiaEntity;
import com.ValreRia.PropertiesReader.PropertiesReader;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * The rules the generators run, on the message types of a test schema of its own.
 */
public class SchemaRulesTest {

	private static PropertiesReader properties() throws Exception {
		// VersionNo=2 and Decimals=2 steer the version and amount cases below; PropA and
		// f906_Property feed the property fills, the latter looked up by the field's own name.
		String properties = "CCSchema=src/test/resources/RulesSchema.json\nVersionNo=2\nPropA=pa\nf906_Property=p6\nDecimals=2\nExpected=Y\n"
				+ "SecretKey=TestSecretKey-abcdefghijklmnopqrstuvwxyz0123456789";
		return new PropertiesReader(new ByteArrayInputStream(properties.getBytes(StandardCharsets.UTF_8)));
	}

	private static String request(String messageType, String... namesAndValues) throws Exception {
		ValreRiaEntity entity = new ValreRiaEntity();
		entity.setter("PaymentID", "C99");
		for (int i = 0; i < namesAndValues.length; i += 2) {
			entity.setter(namesAndValues[i], namesAndValues[i + 1]);
		}
		return new ValreRiaRequestMessageGenerator().buildPaymentRequestMessage(messageType, entity, properties());
	}

	private static ValreRiaEntity response(String message) throws Exception {
		ValreRiaEntity entity = new ValreRiaEntity();
		entity.setter("ResponseMessage", message);
		// Parsed as "CC", the only channel whose schema property is set here.
		new ValreRiaResponseMessageGenerator().buildPaymentResponseMessage("CC", entity, properties());
		return entity;
	}

	/**
	 * f904_Method is "given" reversed and f907_Property is PropA's "pa" reversed to "ap".
	 */
	@Test
	public void ifNullFillsFromDefaultPropertyOrMethod() throws Exception {
		// with MerchantField the method runs only where the property left the field empty; without it, the method's result wins
		assertEquals("f901_Default=D&f902_Given=given&f903_Property=pa&f904_Method=nevig"
				+ "&f905_Default=E&f906_Property=p6&f907_Property=ap", request("MT9900", "Given", "given"));
	}

	@Test
	public void combinationAndConversion() throws Exception {
		// "1,234.56" loses its comma and point and is padded to 12 digits, 000000123456;
		// f913_Reversed is set directly by field name and comes out reversed, xyz to zyx.
		assertEquals("f910_Combined=100ABC&f911_Amount=000000123456&f912_NoDate=&f913_Reversed=zyx",
				request("MT9901", "First", "100", "Second", "ABC", "Amount", "1,234.56", "f913_Reversed", "xyz"));
	}

	@Test
	public void versionKeepsTheFieldsInForce() throws Exception {
		// At version 2 f921_Future is left out; VersionNo 3 set in the entity brings it in and
		// drops f922_InForce.
		assertEquals("f920_Current=a&f922_InForce=c", request("MT9902"));
		assertEquals("f920_Current=a&f921_Future=b", request("MT9902", "VersionNo", "3"));
		// a version that is no number fails the build instead of returning a partial message
		assertThrows(IllegalStateException.class, () -> request("MT9902", "VersionNo", "1.0"));
	}

	@Test
	public void encryptionShowsOnlyTheDisplayFields() throws Exception {
		// The result is base64url text that decodes to the display fields followed by
		// "&encryptedData=".
		String sent = new ParameterDecoder().base64urlDecodeAsStr(request("MT9903", "Encryption", "true"));
		assertEquals("f930_Shown=s", sent.substring(0, sent.indexOf("&encryptedData=")));
		// Decryption returns the display fields and then the whole decrypted message, which is why
		// f930_Shown appears twice.
		assertEquals("f930_Shown=s&f930_Shown=s&f931_Hidden=h&f932_Hidden=i",
				new ValreRiaResponseMessageGenerator().decryptMessage(sent, "", properties()));
	}

	@Test
	public void responseConversion() throws Exception {
		// With Decimals=2, 000000012345 reads as 123.45, each "|"-separated amount is converted on
		// its own (000000000100 gives 1.00), and the empty date comes back 8 characters long.
		ValreRiaEntity entity = response("h001_MTI=9910&f940_Amount=000000012345&f941_Date=&f942_Amounts=000000012345|000000000100");
		assertEquals("123.45", entity.getter("Amount"));
		assertEquals(8, entity.getter("Date").length());
		assertEquals("123.45|1.00", entity.getter("Amounts"));
	}

	@Test
	public void parameterNameBetweenDelimiters() {
		SubstringConversion substringConversion = new SubstringConversion();
		assertEquals("TxnAmt", substringConversion.getStringBetween("<<TxnAmt>>", "<<", ">>"));
		// The text holds only one quote, so no end delimiter follows the start and everything
		// after it is returned.
		assertEquals("TxnAmt", substringConversion.getStringBetween("getter'TxnAmt", "'", "'"));
	}

	@Test
	public void responseSplitConversion() throws Exception {
		ValreRiaEntity entity = response("h001_MTI=9911&f950_Parts=AAAABBBBCCCC");
		// Twelve characters split into three four-character parts, in order.
		assertEquals("AAAA", entity.getter("Part1"));
		assertEquals("BBBB", entity.getter("Part2"));
		assertEquals("CCCC", entity.getter("Part3"));
	}

	@Test
	public void responseIfElse() throws Exception {
		ValreRiaEntity entity = response("h001_MTI=9912&f960_Match=Y&f961_Other=N&f940_Amount=7");
		// Y in f960_Match maps to "yes"; with f961_Other=N, Other takes f940_Amount's "7" as sent,
		// not run through the amount conversion.
		assertEquals("yes", entity.getter("Match"));
		assertEquals("7", entity.getter("Other"));
	}
}
