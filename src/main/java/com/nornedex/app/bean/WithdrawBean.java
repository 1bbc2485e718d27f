/*
 * Gathers a withdrawal amount, pay password and pay type; it has setters only and no method reads
 * the values back.
 */
package com.nornedex.app.bean;

public class WithdrawBean {
    /**
     * Stored as a double, so amounts like 0.1 are held as the nearest binary value, not exactly.
     */
    private double amount;
    private String payPassword;
    private int payType;

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
