/*
 * Request bean for UPPPaymentQuery, filled by the query request generator and sent by the SOAP
 * stub; all ten values are Strings. The signing check hashes the first eight fields in the order
 * they are declared here, as "name=value" pairs joined by "&". It expects t001_SHT to be "SHA2"
 * and t002_SHV the upper-case hex HMAC-SHA256 of that text with the secret key appended.
 */
package com.renrora.valreria;

public class Query0780Req implements java.io.Serializable {
    private java.lang.String h001_MTI;
    private java.lang.String h002_VNO;
    /**
     * h003_TDT and h004_TTM change with each build, so a signature check has to read them back
     * from the built bean instead of fixing them.
     */
    private java.lang.String h003_TDT;
    private java.lang.String h004_TTM;
    private java.lang.String f001_MID;
    private java.lang.String f260_ServID;
    private java.lang.String f263_MRN;
    private java.lang.String f284_RURL_UPPPQ;
    /**
     * Filled last: t002_SHV covers every field above, so changing any of them after signing leaves
     * a signature that no longer matches.
     */
    private java.lang.String t001_SHT;
    private java.lang.String t002_SHV;

    public java.lang.String getH001_MTI() {
        return h001_MTI;
    }

    public void setH001_MTI(java.lang.String h001_MTI) {
        this.h001_MTI = h001_MTI;
    }

    public java.lang.String getH002_VNO() {
        return h002_VNO;
    }

    public void setH002_VNO(java.lang.String h002_VNO) {
        this.h002_VNO = h002_VNO;
    }

    public java.lang.String getH003_TDT() {
        return h003_TDT;
    }

    public void setH003_TDT(java.lang.String h003_TDT) {
        this.h003_TDT = h003_TDT;
    }

    public java.lang.String getH004_TTM() {
        return h004_TTM;
    }

    public void setH004_TTM(java.lang.String h004_TTM) {
        this.h004_TTM = h004_TTM;
    }

    public java.lang.String getF001_MID() {
        return f001_MID;
    }

    public void setF001_MID(java.lang.String f001_MID) {
        this.f001_MID = f001_MID;
    }

    public java.lang.String getF260_ServID() {
        return f260_ServID;
    }

    public void setF260_ServID(java.lang.String f260_ServID) {
        this.f260_ServID = f260_ServID;
    }

    public java.lang.String getF263_MRN() {
        return f263_MRN;
    }

    public void setF263_MRN(java.lang.String f263_MRN) {
        this.f263_MRN = f263_MRN;
    }

    public java.lang.String getF284_RURL_UPPPQ() {
        return f284_RURL_UPPPQ;
    }

    public void setF284_RURL_UPPPQ(java.lang.String f284_RURL_UPPPQ) {
        this.f284_RURL_UPPPQ = f284_RURL_UPPPQ;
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
}
