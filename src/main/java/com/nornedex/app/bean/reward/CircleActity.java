/*
 * Read-only holder of one activity card: title, subtitle, image, target URL, time and several
 * counts kept as strings, plus a member list. No constructor or setter here assigns the fields, so
 * every getter returns null until they are filled from outside.
 */
package com.nornedex.app.bean.reward;

import java.util.List;

public class CircleActity {
    private String activityTime;
    private String img;
    private String memberCount;
    /**
     * Declared as List<Object>, so its elements come back untyped and callers must check or cast
     * them.
     */
    private List<Object> memberList;
    private String partakeNumber;
    private String subtitle;
    private String title;
    private String toUrl;
    private String workCount;

    public String getActivityTime() {
        return activityTime;
    }

    public String getImg() {
        return img;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public List<Object> getMemberList() {
        return memberList;
    }

    public String getPartakeNumber() {
        return partakeNumber;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getToUrl() {
        return toUrl;
    }

    public String getWorkCount() {
        return workCount;
    }
}
