package com.fenmevo.wuxiunified.tools;

/**
 * Request holder for a user's name and ID number; both stay null until set and are never
 * validated.
 */
public class CertRequestBean {
    private String idNumber;
    private String userName;

    public String getIdNumber() {
        return idNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
