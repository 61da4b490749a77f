/*
 * Runs a payment query round trip for one entity. It builds a 0780 request from the entity, sends
 * it through the web-service client, and writes the 0790 response fields back into the same
 * entity. The request generator only reads the entity. The response generator then overwrites keys
 * such as MerchantID, MerchRefNo and ServiceID, so afterwards the entity holds the response
 * values.
 */
package com.ValreRia.MessageRequestBuilder;

import com.ValreRia.Entities.ValreRiaEntity;
import com.ValreRia.MessageGenerator.ValreRiaUPPQueryRequestMessageGenerator;
import com.ValreRia.MessageGenerator.ValreRiaUPPQueryResponseMessageGenerator;
import com.ValreRia.PropertiesReader.PropertiesReader;
import com.ValreRia.WebService.UPPPaymentQueryRequestMessage;
import com.renrora.valreria.Query0780Req;
import com.renrora.valreria.Query0790Resp;

import java.io.UnsupportedEncodingException;
import java.rmi.RemoteException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.xml.rpc.ServiceException;

public class WebServicePaymentRequestMessageBuilder {
	public void buildUPPQueryRequestMessage(ValreRiaEntity valreRiaEntity, PropertiesReader propReader) throws InvalidKeyException, NoSuchAlgorithmException, UnsupportedEncodingException, RemoteException, ServiceException {
		// Only a PaymentID of U02 starts the query; for any other value the method returns without
		// touching the entity.
		if(valreRiaEntity.getter("PaymentID").equals("U02")) {
			ValreRiaUPPQueryRequestMessageGenerator valreRiaUPPQueryRequestMessageGenerator = new ValreRiaUPPQueryRequestMessageGenerator();
			Query0780Req query0780 = valreRiaUPPQueryRequestMessageGenerator.UPPPaymentQueryRequestMessage(propReader, valreRiaEntity);
			
			UPPPaymentQueryRequestMessage uppPaymentQueryRequestMessage = new UPPPaymentQueryRequestMessage();
			// If the remote call fails with RemoteException or ServiceException, the response is
			// never applied, and the entity keeps the values it had before the call.
			Query0790Resp query0790 = uppPaymentQueryRequestMessage.invokeUPPPaymentQueryWebService(query0780, propReader);
			
			ValreRiaUPPQueryResponseMessageGenerator valreRiaUPPQueryResponseMessageGenerator = new ValreRiaUPPQueryResponseMessageGenerator();
			valreRiaUPPQueryResponseMessageGenerator.UPPPaymentQueryResponseMessage(query0790, propReader, valreRiaEntity);
		}
	}
}
