/*
 * A mutable holder for two int values, read and written through getters and setters; both start at
 * zero.
 */
package com.nornedex.app.util;

public class IntPair {
    private int second;
    private int first;

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setFirst(int first) {
        this.first = first;
    }
}
