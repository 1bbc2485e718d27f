package com.nornedex.app.bean;

public class StyleLabel {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
