/*
 * Pairs a list of TaskSpecDetail under date with a list of TaskOp under op; both stay null until
 * set.
 */
package com.nornedex.app.bean;

import java.util.List;

public class TaskSpec {

    private List<TaskSpecDetail> date;
    private List<TaskOp> op;

    public List<TaskSpecDetail> getDate() {
        return date;
    }

    public List<TaskOp> getOp() {
        return op;
    }

    public void setDate(List<TaskSpecDetail> date) {
        this.date = date;
    }

    public void setOp(List<TaskOp> op) {
        this.op = op;
    }
}
