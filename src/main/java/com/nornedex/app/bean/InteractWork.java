/*
 * Holds an interaction's id, a workId that can be set but not read back, and an untyped list whose
 * element types this class does not fix.
 */
package com.nornedex.app.bean;

import java.util.List;

public class InteractWork {
    private int id;
    private List<Object> list;
    private int workId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<Object> getList() {
        return list;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }
}
