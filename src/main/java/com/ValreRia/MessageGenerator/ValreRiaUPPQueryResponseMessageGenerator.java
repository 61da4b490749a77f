/*
 * Copies a 0790 query response back into the ValreRia entity with one setter per response field.
 * Callers then read the query result from the same entity that supplied the request. Where a value
 * depends on the payment mode in F283, the code picks between the F009/F024 fields and the
 * F254/F286 fields. Amounts are converted together with their exponent fields before they are
 * stored.
 */
package com.ValreRia.MessageGenerator;

import com.ValreRia.DataConversion.NumberConversion;
import com.ValreRia.Entities.ValreRiaEntity;
import com.ValreRia.PropertiesReader.PropertiesReader;
import com.renrora.valreria.Query0790Resp;

public class ValreRiaUPPQueryResponseMessageGenerator{
	
	public void UPPPaymentQueryResponseMessage(Query0790Resp query0790, PropertiesReader propReader, ValreRiaEntity valreRiaEntity) {
		// Prepare number conversion
		NumberConversion numberConvert = new NumberConversion();
		
		valreRiaEntity.setter("MerchantID", query0790.getF001_MID());
		valreRiaEntity.setter("MerchRefNo", query0790.getF263_MRN());
		// Mode "01" takes F254_DDRespCode. Mode "00" and any other value, including null, take
		// F009_RespCode. Calling equals on the literal keeps a null mode from throwing.
		if("00".equals(query0790.getF283_UPP_PM())) {
			valreRiaEntity.setter("TxnStatus", query0790.getF009_RespCode());
		}else if("01".equals(query0790.getF283_UPP_PM())) {
			valreRiaEntity.setter("TxnStatus", query0790.getF254_DDRespCode());
		}else {
			valreRiaEntity.setter("TxnStatus", query0790.getF009_RespCode());
		}
		valreRiaEntity.setter("QueryStatus", query0790.getF274_QRespCode());
		valreRiaEntity.setter("SHAlgorithmType", query0790.getT001_SHT());
		valreRiaEntity.setter("SHValue", query0790.getT002_SHV());
		valreRiaEntity.setter("TxnStatDetCde", query0790.getF258_TxnStatDetCde());
		valreRiaEntity.setter("TxnStatMsg", query0790.getF259_TxnStatMsg());
		valreRiaEntity.setter("OrderRefNo", query0790.getF270_ORN());
		valreRiaEntity.setter("TxnDtTm", query0790.getF006_TxnDtTm());
		valreRiaEntity.setter("CurrCode", query0790.getF010_CurrCode());
		// The amount string and its exponent go through NumberConversion. The raw exponent is also
		// stored on its own under ExpTxnAmt, so both forms stay available.
		valreRiaEntity.setter("TxnAmt", numberConvert.convertStringToNumber(query0790.getF007_TxnAmt(), query0790.getF019_ExpTxnAmt()));
		valreRiaEntity.setter("ExpTxnAmt", query0790.getF019_ExpTxnAmt());
		valreRiaEntity.setter("OrigCurrCode", query0790.getF248_OrgCurrCode());
		valreRiaEntity.setter("OrigTxnAmt", numberConvert.convertStringToNumber(query0790.getF247_OrgTxnAmt(), query0790.getF287_ExpOrgTxnAmt()));
		valreRiaEntity.setter("ExpOrigTxnAmt", query0790.getF287_ExpOrgTxnAmt());
		
		valreRiaEntity.setter("UppPymtMode", query0790.getF283_UPP_PM());
		valreRiaEntity.setter("FICode", query0790.getF256_FICode());
		// Entity key names do not always match the response field names; for example, F277_DDRN is
		// stored as FPXRefNo.
		valreRiaEntity.setter("FPXRefNo", query0790.getF277_DDRN());
		valreRiaEntity.setter("PymtGwRefNo", query0790.getF257_PGRN());
				
		valreRiaEntity.setter("CardNo", query0790.getF004_PAN());
		// This follows the same mode rule as TxnStatus: "01" uses F286_OrgDDRespCode, and every
		// other mode uses F024_OrgRespCode.
		if("00".equals(query0790.getF283_UPP_PM())) {
			valreRiaEntity.setter("OrigRespCode", query0790.getF024_OrgRespCode());
		}else if("01".equals(query0790.getF283_UPP_PM())) {
			valreRiaEntity.setter("OrigRespCode", query0790.getF286_OrgDDRespCode());
		}else {
			valreRiaEntity.setter("OrigRespCode", query0790.getF024_OrgRespCode());
		}
		valreRiaEntity.setter("AuthIDRespCode", query0790.getF011_AuthIDResp());
		valreRiaEntity.setter("RetrievalRefNo", query0790.getF023_RRN());
		valreRiaEntity.setter("TxnChannel", query0790.getF249_TxnCh());
		
		valreRiaEntity.setter("ServiceID", query0790.getF260_ServID());
		valreRiaEntity.setter("MerchHostID", query0790.getF261_HostID());
		valreRiaEntity.setter("MerchSessionID", query0790.getF262_SessID());
	}
}
