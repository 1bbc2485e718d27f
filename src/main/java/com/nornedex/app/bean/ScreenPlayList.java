/*
 * Holds one screenplay entry: its id, name, intro, content, image, original, part, role, duration,
 * usage count and a list of untyped items. Every field has both a getter and a setter, so the
 * object can be read as well as built up field by field.
 */
package com.nornedex.app.bean;

import java.util.List;

public class ScreenPlayList {
    private String content;
    /**
     * duration is an int here, while ScreenplayCreate keeps its duration as a long.
     */
    private int duration;
    private String image;
    private String intro;
    /**
     * list holds Object elements, so each item must be cast by the caller; setList stores the list
     * it is given, not a copy, so later changes to that list show here.
     */
    private List<Object> list;
    private String name;
    private String original;
    private String part;
    private String role;
    /**
     * screenplayId serves as this entry's id; there is no separate id field.
     */
    private int screenplayId;
    private int usageCount;

    public String getContent() {
        return content;
    }

    public int getDuration() {
        return duration;
    }

    public String getImage() {
        return image;
    }

    public String getIntro() {
        return intro;
    }

    public List<Object> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getOriginal() {
        return original;
    }

    public String getPart() {
        return part;
    }

    public String getRole() {
        return role;
    }

    public int getScreenplayId() {
        return screenplayId;
    }

    public int getUsageCount() {
        return usageCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setScreenplayId(int screenplayId) {
        this.screenplayId = screenplayId;
    }

    public void setUsageCount(int usageCount) {
        this.usageCount = usageCount;
    }
}
