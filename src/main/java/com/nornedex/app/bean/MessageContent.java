/*
 * One message from a sender user id to a receiver user id, with content, a read status and a Date
 * creation time.
 */
package com.nornedex.app.bean;

import java.util.Date;

public class MessageContent {
    private int id;
    private int sendUserId;
    private int receiveUserId;
    private String content;
    //读取状态
    private int readStatus;
    private Date createTime;
}
