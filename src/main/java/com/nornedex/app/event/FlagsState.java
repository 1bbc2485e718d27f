/*
 * Holds two boolean flags and an int level, all set at construction and changeable later.
 */
package com.nornedex.app.event;

public class FlagsState {

    private int level;
    private boolean visible;
    private boolean active;

    /**
     * Takes its arguments in the order active, visible, level, which is the reverse of the order
     * the fields are declared in.
     */
    public FlagsState(boolean active, boolean visible, int level) {
        this.active = active;
        this.visible = visible;
        this.level = level;
    }

    public int getLevel() {
        return this.level;
    }

    public boolean getVisible() {
        return this.visible;
    }

    public boolean getActive() {
        return this.active;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
