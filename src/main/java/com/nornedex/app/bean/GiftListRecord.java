/*
 * One gift record: the gift's name and image, the user's name and the creation time, all strings
 * with no setters.
 */
package com.nornedex.app.bean;

public class GiftListRecord {
    private String createTime;
    private String image;
    private String name;
    private String userName;

    public String getCreateTime() {
        return createTime;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getUserName() {
        return userName;
    }
}
