/*
 * Pairs a task id with an application id.
 */
package com.nornedex.app.bean;

public class TaskSelectRequest {

    private int applyId;
    private int taskId;

    /**
     * Takes taskId first and applyId second, the reverse of the field order, so swapped arguments
     * compile silently.
     */
    public TaskSelectRequest(int taskId, int applyId) {
        this.taskId = taskId;
        this.applyId = applyId;
    }

    public int getApplyId() {
        return applyId;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
