/*
 * A seat holding a userId; closed starts false and no method here changes it.
 */
package com.nornedex.app.bean.voice;

public class Seat {
    private boolean closed;
    private String userId;

    public Seat(String userId) {
        this.userId = userId;
    }

    public boolean isClosed() {
        return closed;
    }

    public String getUserId() {
        return userId;
    }
}
