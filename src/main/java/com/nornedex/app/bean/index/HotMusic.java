/*
 * Groups one titled first-page block with its list of DataList entries.
 */
package com.nornedex.app.bean.index;

import java.util.List;

public class HotMusic {
    private String title;
    private List<DataList> dataList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<DataList> getDataList() {
        return dataList;
    }

    /**
     * Stores the caller's list, not a copy, so later changes to that list show through
     * getDataList.
     */
    public void setDataList(List<DataList> dataList) {
        this.dataList = dataList;
    }
}
