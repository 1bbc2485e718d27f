/*
 * Serializable holder of server settings whose meaningful fields depend on serviceType; each field
 * is a bare get/set pair with no checks, so a missing value only shows up where it is read.
 */
package com.fenmevo.data;

import java.io.Serializable;

/**
 * 服务配置：serviceType 1 云签章服务（url+AES 密钥+appId+appToken+平台公钥+用户私钥+签名类型），2 服务地址，
 * 3 移动端服务+appId+token，4 移动端服务+认证服务。
 */
public class DeployServicLicense implements Serializable {
    /**
     * Starts at 0, which matches none of the four kinds listed above.
     */
    private int serviceType;
    private String serviceUrl;
    /**
     * The key strings are stored exactly as given; this class neither decodes nor validates them.
     */
    private String aesSecretkey;
    private String appId;
    private String appToken;
    private String platPubkey;
    /**
     * For type 1, PostInfoUtils puts appId, appToken and signType into the query and decodes this
     * value from Base64 as a PKCS#8 RSA key for SHA256withRSA signing; an unreadable key makes it
     * return "0001" instead of a signed query.
     */
    private String userPrikey;
    private String signType;
    private String mobileSever;
    private String authServiceUrl;

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public String getAesSecretkey() {
        return aesSecretkey;
    }

    public void setAesSecretkey(String aesSecretkey) {
        this.aesSecretkey = aesSecretkey;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public String getPlatPubkey() {
        return platPubkey;
    }

    public void setPlatPubkey(String platPubkey) {
        this.platPubkey = platPubkey;
    }

    public String getUserPrikey() {
        return userPrikey;
    }

    public void setUserPrikey(String userPrikey) {
        this.userPrikey = userPrikey;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getMobileSever() {
        return mobileSever;
    }

    public void setMobileSever(String mobileSever) {
        this.mobileSever = mobileSever;
    }

    public String getAuthServiceUrl() {
        return authServiceUrl;
    }

    public void setAuthServiceUrl(String authServiceUrl) {
        this.authServiceUrl = authServiceUrl;
    }
}
