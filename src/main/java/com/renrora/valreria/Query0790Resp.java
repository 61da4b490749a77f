/*
 * Response bean that UPPPaymentQuery returns: a flat set of thirty-one String properties with no
 * logic or checks. The stub's bean deserializer fills each property from the response element of
 * the same name, found through these getter/setter pairs, and elements the gateway leaves out keep
 * their field null. Several names repeat fields of the request beans and request messages, so a
 * returned value can be set against what was sent.
 */
package com.renrora.valreria;

public class Query0790Resp implements java.io.Serializable {
    /**
     * The only header field here, while the query request carries h001_MTI through h004_TTM; on
     * the way out it is "0780".
     */
    private java.lang.String h001_MTI;
    /**
     * f001_MID and f263_MRN repeat request fields, which carry the shipped merchant ID
     * "000000000000001" and the caller's MerchRefNo.
     */
    private java.lang.String f001_MID;
    private java.lang.String f263_MRN;
    /**
     * The same name the UPP payment request uses, where the entity's UppPymtMode "01" appears as
     * f283_UPP_PM.
     */
    private java.lang.String f283_UPP_PM;
    private java.lang.String f009_RespCode;
    private java.lang.String f254_DDRespCode;
    private java.lang.String f274_QRespCode;
    /**
     * The signature pair, named as in Query0780Req, where t001_SHT is "SHA2" and t002_SHV the HMAC
     * of the other fields; this class stores both as received and verifies nothing.
     */
    private java.lang.String t001_SHT;
    private java.lang.String t002_SHV;
    private java.lang.String f258_TxnStatDetCde;
    private java.lang.String f259_TxnStatMsg;
    private java.lang.String f270_ORN;
    private java.lang.String f006_TxnDtTm;
    /**
     * f010_CurrCode, f007_TxnAmt and f019_ExpTxnAmt share names with the payment request fields,
     * where 100.50 goes out as "000000010050" with "2" and currency "458"; here they are held as
     * text and not parsed.
     */
    private java.lang.String f010_CurrCode;
    private java.lang.String f007_TxnAmt;
    private java.lang.String f019_ExpTxnAmt;
    private java.lang.String f248_OrgCurrCode;
    private java.lang.String f247_OrgTxnAmt;
    private java.lang.String f287_ExpOrgTxnAmt;
    /**
     * The same name the FPX request uses for the entity's FICode, e.g. "BANK01".
     */
    private java.lang.String f256_FICode;
    private java.lang.String f277_DDRN;
    private java.lang.String f257_PGRN;
    private java.lang.String f004_PAN;
    private java.lang.String f024_OrgRespCode;
    private java.lang.String f286_OrgDDRespCode;
    private java.lang.String f011_AuthIDResp;
    private java.lang.String f023_RRN;
    private java.lang.String f249_TxnCh;
    /**
     * Repeats the request field that the shipped properties set to "SAMPLE".
     */
    private java.lang.String f260_ServID;
    private java.lang.String f261_HostID;
    private java.lang.String f262_SessID;

    /**
     * The JavaBeans introspector lower-cases the first letter of H001_MTI because its second
     * character is a digit, so the property is named h001_MTI and binds to that element; renaming
     * a getter or setter changes which element it reads.
     */
    public java.lang.String getH001_MTI() {
        return h001_MTI;
    }

    public void setH001_MTI(java.lang.String h001_MTI) {
        this.h001_MTI = h001_MTI;
    }

    public java.lang.String getF001_MID() {
        return f001_MID;
    }

    public void setF001_MID(java.lang.String f001_MID) {
        this.f001_MID = f001_MID;
    }

    public java.lang.String getF263_MRN() {
        return f263_MRN;
    }

    public void setF263_MRN(java.lang.String f263_MRN) {
        this.f263_MRN = f263_MRN;
    }

    public java.lang.String getF283_UPP_PM() {
        return f283_UPP_PM;
    }

    public void setF283_UPP_PM(java.lang.String f283_UPP_PM) {
        this.f283_UPP_PM = f283_UPP_PM;
    }

    public java.lang.String getF009_RespCode() {
        return f009_RespCode;
    }

    public void setF009_RespCode(java.lang.String f009_RespCode) {
        this.f009_RespCode = f009_RespCode;
    }

    public java.lang.String getF254_DDRespCode() {
        return f254_DDRespCode;
    }

    public void setF254_DDRespCode(java.lang.String f254_DDRespCode) {
        this.f254_DDRespCode = f254_DDRespCode;
    }

    public java.lang.String getF274_QRespCode() {
        return f274_QRespCode;
    }

    public void setF274_QRespCode(java.lang.String f274_QRespCode) {
        this.f274_QRespCode = f274_QRespCode;
    }

    public java.lang.String getT001_SHT() {
        return t001_SHT;
    }

    public void setT001_SHT(java.lang.String t001_SHT) {
        this.t001_SHT = t001_SHT;
    }

    public java.lang.String getT002_SHV() {
        return t002_SHV;
    }

    public void setT002_SHV(java.lang.String t002_SHV) {
        this.t002_SHV = t002_SHV;
    }

    public java.lang.String getF258_TxnStatDetCde() {
        return f258_TxnStatDetCde;
    }

