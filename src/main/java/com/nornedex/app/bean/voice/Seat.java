package com.nornedex.app.bean.voice;

public class Seat {
    private boolean closed;
    private String userId;

    public boolean isClosed() {
        return closed;
    }

    public String getUserId() {
        return userId;
    }
}
