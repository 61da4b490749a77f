/*
 * Signs a message with HMAC-SHA256 as upper-case hex, and checks a received signature against a
 * computed one.
 */
package com.ValreRia.SecureHash;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class MessageHashing {

	/**
	 * HMAC-SHA256 of the message (with the secret key appended unless it
	 * already ends with it), as upper-case hex.
	 */
	public String hashMessageInSHA2(String secretKey, String message)
			throws NoSuchAlgorithmException, InvalidKeyException,
			UnsupportedEncodingException {

		SecretKeySpec byteSecretKey = new SecretKeySpec(secretKey.getBytes(),
				"HmacSHA256");
		Mac sha256_MAC = Mac.getInstance("HmacSHA256");
		sha256_MAC.init(byteSecretKey);

		// The key is appended once, so with key "k" the message "abc" is signed as "abck", and
		// "abck" is signed unchanged.
		if (!message.endsWith(secretKey)) {
			message = message + secretKey;
		}

		String hashed = bytesToHex(sha256_MAC.doFinal(message.getBytes()));
		return hashed.toUpperCase();

	}

	public String bytesToHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			// Each byte becomes two lower-case hex digits, so -1 gives "ff" and 10 gives "0a", and
			// 32 MAC bytes give 64 characters.
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}

	public boolean compareMessageHashing(String responseHash,
			String generatedHash) {

		// The match ignores case, so "AB12" equals "ab12". A null responseHash throws
		// NullPointerException, and a null generatedHash gives false.
		if (responseHash.equalsIgnoreCase(generatedHash)) {
			return true;
		} else {
			return false;
		}

	}

}
