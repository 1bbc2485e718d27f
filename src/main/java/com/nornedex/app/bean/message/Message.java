package com.nornedex.app.bean.message;

import com.nornedex.app.ui.message.Chat0Activity;

/**
 * A message of the local chat screen: sender and target are side names there ({@link Chat0Activity#mSenderId}
 * is the local user), the body is a text, image or file body. Shown through the chat rows of {@link
 * com.nornedex.app.bean.Message}.
 */
public class Message extends com.nornedex.app.bean.Message {
    private Object body;
    private MsgType msgType;
    private String senderId;
    private MsgSendStatus sentStatus;
    private long sentTime;
    private String targetId;
    private String uuid;

    public void setBody(Object body) {
        this.body = body;
    }

    public void setMsgType(MsgType msgType) {
        this.msgType = msgType;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSentStatus(MsgSendStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String getContent() {
        return body instanceof TextMsgBody ? ((TextMsgBody) body).getMessage() : null;
    }

    /** Side names carry no numeric user id; {@link #isSelf()} tells the side. */
    @Override
    public int getSenderId() {
        return -1;
    }

    @Override
    public boolean isSelf() {
        return Chat0Activity.mSenderId.equals(senderId);
    }

    @Override
    public MsgSendStatus getSendStatus() {
        return sentStatus;
    }

    @Override
    public String getSendTime() {
        return String.valueOf(sentTime);
    }
}
