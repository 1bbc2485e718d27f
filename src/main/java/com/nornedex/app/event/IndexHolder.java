/*
 * Holds a position and an index.
 */
package com.nornedex.app.event;

public class IndexHolder {

    /**
     * Until set, position is 0 and index is -1.
     */
    private int position = 0;
    private int index = -1;

    public int getPosition() {
        return this.position;
    }

    public int getIndex() {
        return this.index;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
