/*
 * Request bean for PANProfileMaintenanceQuery holding h001_MTI and f001_MID as String properties,
 * which the Axis bean serializer writes as same-named elements.
 */
package com.renrora.valreria;

public class Query0600Req implements java.io.Serializable {
    private java.lang.String h001_MTI;
    private java.lang.String f001_MID;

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
}
