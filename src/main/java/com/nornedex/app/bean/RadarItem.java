/*
 * Holds one labelled point value, read-only: a label and a point.
 */
package com.nornedex.app.bean;

public class RadarItem {
    private String label;
    private int point;

    public String getLabel() {
        return label;
    }

    public int getPoint() {
        return point;
    }
}
