/*
 * Holds one target id, read and written through a plain getter and setter.
 */
package com.nornedex.app.bean;

public class Danger {
    private int targetId;

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }
}
