/*
 * Holds a file message's display name and size; setters only.
 */
package com.nornedex.app.bean.message;

public class FileMsgBody {
    private String displayName;
    /**
     * An int, so sizes above Integer.MAX_VALUE (about 2 GB) cannot be stored.
     */
    private int size;

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
