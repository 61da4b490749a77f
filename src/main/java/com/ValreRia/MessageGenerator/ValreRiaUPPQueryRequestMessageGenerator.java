/*
 * Builds a 0780 query request from a ValreRia entity, using the properties file for any field
 * whose entity value is empty. Each field is resolved first. The header and field values are then
 * joined into one fixed key=value string, which is hashed with the secret key. Finally every
 * value, including the hash, is copied onto a Query0780Req.
 */
package com.ValreRia.MessageGenerator;

import com.ValreRia.DataConversion.DateTimeConversion;
import com.ValreRia.Entities.ValreRiaEntity;
import com.ValreRia.PropertiesReader.PropertiesReader;
import com.ValreRia.SecureHash.MessageHashing;
import com.renrora.valreria.Query0780Req;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

public class ValreRiaUPPQueryRequestMessageGenerator {
	/**
	 * The entity is only read here, never changed. Hashing and encoding exceptions from
	 * MessageHashing pass straight through to the caller.
	 */
	public Query0780Req UPPPaymentQueryRequestMessage(PropertiesReader propReader, ValreRiaEntity valreRiaEntity) throws InvalidKeyException, NoSuchAlgorithmException, UnsupportedEncodingException {
		// Prepare datetime conversion and message hashing
		DateTimeConversion datetimeConvert = new DateTimeConversion();
		MessageHashing messageHash = new MessageHashing();
		String h004 = "";
		String f284 = "";
		String t002 = "";
		
		// ISO message type
		String h001 = "0780";
		// Version number
		String h002;
		// Each entity-or-properties choice treats an empty entity value as unset and then reads
		// the property stored under the same key name.
		if(!valreRiaEntity.getter("VersionNo").equals("")) {
			h002 = valreRiaEntity.getter("VersionNo");
		}else {
			h002 = propReader.readPropertiesValue("VersionNo");
		}
		// Transmit date
		String h003 = datetimeConvert.getCurrentDate();
		// Transmit time
		h004 = datetimeConvert.getCurrentTime();
		// Merchant Unique ID
		String f001;
		if(!valreRiaEntity.getter("MerchantID").equals("")) {
			f001 = valreRiaEntity.getter("MerchantID");
		}else {
			f001 = propReader.readPropertiesValue("MerchantID");
		}
		// Service ID
		String f260;
		if(!valreRiaEntity.getter("ServiceID").equals("")) {
			f260 = valreRiaEntity.getter("ServiceID");
		}else {
			f260 = propReader.readPropertiesValue("ServiceID");
		}
		// Merchant Reference Number
		String f263 = valreRiaEntity.getter("MerchRefNo");
		// Query Response URL
		if(!valreRiaEntity.getter("QueryRespURL").equals("")) {
			f284 = valreRiaEntity.getter("QueryRespURL");
		}else {
			f284 = propReader.readPropertiesValue("QueryRespURL");
		}
		// Security Hash Algorithm Type
		String t001;
		if(!valreRiaEntity.getter("SHAlgorithmType").equals("")) {
			t001 = valreRiaEntity.getter("SHAlgorithmType");
		}else {
			t001 = propReader.readPropertiesValue("SHAlgorithmType");
		}
		// Private Security Hash Key
		String secretKey = "";
		if(!valreRiaEntity.getter("SecretKey").equals("")) {
			secretKey = valreRiaEntity.getter("SecretKey");
		}else {
			secretKey = propReader.readPropertiesValue("SecretKey");
		}
		// Only these eight fields, in this order, are hashed; t001 is sent but is not part of the
		// string. With version 1, for example, the string starts
		// h001_MTI=0780&h002_VNO=1&h003_TDT=..., so renaming, adding or reordering a part changes
		// t002.
		String message = "h001_MTI=" + h001 + "&" + "h002_VNO=" + h002 + "&" + "h003_TDT=" + h003
				+ "&" + "h004_TTM=" + h004 + "&" + "f001_MID=" + f001 + "&" + "f260_ServID=" + f260
				+ "&" + "f263_MRN=" + f263 + "&" + "f284_RURL_UPPPQ=" + f284;
		// Security Hash Value
		t002 = messageHash.hashMessageInSHA2(secretKey, (message+secretKey));
		
		Query0780Req query0780 = new Query0780Req();
		query0780.setH001_MTI(h001);
		query0780.setH002_VNO(h002);
		query0780.setH003_TDT(h003);
		query0780.setH004_TTM(h004);
		
		query0780.setF001_MID(f001);
		query0780.setF260_ServID(f260);
		query0780.setF263_MRN(f263);
		query0780.setF284_RURL_UPPPQ(f284);
		
		query0780.setT001_SHT(t001);
		query0780.setT002_SHV(t002);
		
		return query0780;
	}


}
