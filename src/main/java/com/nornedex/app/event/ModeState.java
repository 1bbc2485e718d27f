/*
 * Holds type, state, index and flags, with four mode constants for the flags.
 */
package com.nornedex.app.event;

public class ModeState {

    /**
     * These constants are not final, so each one can be reassigned, and a new instance's flags
     * takes whatever value MODE_DEFAULT holds at the moment it is constructed.
     */
    public static int MODE_DEFAULT = 0;
    public static int MODE_ONE = 1;
    public static int MODE_TWO = 2;
    public static int MODE_THREE = 3;

    private int type = 0;
    private int state = 0;
    /**
     * Until set, index is -1, and type and state are 0.
     */
    private int index = -1;
    private int flags = MODE_DEFAULT;

    public int getIndex() {
        return this.index;
    }

    public int getState() {
        return this.state;
    }

    public int getType() {
        return this.type;
    }

    public int getFlags() {
        return this.flags;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public ModeState() {}

    /**
     * Sets only flags; type, state and index keep their defaults.
     */
    public ModeState(int flags) {
        this.flags = flags;
    }
}
