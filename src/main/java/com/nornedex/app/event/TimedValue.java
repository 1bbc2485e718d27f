/*
 * Pairs a string label with a long timestamp, both changeable after construction.
 */
package com.nornedex.app.event;

public class TimedValue {

    private String label;
    private long timestamp;

    public TimedValue(String label, long timestamp) {
        this.label = label;
        this.timestamp = timestamp;
    }

    public String getLabel() {
        return this.label;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
