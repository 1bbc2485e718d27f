/*
 * Collects the fields of an individual authentication request (bank card number, card type,
 * ctCode, ID card number, mobile and user name) as a mutable bean.
 */
package com.nornedex.app.bean;

public class individualAuthRequest {
    /**
     * All six fields are strings with no format or length checks, so numbers keep any leading
     * zeros and a field never set stays null.
     */
    private String  bankCardNum;
    private String  cardType;
    private String  ctCode;
    private String  idCardNum;
    private String  mobile;
    private String  userName;


    public String getBankCardNum() {
        return bankCardNum;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCtCode() {
        return ctCode;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCtCode(String ctCode) {
        this.ctCode = ctCode;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


}
