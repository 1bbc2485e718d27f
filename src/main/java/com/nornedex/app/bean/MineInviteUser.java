/*
 * Holds an invited user's phone and creation time, both read-only.
 */
package com.nornedex.app.bean;

public class MineInviteUser {
    private String createTime;
    private String phone;

    public String getCreateTime() {
        return createTime;
    }

    public String getPhone() {
        return phone;
    }
}
