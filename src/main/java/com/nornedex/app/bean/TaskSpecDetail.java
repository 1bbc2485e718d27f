/*
 * Holds one spec choice of a task option: id, name and an int price.
 */
package com.nornedex.app.bean;

public class TaskSpecDetail {
    private int id;
    private String name;
    private int price;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The price is a whole int, so no fractional amount can be stored here.
     */
    public int getPrice() {
        return price;
    }
}
