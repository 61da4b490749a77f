/*
 * Decodes request parameters: decodeValue URL-decodes UTF-8 form text, turning '+' into a space,
 * and base64urlDecodeAsStr decodes base64url through base64urlDecodeAsBytes and reads the bytes as
 * UTF-8.
 */
package com.ValreRia.Decode;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class ParameterDecoder {
	
	public String decodeValue(String value) throws UnsupportedEncodingException
    {
      String decodeValue = URLDecoder.decode(value, StandardCharsets.UTF_8.name());
       
      return decodeValue;
    }
	
	public String base64urlDecodeAsStr(String base64String) {
		byte[] base64byteArray = base64urlDecodeAsBytes(base64String);
		return new String(base64byteArray, StandardCharsets.UTF_8);
	}

	public byte[] base64urlDecodeAsBytes(String base64String) {
		// Throws IllegalArgumentException on text outside the URL-safe base64 alphabet.
		byte[] base64byteArray = Base64.getUrlDecoder().decode(base64String);
		return base64byteArray;
	}

}
