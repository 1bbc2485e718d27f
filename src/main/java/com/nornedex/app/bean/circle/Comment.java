/*
 * Holds one comment's id and text, read only through getters.
 */
package com.nornedex.app.bean.circle;

public class Comment {
    private int id;
    private String text;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
