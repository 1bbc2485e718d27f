/*
 * Wraps a User for EventBus posts, such as the ones UserSession sends after each profile update.
 */
package com.nornedex.app.event;

import com.nornedex.app.bean.User;
import com.nornedex.app.util.ConstantString;

public class UserEvent {

    /**
     * Every new event starts with the code ConstantString.getDefaultCode() returns, because the
     * constructor sets only user.
     */
    private int code = ConstantString.getDefaultCode();
    private User user;

    public UserEvent(User user) {
        this.user = user;
    }

    public int getCode() {
        return this.code;
    }

    public User getUser() {
        return this.user;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
