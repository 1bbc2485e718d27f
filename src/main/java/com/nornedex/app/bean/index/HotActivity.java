/*
 * Carries a show flag, a link and a list of DataList items for the index screen, stored and
 * returned as given. Until set, isShow reads false and dataList null.
 */
package com.nornedex.app.bean.index;

import java.util.List;

public class HotActivity {
    private boolean isShow;
    private String toUrl;
    private List<DataList> dataList;

    public void setToUrl(String toUrl) {
        this.toUrl = toUrl;
    }

    public String getToUrl() {
        return toUrl;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean getIsShow() {
        return isShow;
    }

    public void setDataList(List<DataList> dataList) {
        this.dataList = dataList;
    }

    public List<DataList> getDataList() {
        return dataList;
    }

}
