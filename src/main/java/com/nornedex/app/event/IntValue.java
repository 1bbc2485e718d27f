/*
 * Mutable holder for one int, which must be given at construction.
 */
package com.nornedex.app.event;

public class IntValue {

    private int value;

    public IntValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
