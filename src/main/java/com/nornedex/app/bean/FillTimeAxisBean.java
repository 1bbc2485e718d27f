/*
 * Pairs one line's text with a time label string and a long time value; the three fields are set
 * separately and start as empty strings or 0.
 */
package com.nornedex.app.bean;

/*
    填词源信息，时间轴
 */
public class FillTimeAxisBean {
    private String axisTime = "";
    /**
     * Not derived from axisTime; the two stay in step only if callers set both.
     */
    private long currentTime = 0;
    private String currentLineContent = "";

    public String getAxisTime() {
        return axisTime;
    }

    public String getCurrentLineContent() {
        return currentLineContent;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setAxisTime(String axisTime) {
        this.axisTime = axisTime;
    }

    public void setCurrentLineContent(String currentLineContent) {
        this.currentLineContent = currentLineContent;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
}
