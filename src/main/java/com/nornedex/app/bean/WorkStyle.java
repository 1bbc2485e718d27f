/*
 * Links a work to a style id, with creator and creation time.
 */
package com.nornedex.app.bean;

import java.util.Date;

public class WorkStyle{
    private int id;
    private int workId;
    private int creatorId;
    private Date createTime;
    private int styleId;

}
