/*
 * Key and data are set only through the constructor, and no method here reads or changes them
 * afterward.
 */
package com.nornedex.app.bean;

public class KaptchaResponse {

    private String captchaKey;
    private String captchaData;

    public KaptchaResponse(String captchaKey,String captchaData){
        this.captchaKey = captchaKey;
        this.captchaData = captchaData;
    }
}
