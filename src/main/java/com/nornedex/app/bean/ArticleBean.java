/*
 * Read-only holder of one article's content string, filled by deserialization.
 */
package com.nornedex.app.bean;

public class ArticleBean {
    private String content;

    public String getContent() {
        return content;
    }
}
