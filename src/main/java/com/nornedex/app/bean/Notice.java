/*
 * Serializable mutable bean for one notice: title, content, related title/URL, schema, status and
 * push fields, owner id and a read flag. Being Serializable, it can be stored or passed as a
 * serialized object. It has no logic beyond getters and setters.
 */
package com.nornedex.app.bean;

import java.io.Serializable;

public class Notice implements Serializable {
    /**
     * Fixes the stream version at 1, so serialized instances stay readable while the field set
     * remains compatible. Removing or retyping fields can make old streams fail to deserialize.
     */
    private static final long serialVersionUID = 1;
    private String content;
    private String createTime;
    /**
     * The id, status and push fields are boxed Integers and stay null when unset. Auto-unboxing
     * any of them into an int throws NullPointerException.
     */
    private Integer id;
    private Integer pushRequired;
    private Integer pushStatus;
    /**
     * Primitive boolean, so an unset value reads as false and cannot be null.
     */
    private boolean read;
    private String relateTitle;
    private String relateUrl;
    private String schema;
    private Integer status;
    private String title;
    private Integer userId;

    public String getContent() {
        return this.content;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public Integer getId() {
        return this.id;
    }

    public Integer getPushRequired() {
        return this.pushRequired;
    }

    public Integer getPushStatus() {
        return this.pushStatus;
    }

    public String getRelateTitle() {
        return this.relateTitle;
    }

    public String getRelateUrl() {
        return this.relateUrl;
    }

    public String getSchema() {
        return this.schema;
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getTitle() {
        return this.title;
    }

    public Integer getUserId() {
        return this.userId;
    }

    public boolean isRead() {
        return this.read;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPushRequired(Integer pushRequired) {
        this.pushRequired = pushRequired;
    }

    public void setPushStatus(Integer pushStatus) {
        this.pushStatus = pushStatus;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setRelateTitle(String relateTitle) {
        this.relateTitle = relateTitle;
    }

    public void setRelateUrl(String relateUrl) {
        this.relateUrl = relateUrl;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