    public void setF258_TxnStatDetCde(java.lang.String f258_TxnStatDetCde) {
        this.f258_TxnStatDetCde = f258_TxnStatDetCde;
    }

    public java.lang.String getF259_TxnStatMsg() {
        return f259_TxnStatMsg;
    }

    public void setF259_TxnStatMsg(java.lang.String f259_TxnStatMsg) {
        this.f259_TxnStatMsg = f259_TxnStatMsg;
    }

    public java.lang.String getF270_ORN() {
        return f270_ORN;
    }

    public void setF270_ORN(java.lang.String f270_ORN) {
        this.f270_ORN = f270_ORN;
    }

    public java.lang.String getF006_TxnDtTm() {
        return f006_TxnDtTm;
    }

    public void setF006_TxnDtTm(java.lang.String f006_TxnDtTm) {
        this.f006_TxnDtTm = f006_TxnDtTm;
    }

    public java.lang.String getF010_CurrCode() {
        return f010_CurrCode;
    }

    public void setF010_CurrCode(java.lang.String f010_CurrCode) {
        this.f010_CurrCode = f010_CurrCode;
    }

    public java.lang.String getF007_TxnAmt() {
        return f007_TxnAmt;
    }

    public void setF007_TxnAmt(java.lang.String f007_TxnAmt) {
        this.f007_TxnAmt = f007_TxnAmt;
    }

    public java.lang.String getF019_ExpTxnAmt() {
        return f019_ExpTxnAmt;
    }

    public void setF019_ExpTxnAmt(java.lang.String f019_ExpTxnAmt) {
        this.f019_ExpTxnAmt = f019_ExpTxnAmt;
    }

    public java.lang.String getF248_OrgCurrCode() {
        return f248_OrgCurrCode;
    }

    public void setF248_OrgCurrCode(java.lang.String f248_OrgCurrCode) {
        this.f248_OrgCurrCode = f248_OrgCurrCode;
    }

    public java.lang.String getF247_OrgTxnAmt() {
        return f247_OrgTxnAmt;
    }

    public void setF247_OrgTxnAmt(java.lang.String f247_OrgTxnAmt) {
        this.f247_OrgTxnAmt = f247_OrgTxnAmt;
    }

    public java.lang.String getF287_ExpOrgTxnAmt() {
        return f287_ExpOrgTxnAmt;
    }

    public void setF287_ExpOrgTxnAmt(java.lang.String f287_ExpOrgTxnAmt) {
        this.f287_ExpOrgTxnAmt = f287_ExpOrgTxnAmt;
    }

    public java.lang.String getF256_FICode() {
        return f256_FICode;
    }

    public void setF256_FICode(java.lang.String f256_FICode) {
        this.f256_FICode = f256_FICode;
    }

    public java.lang.String getF277_DDRN() {
        return f277_DDRN;
    }

    public void setF277_DDRN(java.lang.String f277_DDRN) {
        this.f277_DDRN = f277_DDRN;
    }

    public java.lang.String getF257_PGRN() {
        return f257_PGRN;
    }

    public void setF257_PGRN(java.lang.String f257_PGRN) {
        this.f257_PGRN = f257_PGRN;
    }

    public java.lang.String getF004_PAN() {
        return f004_PAN;
    }

    public void setF004_PAN(java.lang.String f004_PAN) {
        this.f004_PAN = f004_PAN;
    }

    public java.lang.String getF024_OrgRespCode() {
        return f024_OrgRespCode;
    }

    public void setF024_OrgRespCode(java.lang.String f024_OrgRespCode) {
        this.f024_OrgRespCode = f024_OrgRespCode;
    }

    public java.lang.String getF286_OrgDDRespCode() {
        return f286_OrgDDRespCode;
    }

    public void setF286_OrgDDRespCode(java.lang.String f286_OrgDDRespCode) {
        this.f286_OrgDDRespCode = f286_OrgDDRespCode;
    }

    public java.lang.String getF011_AuthIDResp() {
        return f011_AuthIDResp;
    }

    public void setF011_AuthIDResp(java.lang.String f011_AuthIDResp) {
        this.f011_AuthIDResp = f011_AuthIDResp;
    }

    public java.lang.String getF023_RRN() {
        return f023_RRN;
    }

    public void setF023_RRN(java.lang.String f023_RRN) {
        this.f023_RRN = f023_RRN;
    }

    public java.lang.String getF249_TxnCh() {
        return f249_TxnCh;
    }

    public void setF249_TxnCh(java.lang.String f249_TxnCh) {
        this.f249_TxnCh = f249_TxnCh;
    }

    public java.lang.String getF260_ServID() {
        return f260_ServID;
    }

    public void setF260_ServID(java.lang.String f260_ServID) {
        this.f260_ServID = f260_ServID;
    }

    public java.lang.String getF261_HostID() {
        return f261_HostID;
    }

    public void setF261_HostID(java.lang.String f261_HostID) {
        this.f261_HostID = f261_HostID;
    }

    public java.lang.String getF262_SessID() {
        return f262_SessID;
    }

    public void setF262_SessID(java.lang.String f262_SessID) {
        this.f262_SessID = f262_SessID;
    }
}
