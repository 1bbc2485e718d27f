/*
 * Holds the thumbnail URL of an image message; setter only.
 */
package com.nornedex.app.bean.message;

public class ImageMsgBody {
    private String thumbUrl;

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
}
