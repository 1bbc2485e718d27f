/*
 * Mutable holder for a single string value.
 */
package com.nornedex.app.event;

public class StringValue {

    private String value;

    public StringValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
