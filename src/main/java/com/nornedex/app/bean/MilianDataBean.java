/*
 * Wraps one url string with a getter and a setter.
 */
package com.nornedex.app.bean;

public class MilianDataBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
