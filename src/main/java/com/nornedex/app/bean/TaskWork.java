/*
 * Extends a work list item with task-entry fields: comment count, intro, join time, sing resource
 * and work numbers. selected is the only field with a setter, so a held instance can be toggled
 * while the rest stay as received.
 */
package com.nornedex.app.bean;

public class TaskWork extends WorkItem {
    private int commentCount;
    private String intro;
    private String joinTime;
    /**
     * Starts false; only setSelected changes it.
     */
    private boolean selected;
    private String singResource;
    private boolean withLyricSing;
    /**
     * workId and workNo are separate from the inherited id, and no method links them.
     */
    private int workId;
    private int workNo;

    public int getCommentCount() {
        return commentCount;
    }

    public String getIntro() {
        return intro;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getSingResource() {
        return singResource;
    }

    public boolean isWithLyricSing() {
        return withLyricSing;
    }

    public int getWorkId() {
        return workId;
    }

    public int getWorkNo() {
        return workNo;
    }
}
