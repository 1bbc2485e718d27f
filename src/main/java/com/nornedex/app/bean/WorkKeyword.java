/*
 * Attaches a keyword string to a work, with creator and creation time.
 */
package com.nornedex.app.bean;

import java.util.Date;

public class WorkKeyword {
    private int id;
    private int workId;
    private int creatorId;
    private Date createTime;
    private String keyword;

}
