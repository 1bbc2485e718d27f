/*
 * Holds a mobile user's session and identity data: a user id, a server URL, a token, an
 * authentication account and password, a name, an ID number and one service seal. The seal uses
 * the nested MobileSealBean type from MobileSealBeanS. All fields start null and are set and read
 * only through their accessors, with no trimming or checks.
 */
package com.fenmevo.bean;

import java.io.Serializable;

public class MobileInfoBean implements Serializable {

    private String userId; // 用户id
    /**
     * The URL is stored exactly as given, with no trimming or format check.
     */
    private String serverUrl; // 自建服务url
    private String token; // 认证token
    private String authAccount; //认证账号
    /**
     * The password is kept and returned unchanged as a plain string.
     */
    private String authPassword; //认证密码
    private String name; // 姓名
    private String idcard; //身份证号
    /**
     * Holds a single MobileSealBean rather than the MobileSealBeanS list wrapper, and stores the
     * reference passed to the setter.
     */
    private MobileSealBeanS.MobileSealBean mobileSealBean;// 服务印章
    public MobileInfoBean() {
    }
    public String getAuthAccount() {
        return authAccount;
    }

    public String getAuthPassword() {
        return authPassword;
    }

    public String getIdcard() {
        return idcard;
    }

    public MobileSealBeanS.MobileSealBean getMobileSealBean() {
        return mobileSealBean;
    }

    public String getName() {
        return name;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public void setAuthAccount(String authAccount) {
        this.authAccount = authAccount;
    }

    public void setAuthPassword(String authPassword) {
        this.authPassword = authPassword;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setMobileSealBean(MobileSealBeanS.MobileSealBean mobileSealBean) {
        this.mobileSealBean = mobileSealBean;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
