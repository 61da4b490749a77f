/*
 * Mirrors the decoder: encodeValue URL-encodes as UTF-8 with spaces as '+', and base64urlEncode
 * turns a string into UTF-8 bytes and encodes them with the URL-safe alphabet, keeping '='
 * padding.
 */
package com.ValreRia.Encode;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class ParameterEncoder {
	
	public String encodeValue(String value) throws UnsupportedEncodingException
    {
        String encodeValue = URLEncoder.encode(value, StandardCharsets.UTF_8.name());
        return encodeValue;
    }

    public String base64urlEncode(String str) {
		byte[] strArray = str.getBytes(StandardCharsets.UTF_8);
		return base64urlEncode(strArray);
	}

	public String base64urlEncode(byte[] byteArray) {
		String base64String = Base64.getUrlEncoder().encodeToString(byteArray);
		return base64String;
	}

}
