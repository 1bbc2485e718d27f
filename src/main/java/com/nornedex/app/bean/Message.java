package com.nornedex.app.bean;

public class Message {
    private String content;
    private String friendHeadImgUrl;
    private int friendId;
    private String friendNickName;
    private String lastContent;
    private String lastTime;
    private boolean self;
    private int sendStatus;
    private String sendTime;
    private boolean senderId;
    private String userHeadImgUrl;

    public String getContent() {
        return content;
    }

    public String getFriendHeadImgUrl() {
        return friendHeadImgUrl;
    }

    public int getFriendId() {
        return friendId;
    }

    public String getFriendNickName() {
        return friendNickName;
    }

    public String getLastContent() {
        return lastContent;
    }

    public String getLastTime() {
        return lastTime;
    }

    public boolean isSelf() {
        return self;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public String getSendTime() {
        return sendTime;
    }

    public boolean getSenderId() {
        return senderId;
    }

    public String getUserHeadImgUrl() {
        return userHeadImgUrl;
    }
}
