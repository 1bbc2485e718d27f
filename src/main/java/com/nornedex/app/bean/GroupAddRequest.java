/*
 * Write-only request body for adding to a group: a record id, a target id and type, the user it
 * goes to and a task id. It has no getters, so only serialization reads it, and unset ints stay 0.
 */
package com.nornedex.app.bean;

public class GroupAddRequest {
    private int id;
    private int targetId;
    private int targetType;
    private int toUserId;
    private int taskId;

    public void setId(int id) {
        this.id = id;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
