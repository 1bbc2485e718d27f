/*
 * Mutable data holder for one certificate's details as strings: money balance, id, DN, validity
 * dates, PFX data and password, serial number and service number. Each field has a plain getter
 * and setter. Nothing is validated or parsed, so every field is null until its setter runs.
 */
package com.fenmevo.wuxiunified.tools;

public class CertBean {
    /**
     * Kept as text, so any arithmetic or comparison on the balance needs parsing by the caller
     * first.
     */
    private String balance;//印章余额
    private String certId;//证书id
    private String dn;//证书通项名称
    /**
     * Start and end times are unparsed strings, so ordering them means parsing them first.
     */
    private String endTime;//证书过期时间
    private String pfxData;//证书图章数据
    /**
     * Stored exactly as passed in, with no copy or clearing.
     */
    private String pfxPwd;//证书密码
    private String serialNum;//证书序列号
    private String serviceNumber;//服务编号
    private String startTime;//证书开始时间

    public String getBalance() {
        return balance;
    }

    public String getCertId() {
        return certId;
    }

    public String getDn() {
        return dn;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPfxData() {
        return pfxData;
    }

    public String getPfxPwd() {
        return pfxPwd;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getServiceNumber() {
        return serviceNumber;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public void setDn(String dn) {
        this.dn = dn;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPfxData(String pfxData) {
        this.pfxData = pfxData;
    }

    public void setPfxPwd(String pfxPwd) {
        this.pfxPwd = pfxPwd;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
