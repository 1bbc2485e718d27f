package com.nornedex.app.ui.voiceroom.manager;

import com.nornedex.app.bean.voice.Message;

/**
 * What a room screen hears from {@link VoiceRoomManager}. Calls come on the main thread.
 */
public interface RoomEventListener {
    /** Audio and signalling channels joined; reconnected is true after a dropped connection came back. */
    void onRoomReady(String channelId, boolean reconnected);

    /** A row for the chat list: text, join, notice, gift, seat application, match results, down-mic. */
    void onMessageReceived(Message message);

    /** A command about the room or one user (content = the user id): 5 kick, 6 mute, 7/8 admin, 11 blacklist, 12 seat settings, 13 invite, 14 closed. */
    void onSystemMessage(Message message);

    /** A karaoke queue change from another member: 15 to 21. */
    void onCustomMessage(Message message);

    /** A gift was sent (content = GiftMessageContent JSON). */
    void onGiftReceived(Message message);

    /** Match mode: 22 started, 23 a score, 24 a final score, 25 the scoreboard (ended). */
    void onMatchMessage(Message message);

    /** A user came, went or sent its profile. */
    void onOnlineChanged(String userId);

    void onMicStateChanged(String userId, Boolean muted);

    void onSeatChanged(int seatIndex);

    /** Speaking loudness 0..255 of a user. */
    void onVolumeChanged(String userId, int volume);

    void onConnectionChanged(boolean connected);

    void onConnectionStateChanged(int state, int reason);
}
