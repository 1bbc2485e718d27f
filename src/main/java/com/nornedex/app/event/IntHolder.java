/*
 * Mutable int holder; the no-argument constructor leaves the value at 0.
 */
package com.nornedex.app.event;

public class IntHolder {

    private int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public IntHolder() {}
}
