package com.nornedex.app.bean;

import java.util.List;

public class Group {
    private int activeCount;
    private String backgroundImage;
    private List<Object> days;
    private int groupId;
    private String headImage;
    private int id;
    private String intro;
    private String joinExamine;
    private int joinState;
    private int joinStatus;
    private boolean joined;
    private boolean master;
    private int masterId;
    private int memberCount;
    private String name;
    private boolean selected;
    private int workCount;

    public int getActiveCount() {
        return activeCount;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public List<Object> getDays() {
        return days;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setJoinExamine(String joinExamine) {
        this.joinExamine = joinExamine;
    }

    public int getJoinState() {
        return joinState;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public boolean isJoined() {
        return joined;
    }

    public boolean isMaster() {
        return master;
    }

    public int getMasterId() {
        return masterId;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getWorkCount() {
        return workCount;
    }
}
