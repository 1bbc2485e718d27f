/*
 * Request body carrying only fromUserId, exposed through one getter and one setter.
 */
package com.nornedex.app.bean;

public class CommonLoginRequest {

    private int fromUserId;

    public int getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }
}
