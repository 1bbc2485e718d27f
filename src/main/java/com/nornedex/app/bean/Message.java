/*
 * Holds one chat entry or conversation row: its content and last content, the sender id, the
 * friend's id, nickname and picture, the user's own picture, send time and send status. The class
 * declares no constructor and no setter.
 */
package com.nornedex.app.bean;

import com.nornedex.app.bean.message.MsgSendStatus;

public class Message {
    private String content;
    private String friendHeadImgUrl;
    private int friendId;
    private String friendNickName;
    private String lastContent;
    /**
     * lastTime is a long while sendTime is a String, so the two times are held in different forms.
     */
    private long lastTime;
    /**
     * self is a flag separate from senderId, and neither is worked out from the other here.
     */
    private boolean self;
    private MsgSendStatus sendStatus;
    private String sendTime;
    private int senderId;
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

    public long getLastTime() {
        return lastTime;
    }

    public boolean isSelf() {
        return self;
    }

    public MsgSendStatus getSendStatus() {
        return sendStatus;
    }

    public String getSendTime() {
        return sendTime;
    }

    public int getSenderId() {
        return senderId;
    }

    public String getUserHeadImgUrl() {
        return userHeadImgUrl;
    }
}
