/*
 * One recommendation entry: a type, a single target id plus a targetIds string, a position, a
 * status and a Date creation time.
 */
package com.nornedex.app.bean;

import java.util.Date;

public class Recommand {
    private int id;
    private int type;
    private int targetId;
    private String targetIds;
    private int position;
    private int status;
    private Date createTime;
}
