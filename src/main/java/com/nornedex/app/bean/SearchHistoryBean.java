/*
 * Wraps one past search as a title string, with a getter and a setter.
 */
package com.nornedex.app.bean;

public class SearchHistoryBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
