package com.nornedex.app.bean;

import java.util.List;

public class Module {
    private int id;
    private List<Object> list;
    private String title;

    public int getId() {
        return id;
    }

    public List<Object> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }
}
