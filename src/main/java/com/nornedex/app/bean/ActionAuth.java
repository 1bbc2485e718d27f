/*
 * Holds six independent yes/no permission flags, each read through an is-getter and written
 * through a setter. Every flag starts false, so a new instance grants nothing until a setter runs.
 */
package com.nornedex.app.bean;

public class ActionAuth {
    private boolean comment;
    private boolean like;
    private boolean workCreate;
    private boolean taskCreate;
    private boolean workApply;
    private boolean groupMaster;

    public boolean isComment() {
        return comment;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isWorkCreate() {
        return workCreate;
    }

    public void setWorkCreate(boolean workCreate) {
        this.workCreate = workCreate;
    }

    public boolean isTaskCreate() {
        return taskCreate;
    }

    public void setTaskCreate(boolean taskCreate) {
        this.taskCreate = taskCreate;
    }

    public boolean isWorkApply() {
        return workApply;
    }

    public void setWorkApply(boolean workApply) {
        this.workApply = workApply;
    }

    /**
     * groupMaster is stored and exposed exactly like the action flags, and no method here combines
     * or derives one flag from another.
     */
    public boolean isGroupMaster() {
        return groupMaster;
    }

    public void setGroupMaster(boolean groupMaster) {
        this.groupMaster = groupMaster;
    }
}
