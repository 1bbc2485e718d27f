/*
 * Pairs a count with an enabled flag, and both must be given to the only constructor.
 */
package com.nornedex.app.event;

public class ToggleState {

    private int count;
    private boolean enabled;

    public ToggleState(int count, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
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
}
