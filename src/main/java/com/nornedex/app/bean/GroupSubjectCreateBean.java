/*
 * Request holder for a single topic title, which starts as an empty string rather than null until
 * the setter replaces it, and the setter accepts null.
 */
package com.nornedex.app.bean;

/**
 * 创建话题
 */

public class GroupSubjectCreateBean {
    private String subjectTitle="";

    public String getSubjectTitle() {
        return subjectTitle;
    }

    public void setSubjectTitle(String subjectTitle) {
        this.subjectTitle = subjectTitle;
    }
}
