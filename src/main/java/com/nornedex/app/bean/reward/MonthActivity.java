/*
 * Mutable holder of a title, an image and a list of DataList entries. getDataList returns the
 * stored list itself, not a copy, so changes a caller makes to it show up here.
 */
package com.nornedex.app.bean.reward;

import java.util.List;

public class MonthActivity {
    private String title;
    private String img;
    private List<DataList> dataList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<DataList> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataList> dataList) {
        this.dataList = dataList;
    }
}
