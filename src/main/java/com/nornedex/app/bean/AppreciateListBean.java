/*
 * Mutable bean for one appreciate entry: an id, a name, a count of joined users, a list of avatar
 * strings and an int imgRes, each settable so the entry can be built in code.
 */
package com.nornedex.app.bean;

import java.util.List;

public class AppreciateListBean {
    /**
     * Stays null until set or parsed; getAvatars returns this same list object, so callers that
     * change it change the bean.
     */
    private List<String> avatars;
    private int id;
    private int imgRes;
    private int joinedCount;
    private String name;

    public List<String> getAvatars() {
        return avatars;
    }

    public void setAvatars(List<String> avatars) {
        this.avatars = avatars;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public int getJoinedCount() {
        return joinedCount;
    }

    public void setJoinedCount(int joinedCount) {
        this.joinedCount = joinedCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
