/*
 * Holds a user's nickname, login name and email as plain strings; each starts null, and the
 * setters store whatever they receive without checks.
 */
package org.melrodex.data.model;

/**
 * 用户信息
 */
public class AccountInfo {


    private String nickname;
    private String loginName;
    private String email;


    public String getEmail() {
        return email;
    }


    public String getLoginName() {
        return loginName;
    }


    public String getNickname() {
        return nickname;
    }

    public void setEmail(String email) {
        this.email = email;
    }


    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }


    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

}
