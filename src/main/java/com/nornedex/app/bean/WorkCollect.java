/*
 * Links a user to a collected work; boxed ids may be null.
 */
package com.nornedex.app.bean;

import java.util.Date;

public class WorkCollect {
    private Integer id;
    private Integer workId;
    private Integer userId;
    private Date createTime;
}
