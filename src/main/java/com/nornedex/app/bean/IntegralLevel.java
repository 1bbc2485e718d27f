/*
 * Mutable holder of a single level name, with a getter and setter.
 */
package com.nornedex.app.bean;

public class IntegralLevel {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
