// Stand-in for the Aliyun OSS Android SDK (not served): object metadata sent with an upload (content type).
package com.alibaba.sdk.android.oss.model;

public class ObjectMetadata {
    private String contentType;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
