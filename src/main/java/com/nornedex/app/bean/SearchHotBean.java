package com.nornedex.app.bean;

public class SearchHotBean {
    private String content;

    public String getContent() {
        return content;
    }
}
