package com.ValreRia.MessageRequestBuilder;

import com.ValreRia.DataConversion.CharacterConversion;
import com.ValreRia.Entities.ValreRiaEntity;
import com.ValreRia.MessageGenerator.ValreRiaRequestMessageGenerator;
import com.ValreRia.PropertiesReader.PropertiesReader;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.Map;

public class PaymentRequestMessageBuilder {
	/**
	 * Reads the entry-point JSON file from the path in properties. Every key under the entity's
	 * PaymentID is copied into the entity, overwriting same-named values.
	 */
	public String buildPaymentRequestMessage(ValreRiaEntity valreRiaEntity, PropertiesReader propReader) throws JsonIOException, JsonSyntaxException, FileNotFoundException {
		CharacterConversion characterConversion = new CharacterConversion();
		JsonParser jsonParser = new JsonParser();
		JsonObject paymentMasterEntryPoint = null;
		paymentMasterEntryPoint = (JsonObject) jsonParser.parse(new FileReader(propReader.readPropertiesValue("ValreriaEntryPoint")));
		JsonObject paymentEntryPoint = paymentMasterEntryPoint.getAsJsonObject("ValreriaEntryPoint");
		JsonObject paymentID = paymentEntryPoint.getAsJsonObject(valreRiaEntity.getter("PaymentID"));
		for (Map.Entry<String, JsonElement> paymentElement : paymentID.entrySet()) {
			// toString on a JSON string keeps its surrounding quotes. Removing every '"' strips
			// those, and also any quote inside the value.
			valreRiaEntity.setter(paymentElement.getKey().toString(), characterConversion.replaceCharacter(paymentElement.getValue().toString(), "\"", ""));
		}
		ValreRiaRequestMessageGenerator valreRiaRequestMessageGenerator = new ValreRiaRequestMessageGenerator();
		// MessageType must be a key inside the PaymentID object.
		String paymentMessage = valreRiaRequestMessageGenerator.buildPaymentRequestMessage(characterConversion.replaceCharacter(paymentID.get("MessageType").toString(), "\"", ""), valreRiaEntity, propReader);
		// The entity is emptied after building, so only the returned string carries the result.
		valreRiaEntity.removeAll();
		return paymentMessage;
	}
}
