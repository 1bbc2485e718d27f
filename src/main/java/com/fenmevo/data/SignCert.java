/*
 * Serializable description of the signing certificate, where signCertType decides which other
 * fields matter; nothing here checks that the fields needed by the chosen type are filled.
 */
package com.fenmevo.data;

import com.fenmevo.bean.DriverSignObject;

import java.io.Serializable;

import app.sign.SignRequestData;

/**
 * 签名证书来源：1 PFX 数据+密码，2 证书容器/云证书，3 易签保，4 驱动(司法CA)，5 移动取证，6 ESA 账号。
 */
public class SignCert implements Serializable {
    /**
     * Starts at 0, which lies outside the six listed types.
     */
    private int signCertType;
    /**
     * Going by the class comment, data and password fit type 1 (PFX), and signCertContent carries
     * the account fields for types 5 and 6.
     */
    private String signCertData;
    private String signCertPwd;
    private CertContent signCertContent;
    /**
     * These two objects serve types 3 and 4 respectively; until they are set, they stay null.
     */
    private SignRequestData easySignSafetyObject;
    private DriverSignObject driverSignObject;

    public int getSignCertType() {
        return signCertType;
    }

    public void setSignCertType(int signCertType) {
        this.signCertType = signCertType;
    }

    public String getSignCertData() {
        return signCertData;
    }

    public void setSignCertData(String signCertData) {
        this.signCertData = signCertData;
    }

    public String getSignCertPwd() {
        return signCertPwd;
    }

    public void setSignCertPwd(String signCertPwd) {
        this.signCertPwd = signCertPwd;
    }

    public CertContent getSignCertContent() {
        return signCertContent;
    }

    public void setSignCertContent(CertContent signCertContent) {
        this.signCertContent = signCertContent;
    }

    public SignRequestData getEasySignSafetyObject() {
        return easySignSafetyObject;
    }

    public void setEasySignSafetyObject(SignRequestData easySignSafetyObject) {
        this.easySignSafetyObject = easySignSafetyObject;
    }

    public DriverSignObject getDriverSignObject() {
        return driverSignObject;
    }

    public void setDriverSignObject(DriverSignObject driverSignObject) {
        this.driverSignObject = driverSignObject;
    }
}
