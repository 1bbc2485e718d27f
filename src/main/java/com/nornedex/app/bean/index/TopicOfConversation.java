/*
 * Wraps the DataList entries of the first-page topics block; the list is stored and returned
 * without copying.
 */
package com.nornedex.app.bean.index;

import java.util.List;

public class TopicOfConversation {
    private List<DataList> dataList;

    public List<DataList> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataList> dataList) {
        this.dataList = dataList;
    }
}
