/*
 * Pairs a status value with a count; both default to 0.
 */
package com.nornedex.app.bean;

public class WorkCounter {
    private int status;
    private int count;
}
