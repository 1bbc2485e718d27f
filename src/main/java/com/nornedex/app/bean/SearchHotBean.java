/*
 * Holds one hot search entry as an id and its content. Both are set by the two-argument
 * constructor, and neither has a setter.
 */
package com.nornedex.app.bean;

public class SearchHotBean {
    private int id;
    private String content;

    public SearchHotBean() {
    }

    public SearchHotBean(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
