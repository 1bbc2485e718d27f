/*
 * Collects a subject's title, description and image for a request. It has setters only, so values
 * go in but are not read back through this class.
 */
package com.nornedex.app.bean;

public class SubjectRequest {
    private String subjectTitle;
    private String subjectDesc;
    private String subjectImage;

    public void setSubjectTitle(String subjectTitle) {
        this.subjectTitle = subjectTitle;
    }

    public void setSubjectDesc(String subjectDesc) {
        this.subjectDesc = subjectDesc;
    }

    public void setSubjectImage(String subjectImage) {
        this.subjectImage = subjectImage;
    }
}
