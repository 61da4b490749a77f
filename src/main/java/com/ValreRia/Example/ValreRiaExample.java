/*
 * Turns command-line arguments into one call on the library and prints the outcome: a built
 * request message, or the entity after a response has been parsed or a query answered. One
 * PropertiesReader and one entity are created up front and handed to whichever builder the first
 * argument selects.
 */
package com.ValreRia.Example;

import com.ValreRia.Entities.ValreRiaEntity;
import com.ValreRia.MessageRequestBuilder.PaymentRequestMessageBuilder;
import com.ValreRia.MessageRequestBuilder.WebServicePaymentRequestMessageBuilder;
import com.ValreRia.MessageResponseBuilder.PaymentResponseMessageBuilder;
import com.ValreRia.PropertiesReader.PropertiesReader;

/**
 * Calls the library as a merchant's code does, on the shipped configuration in ValreRiaProperties/:
 * request <PaymentID> [Field=Value ...], response <CC|DD|UPP|QR|BL> <message> or query <MerchRefNo>.
 */
public class ValreRiaExample {

	public static void main(String[] args) throws Exception {
		PropertiesReader propReader = new PropertiesReader("ValreRia.properties");
		ValreRiaEntity valreRiaEntity = new ValreRiaEntity();
		// args[0] must be present, or this throws ArrayIndexOutOfBoundsException; a verb other
		// than the three below prints nothing.
		if (args[0].equals("request")) {
			valreRiaEntity.setter("PaymentID", args[1]);
			for (int i = 2; i < args.length; i++) {
				// Limit 2 splits only at the first "=", so "Desc=a=b" sets Desc to "a=b"; an
				// argument with no "=" leaves field[1] missing and throws.
				String[] field = args[i].split("=", 2);
				valreRiaEntity.setter(field[0], field[1]);
			}
			System.out.println(new PaymentRequestMessageBuilder().buildPaymentRequestMessage(valreRiaEntity, propReader));
		} else if (args[0].equals("response")) {
			PaymentResponseMessageBuilder paymentResponseMessageBuilder = new PaymentResponseMessageBuilder();
			// The raw message is stored before parsing because each build method reads it from the
			// entity; an unrecognised type code skips parsing and prints the entity as it stands.
			valreRiaEntity.setter("ResponseMessage", args[2]);
			if (args[1].equals("CC")) {
				paymentResponseMessageBuilder.buildCardPaymentResponseMessage(valreRiaEntity, propReader);
			} else if (args[1].equals("DD")) {
				paymentResponseMessageBuilder.buildFPXPaymentResponseMessage(valreRiaEntity, propReader);
			} else if (args[1].equals("UPP")) {
				paymentResponseMessageBuilder.buildUPPPaymentResponseMessage(valreRiaEntity, propReader);
			} else if (args[1].equals("QR")) {
				paymentResponseMessageBuilder.buildQRPaymentResponseMessage(valreRiaEntity, propReader);
			} else if (args[1].equals("BL")) {
				paymentResponseMessageBuilder.buildBankListingResponseMessage(valreRiaEntity, propReader);
			}
			System.out.print(valreRiaEntity);
		} else if (args[0].equals("query")) {
			// Fixed to U02 because the query builder fills the entity only for that PaymentID, as
			// its check with U01 shows.
			valreRiaEntity.setter("PaymentID", "U02");
			valreRiaEntity.setter("MerchRefNo", args[1]);
			new WebServicePaymentRequestMessageBuilder().buildUPPQueryRequestMessage(valreRiaEntity, propReader);
			System.out.print(valreRiaEntity);
		}
	}
}
