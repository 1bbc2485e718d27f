/*
 * Holds one chat text; Message.getContent returns it only when the body is an instance of this
 * class, otherwise null.
 */
package com.nornedex.app.bean.message;

public class TextMsgBody {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
