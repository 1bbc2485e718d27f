/*
 * Chat row model for a voice room. The three-argument constructor sets the message type, content
 * and sender, and every other field keeps its default until filled from outside. getItemType turns
 * the wire messageType into the row kind the list adapter draws, and the getters expose the
 * remaining fields to whatever draws that row.
 */
package com.nornedex.app.bean.voice;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One room message as it travels over the signalling channel (JSON) and sits in the chat list;
 * its row kind follows from messageType (see getItemType).
 */
public class Message implements MultiItemEntity {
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
    /**
     * Kept apart from messageType; getItemType never reads it, so changing type does not move a
     * message to another row kind.
     */
    private int type;

    /**
     * Builds a message locally; fields other than these three start as null, 0 or false, so for
     * example getCount is 0 and isGiftBlocked is false.
     */
    public Message(int messageType, String content, String sendId) {
        this.messageType = messageType;
        this.content = content;
        this.sendId = sendId;
    }

    /** MessageListAdapter row: 1 text, 2 tip, 3 gift, 4 seat application, 5 score, 6 final score, 7 scoreboard. */
    @Override
    public int getItemType() {
        // Only messageType is read, not type. For example messageType 2 gives row 3 (gift) and 9
        // gives row 4; any value not listed, such as 0 or 3, falls to the default row 2 (tip).
        switch (messageType) {
            case 1:
                return 1;
            case 2:
                return 3;
            case 9:
                return 4;
            case 23:
                return 5;
            case 24:
                return 6;
            case 25:
                return 7;
            default:
                return 2;
        }
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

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
