/*
 * Holds a title, a type and a count, together with two groups of int constants.
 */
package com.nornedex.app.event;

public class ListItem {

    /**
     * Both the STYLE and the SIZE constants use the values 1 to 3, so a stored int alone does not
     * show which group it came from.
     */
    public static final int STYLE_ONE = 1;
    public static final int STYLE_TWO = 2;
    public static final int STYLE_THREE = 3;

    public static final int SIZE_SMALL = 1;
    public static final int SIZE_MEDIUM = 2;
    public static final int SIZE_LARGE = 3;

    /**
     * The constructor overwrites this "" with its argument, even when that argument is null.
     */
    private String title = "";
    private int type;
    private int count;

    public ListItem(int type, int count, String title) {
        this.type = type;
        this.count = count;
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public int getCount() {
        return this.count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
