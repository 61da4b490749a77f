/*
 * Checks that PaymentResponseMessageBuilder.messageDecryption recovers text encrypted by
 * MessageEncryption under the SecretKey it is given, both as raw ciphertext and base64url-wrapped
 * with a plain field ahead of it, and that a changed key does not recover it.
 */
package com.ValreRia.MessageResponseBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.ValreRia.Encode.ParameterEncoder;
import com.ValreRia.PropertiesReader.PropertiesReader;
import com.ValreRia.Security.MessageEncryption;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

public class MessageDecryptionTest {

	/**
	 * Builds a PropertiesReader from in-memory properties text holding only the line
	 * SecretKey=<key>, so each call hands the builder just that key.
	 */
	private static PropertiesReader secretKey(String key) throws Exception {
		return new PropertiesReader(new ByteArrayInputStream(("SecretKey=" + key).getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	public void decryptsWithTheConfiguredKeyAndNotWithAnother() throws Exception {
		String key = "TestSecretKey-abcdefghijklmnopqrstuvwxyz0123456789";
		String plain = "h001_MTI=0250&f001_MID=M1&f263_MRN=R1";
		String encrypted = new MessageEncryption().encryption(plain, key);
		PaymentResponseMessageBuilder builder = new PaymentResponseMessageBuilder();

		assertEquals(plain, builder.messageDecryption(encrypted, secretKey(key)));
		// base64url'd with a plain field in front, as the gateway sends it
		String sent = new ParameterEncoder().base64urlEncode("f001_MID=M1&" + encrypted);
		assertEquals("f001_MID=M1&" + plain, builder.messageDecryption(sent, secretKey(key)));
		// The key contains 'a', so replacing it with 'b' gives a different key; decrypting with it
		// must not give back the plain text.
		assertNotEquals(plain, builder.messageDecryption(encrypted, secretKey(key.replace('a', 'b'))));
	}
}
