/*
 * Holds one process step of a task: an id, a display name and a checked flag, read only through
 * getters.
 */
package com.nornedex.app.bean;

public class TaskProcessBean {
    private boolean checked;
    private int id;
    private String processName;

    public boolean isChecked() {
        return checked;
    }

    public int getId() {
        return id;
    }

    public String getProcessName() {
        return processName;
    }
}
