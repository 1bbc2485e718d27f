/*
 * Holds two int values behind getters; nothing in the class writes them.
 */
package com.nornedex.app.bean;

public class GroupCounter {
    private int s0;
    private int s1;

    public int getS0() {
        return s0;
    }

    public int getS1() {
        return s1;
    }
}
