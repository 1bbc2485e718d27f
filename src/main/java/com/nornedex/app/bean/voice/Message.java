package com.nornedex.app.bean.voice;

public class Message {
    private String allowActivelyTalk;
    private String allowApplyTalk;
    private String avatarUser;
    private String content;
    private int count;
    private String effectImage;
    private String extra;
    private String fileMusic;
    private String gift;
    private boolean giftBlocked;
    private String id;
    private String image;
    private int level;
    private int messageType;
    private String name;
    private String notice;
    private String pinned;
    private String playUrl;
    private int rank;
    private String sendId;
    private String song;
    private int songIndex;
    private int type;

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

    public int getCount() {
        return count;
    }

    public String getEffectImage() {
        return effectImage;
    }

    public String getExtra() {
        return extra;
    }

    public void setFileMusic(String fileMusic) {
        this.fileMusic = fileMusic;
    }

    public String getGift() {
        return gift;
    }

    public boolean isGiftBlocked() {
        return giftBlocked;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getLevel() {
        return level;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getName() {
        return name;
    }

    public String getNotice() {
        return notice;
    }

    public String getPinned() {
        return pinned;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public int getRank() {
        return rank;
    }

    public String getSendId() {
        return sendId;
    }

    public String getSong() {
        return song;
    }

    public int getSongIndex() {
        return songIndex;
    }

    public int getType() {
        return type;
    }
}
