/*
 * Groups four private per-user totals for likes, works, follows and fans, with no accessors.
 */
package com.nornedex.app.bean;

public class CounterUser {
    private int likeCount;
    private int workCount;
    private int followCount;
    private int fansCount;
}
