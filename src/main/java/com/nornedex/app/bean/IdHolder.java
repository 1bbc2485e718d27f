/*
 * Holds one numeric id plus ids and names, each as a single String, with no accessors.
 */
package com.nornedex.app.bean;

public class IdHolder {
    private int id;
    private String ids;
    private String names;
}
