/*
 * Pairs a Work with a text string; both are set at construction and can be replaced later.
 */
package com.nornedex.app.event;

import com.nornedex.app.bean.Work;

public class WorkEntry {

    private Work work;
    private String text;

    public WorkEntry(Work work, String text) {
        this.work = work;
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    public Work getWork() {
        return this.work;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setWork(Work work) {
        this.work = work;
    }
}
