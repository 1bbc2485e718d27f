/*
 * Describes one task option: its id, name, description and a list of priced spec details, all read
 * through getters and never changed by this class.
 */
package com.nornedex.app.bean;

import java.util.List;

public class TaskOp {
    private String desc;
    private List<TaskSpecDetail> detail;
    private int id;
    private String name;

    public String getDesc() {
        return desc;
    }

    /**
     * Returns the list itself, not a copy; it is null unless filled by means outside this class's
     * methods.
     */
    public List<TaskSpecDetail> getDetail() {
        return detail;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
