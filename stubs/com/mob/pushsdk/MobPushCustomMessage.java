// Stand-in for MobPush's custom (pass-through) message (not served).
package com.mob.pushsdk;

import java.util.HashMap;

public class MobPushCustomMessage {
    private String messageId;
    private String content;
    private HashMap<String, String> extrasMap = new HashMap<>();
    private long timestamp;

    public MobPushCustomMessage() {
    }

    public MobPushCustomMessage(String messageId, String content) {
        this.messageId = messageId;
        this.content = content;
        this.timestamp = System.currentTimeMillis();
    }

    public String getMessageId() {
        return messageId;
    }

    public String getContent() {
        return content;
    }

    public HashMap<String, String> getExtrasMap() {
        return extrasMap;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
