package com.nornedex.app.bean;

import java.util.List;

public class TaskOp {
    private String desc;
    private List<Object> detail;
    private int id;
    private String name;

    public String getDesc() {
        return desc;
    }

    public List<Object> getDetail() {
        return detail;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
