/*
 * Describes one voice-room gift or room message: talk permissions, sender, content, images, value,
 * type, name and play URL. All fields but fileMusic are read-only; fileMusic only has a setter and
 * is never read here.
 */
package com.nornedex.app.bean;

public class VoiceRoomGiftBean {
    /**
     * Both talk permissions are Strings, not booleans, so callers compare text rather than test a
     * flag.
     */
    private String allowActivelyTalk;
    private String allowApplyTalk;
    /**
     * avatarUser is a plain String here, not an AvatarUser object.
     */
    private String avatarUser;
    private String content;
    private String effectImage;
    private String fileMusic;
    /**
     * giftValue and messageType are ints that default to 0 when not set.
     */
    private int giftValue;
    private int id;
    private String image;
    private int messageType;
    private String name;
    private String playUrl;

    public String getAllowActivelyTalk() {
        return allowActivelyTalk;
    }

    public String getAllowApplyTalk() {
        return allowApplyTalk;
    }

    public String getAvatarUser() {
        return avatarUser;
    }

    public String getContent() {
        return content;
    }

    public String getEffectImage() {
        return effectImage;
    }

    public void setFileMusic(String fileMusic) {
        this.fileMusic = fileMusic;
    }

    public int getGiftValue() {
        return giftValue;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getName() {
        return name;
    }

    public String getPlayUrl() {
        return playUrl;
    }
}
