/*
 * Wraps the list of circle DataList entries for the top-comment block.
 */
package com.nornedex.app.bean.circle;

import java.util.List;

public class TopComment {
    private List<DataList> dataList;

    /**
     * Returns the stored list itself, null unless filled outside these methods.
     */
    public List<DataList> getDataList() {
        return dataList;
    }
}
