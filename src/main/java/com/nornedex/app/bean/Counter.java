/*
 * Holds one private count with no accessor or constructor to set it.
 */
package com.nornedex.app.bean;

public class Counter {
    private int count;
}
