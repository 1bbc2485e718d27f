/*
 * Holds a screenplay tag with an id, name, status and a tagName. name has a getter and a setter,
 * while tagName has only a getter; they are separate fields and neither fills the other.
 */
package com.nornedex.app.bean;

public class ScreenTag {
    private int id;
    private String name;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private String tagName;

    public String getTagName() {
        return tagName;
    }
}
