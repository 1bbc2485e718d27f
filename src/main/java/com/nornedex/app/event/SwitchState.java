/*
 * Pairs a count with an active flag.
 */
package com.nornedex.app.event;

public class SwitchState {

    private int count;
    private boolean active;

    public SwitchState(int count, boolean active) {
        this.count = count;
        this.active = active;
    }

    public int getCount() {
        return this.count;
    }

    public boolean getActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Leaves count at 0 and active false.
     */
    public SwitchState() {}
}
