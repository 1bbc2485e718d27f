package com.nornedex.app.api;

/**
 * A whole answer of the older page-JSON API, which carries its own code and message.
 */
public interface ApiResult {
    String getCode();

    String getMessage();
}
