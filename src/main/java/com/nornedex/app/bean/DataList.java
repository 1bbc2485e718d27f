/*
 * Generic page of results: the item list plus a long total count.
 */
package com.nornedex.app.bean;

import java.util.List;

public class DataList<T> {
    private List<T> list;
    private long total;

    public List<T> getList() {
        return list;
    }

    /**
     * Narrows with a plain cast, so a total above Integer.MAX_VALUE wraps instead of clamping.
     */
    public int getTotal() {
        return (int) total;
    }
}
