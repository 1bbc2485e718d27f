/*
 * Pairs an enabled flag with a count, which stays 0 when the one-argument constructor is used.
 */
package com.nornedex.app.event;

public class BoolIntState {

    private int count;
    private boolean enabled;

    public BoolIntState(boolean enabled) {
        this.enabled = enabled;
    }

    public BoolIntState(boolean enabled, int count) {
        this.enabled = enabled;
        this.count = count;
    }

    public int getCount() {
        return this.count;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Leaves enabled false and count 0.
     */
    public BoolIntState() {}
}
