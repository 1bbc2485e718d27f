/*
 * Groups a media room id, a permission code and a list of ScoringSettingBean items into one
 * object.
 */
package com.nornedex.app.bean;

import java.util.List;

public class GradeItemsCreate {
    private int gradePermission;
    /**
     * The list is stored and returned by reference, so changes made through either side show up in
     * this object; it stays null until setItems is called.
     */
    private List<ScoringSettingBean> items;
    private int mediaRoomId;

    public int getGradePermission() {
        return gradePermission;
    }

    public List<ScoringSettingBean> getItems() {
        return items;
    }

    public int getMediaRoomId() {
        return mediaRoomId;
    }

    public void setGradePermission(int gradePermission) {
        this.gradePermission = gradePermission;
    }

    public void setItems(List<ScoringSettingBean> items) {
        this.items = items;
    }

    public void setMediaRoomId(int mediaRoomId) {
        this.mediaRoomId = mediaRoomId;
    }
}
