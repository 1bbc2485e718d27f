/*
 * Plain serializable holder of the account details for certificate sources that log in by account;
 * no field is checked or defaulted, so every getter returns null until its setter is called.
 */
package com.fenmevo.data;

import java.io.Serializable;

/**
 * 证书账号信息：ESA 认证账号/密码/项目号（类型 6），移动取证用户 id/密码/类型（类型 5）。
 */
public class CertContent implements Serializable {
    /**
     * Per the class comment, the three auth fields serve type 6 and the user_ fields serve type 5;
     * nothing here stops both groups from being filled at once.
     */
    private String authAccount;
    private String authPassword;
    private String authProjectNo;
    /**
     * user_type is held as a String, so any numeric type code stays as text here.
     */
    private String user_id;
    private String user_pwd;
    private String user_type;

    public String getAuthAccount() {
        return authAccount;
    }

    public void setAuthAccount(String authAccount) {
        this.authAccount = authAccount;
    }

    public String getAuthPassword() {
        return authPassword;
    }

    public void setAuthPassword(String authPassword) {
        this.authPassword = authPassword;
    }

    public String getAuthProjectNo() {
        return authProjectNo;
    }

    public void setAuthProjectNo(String authProjectNo) {
        this.authProjectNo = authProjectNo;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_pwd() {
        return user_pwd;
    }

    public void setUser_pwd(String user_pwd) {
        this.user_pwd = user_pwd;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
