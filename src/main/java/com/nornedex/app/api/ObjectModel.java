package com.nornedex.app.api;

/**
 * An envelope whose data is one object (or a string, a number, a list).
 */
public class ObjectModel<T> extends BaseModel {
    private T data;

    public T getData() {
        return data;
    }

    public boolean isEmpty() {
        return data == null;
    }
}
