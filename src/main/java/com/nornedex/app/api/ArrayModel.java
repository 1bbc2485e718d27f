package com.nornedex.app.api;

import java.util.List;

/**
 * An envelope whose data is a JSON array.
 */
public class ArrayModel<T> extends BaseModel {
    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public boolean isEmpty() {
        return data == null || data.isEmpty();
    }
}
