/*
 * Pairs two ActionAuth permission sets, one under phone and one under idcard, with no accessors.
 */
package com.nornedex.app.bean;

public class Certified {

    private ActionAuth phone;
    private ActionAuth idcard;
}
