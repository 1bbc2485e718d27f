/*
 * Carries an application id, a sing id, a task id and an audio string, with plain getters and
 * setters and no logic; each int id is 0 until set.
 */
package com.nornedex.app.bean;

public class TaskSingCreateRequest {

    private int applyId;
    private String audio;
    private int singId;
    private int taskId;

    public int getApplyId() {
        return applyId;
    }

    public String getAudio() {
        return audio;
    }

    public int getSingId() {
        return singId;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setSingId(int singId) {
        this.singId = singId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
