/*
 * Builds a payment request message in three steps. It loads a JSON entry-point file and merges the
 * settings for the entity's PaymentID into the entity. It then hands the entity to
 * ValreRiaRequestMessageGenerator along with that entry's MessageType.
 */
package com.ValreRia.MessageRequestBuilder;

import com.ValreRia.Entities.ValreRiaEntity;
import com.ValreRia.MessageGenerator.ValreRiaRequestMessageGenerator;
import com.ValreRia.PropertiesReader.PropertiesReader;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

public class PaymentRequestMessageBuilder {
	public String buildPaymentRequestMessage(ValreRiaEntity valreRiaEntity, PropertiesReader propReader) throws JsonIOException, JsonSyntaxException, IOException {
		JsonParser jsonParser = new JsonParser();
		JsonObject paymentMasterEntryPoint = null;
		// The file path comes from the ValreriaEntryPoint property. The bytes are decoded with the
		// platform default charset, and the root must be a JSON object or the cast fails.
		paymentMasterEntryPoint = (JsonObject) jsonParser.parse(new String(Files.readAllBytes(Paths.get(propReader.readPropertiesValue("ValreriaEntryPoint")))));
		JsonObject paymentEntryPoint = paymentMasterEntryPoint.getAsJsonObject("ValreriaEntryPoint");
		// The entity's PaymentID must name an object inside ValreriaEntryPoint. Each of that
		// object's values must be readable with getAsString and is copied into the entity,
		// overwriting any key of the same name.
		JsonObject paymentID = paymentEntryPoint.getAsJsonObject(valreRiaEntity.getter("PaymentID"));
		for (Map.Entry<String, JsonElement> paymentElement : paymentID.entrySet()) {
			valreRiaEntity.setter(paymentElement.getKey(), paymentElement.getValue().getAsString());
		}
		ValreRiaRequestMessageGenerator valreRiaRequestMessageGenerator = new ValreRiaRequestMessageGenerator();
		String paymentMessage = valreRiaRequestMessageGenerator.buildPaymentRequestMessage(paymentID.get("MessageType").getAsString(), valreRiaEntity, propReader);
		// The entity is cleared after the message is built, so callers cannot read the merged
		// values from it afterwards.
		valreRiaEntity.removeAll();
		return paymentMessage;
	}
}
