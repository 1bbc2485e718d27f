/*
 * A mutable holder for the fields of one payment request. Callers fill it through setters and pass
 * it to a prepay task, which reads the values back through the getters. Nothing is validated or
 * given a default: unset strings stay null, amount stays 0 and enabled stays false.
 */
package com.nornedex.app.pay;

/**
 * Description: 支付请求参数模型
 */
public class PayRequest {

    private String merchantId;
    private String format;
    private String title;
    private String outTradeNo;
    /**
     * The caller decides the unit. The demo screen stores whole units for the Alipay path and
     * hundredths for the other path.
     */
    private int amount;
    private String returnUrl;
    private String notifyUrl;
    private String signature;
    private String tradeCode;
    private String token;
    /**
     * Both demo test methods set this to true on every request they build.
     */
    private boolean enabled;

    public String getMerchantId() {
        return merchantId;
    }

    public String getFormat() {
        return format;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getSignature() {
        return signature;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getTradeCode() {
        return tradeCode;
    }

    public int getAmount() {
        return amount;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
