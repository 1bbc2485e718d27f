package com.nornedex.app.api;

/**
 * The answer envelope {"code": "0", "message": .., "data": ..}; "0" means done.
 */
public class BaseModel {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "{code=" + code + ", message=" + message + "}";
    }
}
