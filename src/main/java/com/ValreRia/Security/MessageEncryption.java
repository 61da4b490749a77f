package com.ValreRia.Security;

import com.ValreRia.DataConversion.CharacterConversion;
import com.ValreRia.Decode.ParameterDecoder;
import com.ValreRia.Encode.ParameterEncoder;

import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class MessageEncryption {

	private final String aesCtrCipherSpec = "AES/CTR/NoPadding";

	/**
	 * Encrypts the message with AES/CTR.
	 * 
	 * @param message
	 *            the plain message
	 * @param secretKey
	 *            the secret key the AES key is derived from
	 * @return "encryptedData=...&iv=..."
	 * @throws Exception
	 */
	public String encryption(String message, String secretKey)
			throws Exception {

		ParameterEncoder encoder = new ParameterEncoder();

		String encryptMessage = "";
		byte[] encrypted;
		byte[] iv;

		Key encryptionKey = generateKey(secretKey);

		SecureRandom secureRandom = new SecureRandom();
		iv = new byte[16];
		secureRandom.nextBytes(iv);
		String ivStr = bytesToHex(iv);
		// the IV used is the first 16 characters of the hex string
		iv = ivStr.substring(0, 16).getBytes();
		Cipher cipher = initCipher(Cipher.ENCRYPT_MODE,
				encryptionKey.getEncoded(), "AES", aesCtrCipherSpec, iv);
		encrypted = cipher.doFinal(message.getBytes());

		String encodedMessage = encoder.base64urlEncode(encrypted);
		encryptMessage = encryptMessage + "encryptedData=" + encodedMessage;
		encryptMessage = encryptMessage + "&iv=" + ivStr;

		return encryptMessage;
	}

	/**
	 * Decrypts an AES/CTR encrypted message.
	 * 
	 * @param encrypted
	 *            the base64url encoded encrypted data
	 * @param secretKey
	 *            the secret key the AES key is derived from
	 * @param iv
	 *            the IV string
	 * @return the decrypted message
	 * @throws Exception
	 */
	public String decryption(String encrypted, String secretKey, String iv)
			throws Exception {

		ParameterDecoder decoder = new ParameterDecoder();

		String decryptMessage = "";
		byte[] decrypted;
		byte[] decodedMessage; 

		decodedMessage = decoder.base64urlDecodeAsBytes(encrypted);
		Key encryptionKey = generateKey(secretKey);

		byte[] nonce = iv.substring(0, 16).getBytes();

		Cipher cipher = initCipher(Cipher.DECRYPT_MODE,
				encryptionKey.getEncoded(), "AES", aesCtrCipherSpec, nonce);
		decrypted = cipher.doFinal(decodedMessage);

		decryptMessage = new String(decrypted, "UTF8");

		return decryptMessage;
	}

	/**
	 * Inits the cipher.
	 * 
	 * @param mode
	 *            the mode
	 * @param key
	 *            the key
	 * @param algo
	 *            the algo
	 * @param cipherSpec
	 *            the cipher spec
	 * @param iv
	 *            the iv
	 * @return the cipher
	 * @throws Exception
	 *             the exception
	 */
	public Cipher initCipher(int mode, byte[] key, String algo,
			String cipherSpec, byte[] iv) throws Exception {
		Cipher cipher = Cipher.getInstance(cipherSpec);
		SecretKeySpec secretKeySpec = new SecretKeySpec(key, algo);
		// Initialize the cipher in the given mode
		if (iv != null) {
			IvParameterSpec ivSpec = new IvParameterSpec(iv);
			cipher.init(mode, secretKeySpec, ivSpec);
		} else {
			cipher.init(mode, secretKeySpec);
		}
		return cipher;

	}

	/**
	 * Generate key.
	 * 
	 * @param secretKey
	 *            String
	 * @return the key
	 * @throws Exception
	 *             the exception
	 */
	public Key generateKey(String secretKey) throws Exception {
		// key is characters 10..41 of the secret key, reversed

		CharacterConversion characterConversion = new CharacterConversion();

		String salt = secretKey;
		salt = salt.substring(10, 42);
		salt = characterConversion.reverseString(salt);
		byte[] encoded = salt.getBytes();
		return new SecretKeySpec(encoded, 0, encoded.length, "AES");

	}
	
	public static String bytesToHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}

}
