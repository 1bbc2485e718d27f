/*
 * Collects the fields for creating a screenplay: name, intro, content, image, original, part, role
 * and duration. Each field has a getter and a setter.
 */
package com.nornedex.app.bean;

public class ScreenplayCreate {
    private String content;
    /**
     * duration is a long, unlike the int duration in ScreenPlayList, so copying a value into that
     * class needs a narrowing cast, and values above Integer.MAX_VALUE would wrap.
     */
    private long duration;
    private String image;
    private String intro;
    private String name;
    private String original;
    private String part;
    private String role;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOriginal() {
        return original;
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

    public String getImage() {
        return image;
    }

    public String getIntro() {
        return intro;
    }

    public String getName() {
        return name;
    }

    public String getPart() {
        return part;
    }

    public String getRole() {
        return role;
    }
}
