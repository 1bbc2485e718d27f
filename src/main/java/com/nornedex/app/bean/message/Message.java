package com.nornedex.app.bean.message;

public class Message {
    private String body;
    private int msgType;
    private int senderId;
    private int sentStatus;
    private String sentTime;
    private int targetId;
    private int uuid;

    public void setBody(String body) {
        this.body = body;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public void setSentStatus(int sentStatus) {
        this.sentStatus = sentStatus;
    }

    public void setSentTime(String sentTime) {
        this.sentTime = sentTime;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }
}
