/*
 * Data holder for a user's profile fields; isGroupMaster reports true only when masterGroupId is
 * above zero.
 */
package com.nornedex.app.bean;

import java.util.Date;

public class UserItem {
    private int id;
    private int userId;
    private int gender;
    private int status;
    private Date time;
    private int masterGroupId;
    private String nickName;
    private String headImgUrl;

    public boolean isGroupMaster() {
        return masterGroupId>0;
    }
}
