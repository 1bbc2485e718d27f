/*
 * As filled by ResponseParser.parseSealResponse, title carries the ERROR code or "error", and
 * items is non-null only when that code was "0".
 */
package org.melrodex.data.model;

import java.util.ArrayList;

public class SealGroup {
    private String title;
    private ArrayList<SealGroupItem> items;

    public ArrayList<SealGroupItem> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public void setItems(ArrayList<SealGroupItem> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
