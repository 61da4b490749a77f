package com.ValreRia;

import com.ValreRia.PropertiesReader.PropertiesReader;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds and reads messages as the gateway does, for the tests: the shipped configuration, the
 * HMAC-SHA256 of a message's hashed fields, "&"-joined fields, and the gateway stand-in of stubs/.
 */
public class GatewayMessages {

	public static final String SECRET_KEY = "SampleSecretKey-0123456789abcdefghijklmnopqrstuvwxyz";

	//The shipped properties, with extra lines that override them
	public static PropertiesReader properties(String... extraLines) throws IOException {
		String text = new String(Files.readAllBytes(Paths.get("ValreRiaProperties", "ValreRia.properties")), StandardCharsets.UTF_8);
		for (String line : extraLines) {
			text += "\n" + line;
		}
		return new PropertiesReader(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
	}

	//HMAC-SHA256 of the text with the key appended, in upper-case hex
	public static String hmac(String key, String text) throws Exception {
		Mac mac = Mac.getInstance("HmacSHA256");
		mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
		StringBuilder hex = new StringBuilder();
		for (byte b : mac.doFinal((text + key).getBytes(StandardCharsets.UTF_8))) {
			hex.append(String.format("%02X", b));
		}
		return hex.toString();
	}

	//Splits an "&"-joined message into its decoded fields, in order
	public static Map<String, String> fields(String message) throws UnsupportedEncodingException {
		Map<String, String> fields = new LinkedHashMap<>();
		for (String field : message.split("&")) {
			String[] pair = field.split("=", 2);
			fields.put(pair[0], URLDecoder.decode(pair[1], "UTF-8"));
		}
		return fields;
	}

	//The fields as the hash covers them: every field but t001_SHT and t002_SHV, unencoded
	public static String hashText(Map<String, String> fields) {
		String text = "";
		for (Map.Entry<String, String> field : fields.entrySet()) {
			if (!field.getKey().startsWith("t00")) {
				text += (text.isEmpty() ? "" : "&") + field.getKey() + "=" + field.getValue();
			}
		}
		return text;
	}

	//A gateway response: the name/value pairs URL-encoded and signed with the shipped secret key
	public static String signedResponse(String... namesAndValues) throws Exception {
		Map<String, String> fields = new LinkedHashMap<>();
		String message = "";
		for (int i = 0; i < namesAndValues.length; i += 2) {
			fields.put(namesAndValues[i], namesAndValues[i + 1]);
			message += namesAndValues[i] + "=" + URLEncoder.encode(namesAndValues[i + 1], "UTF-8") + "&";
		}
		return message + "t001_SHT=SHA2&t002_SHV=" + hmac(SECRET_KEY, hashText(fields));
	}

	private static HttpServer gateway;

	//The endpoint of the gateway stand-in (stubs/GatewayStub.java, compiled with the tests), started on a free port at first use
	public static synchronized String gatewayEndpoint() throws Exception {
		if (gateway == null) {
			gateway = (HttpServer) Class.forName("GatewayStub").getMethod("start", int.class).invoke(null, 0);
		}
		return "http://127.0.0.1:" + gateway.getAddress().getPort() + "/upp/services/Gateway";
	}
}
