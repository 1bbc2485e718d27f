/*
 * Mutable bean carrying a phone number and a captcha key/value pair together as one SMS login
 * request body. It has getters and setters only.
 */
package com.nornedex.app.bean;

public class LoginSmsRequestBean {
    private String captchaKey;
    private String captchaVal;
    private String phone;

    public String getCaptchaKey() {
        return this.captchaKey;
    }

    public String getCaptchaVal() {
        return this.captchaVal;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setCaptchaKey(String captchaKey) {
        this.captchaKey = captchaKey;
    }

    public void setCaptchaVal(String captchaVal) {
        this.captchaVal = captchaVal;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
