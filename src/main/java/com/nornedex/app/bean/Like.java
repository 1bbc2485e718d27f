/*
 * Request body for liking or voting: a record id, the target and task ids, an extra id, a vote
 * value and an untyped list. Only id and list can be read back, so the rest serves serialization.
 */
package com.nornedex.app.bean;

import java.util.List;

public class Like {
    /**
     * No field here uses these enums; they only give callers a shared set of constants.
     */
    public enum TYPE {WORK, TASK, REWARD_VOTE, TASK_APPLY, COMMENT, ALBUM}

    public enum DIRECTION {LEFT, TOP, RIGHT, BOTTOM}

    private int extraId;
    private int id;
    private List<Object> list;
    private int targetId;
    private int taskId;
    private int vote;

    public void setExtraId(int extraId) {
        this.extraId = extraId;
    }

    public Like() {
    }

    /**
     * Fills id and targetId only; extraId, taskId and vote stay 0 and list stays null.
     */
    public Like(int id, int targetId) {
        this.id = id;
        this.targetId = targetId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<Object> getList() {
        return list;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setVote(int vote) {
        this.vote = vote;
    }
}
