/*
 * Collects the fields of a task application submission: ids for the application, task and work, a
 * name, lyric text, composition and sing URLs, and two int options, with getters and setters only.
 */
package com.nornedex.app.bean;

public class TaskApplyRequest {

    /**
     * compositionUrl and singUrl are plain strings with no format check here.
     */
    private String compositionUrl;
    private int id;
    private String lyricContent;
    private String name;
    /**
     * originalGuarantee and warrantType are ints with no range check; unset they are 0, as are id,
     * taskId and workId.
     */
    private int originalGuarantee;
    private String singUrl;
    private int taskId;
    private int warrantType;
    private int workId;

    public String getCompositionUrl() {
        return compositionUrl;
    }

    public int getId() {
        return id;
    }

    public String getLyricContent() {
        return lyricContent;
    }

    public String getName() {
        return name;
    }

    public int getOriginalGuarantee() {
        return originalGuarantee;
    }

    public String getSingUrl() {
        return singUrl;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getWarrantType() {
        return warrantType;
    }

    public int getWorkId() {
        return workId;
    }

    public void setCompositionUrl(String compositionUrl) {
        this.compositionUrl = compositionUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLyricContent(String lyricContent) {
        this.lyricContent = lyricContent;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalGuarantee(int originalGuarantee) {
        this.originalGuarantee = originalGuarantee;
    }

    public void setSingUrl(String singUrl) {
        this.singUrl = singUrl;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setWarrantType(int warrantType) {
        this.warrantType = warrantType;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }
}
