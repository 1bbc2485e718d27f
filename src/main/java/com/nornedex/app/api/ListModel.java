package com.nornedex.app.api;

import com.nornedex.app.bean.DataList;

/**
 * An envelope whose data is one page {"list": [..], "total": n}.
 */
public class ListModel<T> extends BaseModel {
    private DataList<T> data;

    public DataList<T> getData() {
        return data;
    }

    public boolean isEmpty() {
        return data == null || data.getList() == null || data.getList().isEmpty();
    }
}
