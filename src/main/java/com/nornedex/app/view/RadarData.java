package com.nornedex.app.view;

/** One axis of a RadarView: its label and value. */
public class RadarData {
    private String label;
    private double value;

    public RadarData(String label, double value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public double getValue() {
        return value;
    }
}
