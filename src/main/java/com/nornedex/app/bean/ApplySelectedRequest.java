/*
 * Write-only request body pairing an applyId with a taskId; only serialization reads its fields.
 */
package com.nornedex.app.bean;

public class ApplySelectedRequest {
    private int applyId;
    private int taskId;

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
