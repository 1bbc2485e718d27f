/*
 * Pairs an id with a group id, both private ints without accessors.
 */
package com.nornedex.app.bean;

public class GroupIdHolder {
    private int id;
    private int groupId;
}
