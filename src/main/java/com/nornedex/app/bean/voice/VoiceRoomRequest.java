package com.nornedex.app.bean.voice;

/**
 * Body of the room requests about one user in one channel (admin set/cancel, exit summary).
 */
public class VoiceRoomRequest {
    private String userId;
    private String channelId;

    public VoiceRoomRequest(String userId, String channelId) {
        this.userId = userId;
        this.channelId = channelId;
    }

    public String getUserId() {
        return userId;
    }

    public String getChannelId() {
        return channelId;
    }
}
