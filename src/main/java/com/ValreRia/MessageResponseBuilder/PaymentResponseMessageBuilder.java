/*
 * Groups thin wrappers over ValreRiaResponseMessageGenerator. Each build method creates a new
 * generator and passes it a fixed type code together with the entity and properties.
 * messageDecryption forwards an encrypted string for decryption. The class holds no fields, so its
 * methods do not depend on call order.
 */
package com.ValreRia.MessageResponseBuilder;

import com.ValreRia.Entities.ValreRiaEntity;
import com.ValreRia.MessageGenerator.ValreRiaResponseMessageGenerator;
import com.ValreRia.PropertiesReader.PropertiesReader;

public class PaymentResponseMessageBuilder {
	/**
	 * The build methods differ only in the code they pass: CC here, then DD, UPP, QR and BL below.
	 * Any exception from the generator is declared as Exception and rethrown as is.
	 */
	public void buildCardPaymentResponseMessage(ValreRiaEntity valreRiaEntity, PropertiesReader propReader) throws Exception {
		ValreRiaResponseMessageGenerator valreRiaResponseMessageGenerator = new ValreRiaResponseMessageGenerator();
		valreRiaResponseMessageGenerator.buildPaymentResponseMessage("CC", valreRiaEntity, propReader);
	}
	
	public void buildFPXPaymentResponseMessage(ValreRiaEntity valreRiaEntity, PropertiesReader propReader) throws Exception {
		ValreRiaResponseMessageGenerator valreRiaResponseMessageGenerator = new ValreRiaResponseMessageGenerator();
		valreRiaResponseMessageGenerator.buildPaymentResponseMessage("DD", valreRiaEntity, propReader);
	}
	
	public void buildUPPPaymentResponseMessage(ValreRiaEntity valreRiaEntity, PropertiesReader propReader) throws Exception {
		ValreRiaResponseMessageGenerator valreRiaResponseMessageGenerator = new ValreRiaResponseMessageGenerator();
		valreRiaResponseMessageGenerator.buildPaymentResponseMessage("UPP", valreRiaEntity, propReader);
	}
	
	public void buildQRPaymentResponseMessage(ValreRiaEntity valreRiaEntity, PropertiesReader propReader) throws Exception {
		ValreRiaResponseMessageGenerator valreRiaResponseMessageGenerator = new ValreRiaResponseMessageGenerator();
		valreRiaResponseMessageGenerator.buildPaymentResponseMessage("QR", valreRiaEntity, propReader);
	}
	
	/**
	 * Bank listing takes the same response path as the payment types and is told apart only by the
	 * code BL.
	 */
	public void buildBankListingResponseMessage(ValreRiaEntity valreRiaEntity, PropertiesReader propReader) throws Exception {
		ValreRiaResponseMessageGenerator valreRiaResponseMessageGenerator = new ValreRiaResponseMessageGenerator();
		valreRiaResponseMessageGenerator.buildPaymentResponseMessage("BL", valreRiaEntity, propReader);
	}
	
	/**
	 * Passes an empty string as the second argument of decryptMessage and returns its result
	 * unchanged.
	 */
	public String messageDecryption(String encryptedMessage, PropertiesReader propReader) throws Exception {
		ValreRiaResponseMessageGenerator valreRiaResponseMessageGenerator = new ValreRiaResponseMessageGenerator();
		return valreRiaResponseMessageGenerator.decryptMessage(encryptedMessage, "", propReader);
	}
	
}
