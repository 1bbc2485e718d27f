/*
 * Holds a resource with an id, author, content, size and type, plus a list of untyped items. type
 * can be set but not read back here, and list can be read but not set.
 */
package com.nornedex.app.bean;

import java.util.List;

public class Resource {
    private String author;
    private String content;
    private int id;
    /**
     * list holds Object elements, so callers cast each item themselves; it stays null until
     * something fills it.
     */
    private List<Object> list;
    private int size;
    private int type;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<Object> getList() {
        return list;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setType(int type) {
        this.type = type;
    }
}
