/*
 * joinRtcChannel joins the RTC channel as a listener; its success callback logs in to RTM once per
 * session and joins the RTM channel of the same name, and that join fires onRoomReady. The send
 * methods turn a Message into JSON over RTM, and most of them also apply the change on this client
 * at once. Incoming RTM text is parsed, stamped with the RTM sender id and routed by dispatch:
 * internal types change ChannelData, and the rest go to the screen's listener by type. Seat and
 * mic commands pass through mayCommand first. leaveChannel tears down both channels and clears
 * ChannelData.
 */
package com.nornedex.app.ui.voiceroom.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.nornedex.app.bean.voice.ChannelData;
import com.nornedex.app.bean.voice.Member;
import com.nornedex.app.bean.voice.Message;
import com.nornedex.app.bean.voice.Seat;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.util.LogUtils;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

/**
 * The one room the app is in: joins the Agora RTC channel (audio; the RTC uid is the app user id)
 * and the RTM channel of the same name (signalling), keeps the room's state in one ChannelData and
 * tells the room screen through a {@link RoomEventListener}.
 * <p>
 * RTM carries a {@link Message} as JSON. Types below 100 are the screens' own; STATE, SEAT and MUTE
 * carry each member's profile, seat and mic between clients: a client sends its STATE when it
 * announces itself (type 4) and whenever someone joins, so every client builds the same seats.
 */
public class VoiceRoomManager {
    public static final int MSG_TEXT = 1;
    public static final int MSG_GIFT = 2;
    /**
     * Types from 1000 up are handled inside dispatch and never reach the listener.
     */
    static final int STATE = 1000;
    static final int SEAT = 1001;
    static final int MUTE = 1002;
    private static final String AGORA_APP_ID = "YOUR_AGORA_APP_ID";

    private static VoiceRoomManager instance;

    private final Gson gson = new Gson();
    /**
     * One store of members, mic status, seats and seat applicants; leaveChannel clears it, but the
     * object stays the same.
     */
    private final ChannelData channelData = new ChannelData();
    private RtcEngine rtcEngine;
    private RtmClient rtmClient;
    private RtmChannel rtmChannel;
    private RoomEventListener listener;
    /**
     * The single slot that rtcHandler forwards the two mixing callbacks to.
     */
    private IRtcEngineEventHandler audioMixingHandler;
    private String rtcToken;
    private String rtmToken;
    private String channelId;
    /**
     * The RTM login outlives a channel and ends only in leaveChannel.
     */
    private boolean rtmLoggedIn;

    /** What a client tells the others about itself. */
    private static class State {
        /**
         * Any negative seat means off the seats once placeOnSeat reads it.
         */
        Member member;
        int seat;
        boolean muted;
    }

    public static synchronized VoiceRoomManager getInstance(Context context) {
        if (instance == null) {
            instance = new VoiceRoomManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * If creation throws, the engine or client can stay null; joinRtcChannel then reports a failed
     * connection.
     */
    private VoiceRoomManager(Context context) {
        try {
            rtcEngine = RtcEngine.create(context, AGORA_APP_ID, rtcHandler);
            rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            rtcEngine.setAudioProfile(Constants.AUDIO_PROFILE_MUSIC_HIGH_QUALITY, Constants.AUDIO_SCENARIO_CHATROOM_ENTERTAINMENT);
            // Volume is reported every 500 ms with a smoothing of 3 and without local voice
            // detection.
            rtcEngine.enableAudioVolumeIndication(500, 3, false);
            rtmClient = RtmClient.createInstance(context, AGORA_APP_ID, rtmClientListener);
        } catch (Exception e) {
            LogUtils.e("VoiceRoomManager", "agora init failed: " + e);
        }
    }

    public ChannelData getChannelData() {
        return channelData;
    }

    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    public void setRoomEventListener(RoomEventListener listener) {
        this.listener = listener;
    }

    /** KaraokePlayer hears the audio mixing events of the engine here. */
    void setAudioMixingHandler(IRtcEngineEventHandler handler) {
        audioMixingHandler = handler;
    }

    public void setRtcToken(String token) {
        rtcToken = token;
    }

    public void setRtmToken(String token) {
        rtmToken = token;
    }

    /**
     * RTM user ids and message sender ids use this text form; the RTC uid is the same number as an
     * int.
     */
    private static String myId() {
        return String.valueOf(UserSession.getUserId());
    }

    /** Joins the audio channel as a listener; the signalling channel follows, then onRoomReady. */
    public void joinRtcChannel(String channelId) {
        // A missing engine or an empty channel is reported as a failed, interrupted connection.
        if (rtcEngine == null || TextUtils.isEmpty(channelId)) {
            if (listener != null) {
                listener.onConnectionStateChanged(Constants.CONNECTION_STATE_FAILED, Constants.CONNECTION_CHANGED_INTERRUPTED);
            }
            return;
        }
        this.channelId = channelId;
        // Everyone joins as audience; placeOnSeat makes the user a broadcaster on taking a seat.
        rtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
        // Tokens must be set beforehand: the RTC token is read here, and the RTM token at the
        // first login.
        rtcEngine.joinChannel(rtcToken, channelId, null, UserSession.getUserId());
    }

    private void joinRtm(final String channel) {
        // Login is skipped while an earlier login this session still stands.
        if (rtmLoggedIn) {
            joinRtmChannel(channel);
            return;
        }
        rtmClient.login(rtmToken, myId(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                rtmLoggedIn = true;
                joinRtmChannel(channel);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                LogUtils.e("VoiceRoomManager", "rtm login failed: " + errorInfo);
                if (listener != null) {
                    listener.onConnectionStateChanged(Constants.CONNECTION_STATE_FAILED, Constants.CONNECTION_CHANGED_INTERRUPTED);
                }
            }
        });
    }

    private void joinRtmChannel(final String channel) {
        // A join for a room that was left meanwhile is dropped, because leaveChannel nulls
        // channelId, and only one RTM channel object exists at a time.
        if (!TextUtils.equals(channel, channelId) || rtmChannel != null) {
            return;
        }
        rtmChannel = rtmClient.createChannel(channel, rtmChannelListener);
        rtmChannel.join(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                // This user is recorded as unmuted.
                channelData.addOrUpdateUserStatus(UserSession.getUserId(), false);
                if (listener != null) {
                    listener.onRoomReady(channel, false);
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                LogUtils.e("VoiceRoomManager", "rtm join failed: " + errorInfo);
                // Releasing the failed channel lets a later join create a fresh one, which the
                // guard above would otherwise refuse.
                if (rtmChannel != null) {
                    rtmChannel.release();
                    rtmChannel = null;
                }
                if (listener != null) {
                    listener.onConnectionStateChanged(Constants.CONNECTION_STATE_FAILED, Constants.CONNECTION_CHANGED_INTERRUPTED);
                }
            }
        });
    }

    /** Leaves both channels and forgets the room's state. */
    public void leaveChannel() {
        // The logout clears rtmLoggedIn so the next room logs in again, and any karaoke mixing
        // stops before the RTC channel is left.
        if (rtmChannel != null) {
            rtmChannel.release();
            rtmChannel = null;
        }
        if (rtmClient != null) {
            rtmClient.logout(null);
            rtmLoggedIn = false;
        }
        if (rtcEngine != null) {
            rtcEngine.stopAudioMixing();
            rtcEngine.leaveChannel();
        }
        channelId = null;
        channelData.release();
    }

    private void send(Message message) {
        // Messages sent before the RTM channel is joined, or after leaving, are dropped.
        if (rtmChannel != null && rtmClient != null) {
            rtmChannel.sendMessage(rtmClient.createMessage(gson.toJson(message)), null);
        }
    }

    /** A command to the room or one user; the sender applies its own part itself. */
    public void sendSignal(int type, String content) {
        // The sender applies an admin change (7 or 8) to its own members just as receivers do in
        // dispatch.
        Message message = new Message(type, content, myId());
        send(message);
        applyRoles(message);
    }

    /** A message every member sees in the chat list, the sender too. */
    public void sendChatMessage(int type, String content) {
        Message message = new Message(type, content, myId());
        // For type 4, announce sends the STATE before the type-4 message itself, so receivers get
        // the profile before the join notice.
        if (type == 4) {
            announce();
            if (listener != null) {
                listener.onOnlineChanged(myId());
            }
        }
        send(message);
        // Dispatching with local true lets the sender's own list show the row; for karaoke types
        // only some do.
        dispatch(message, true);
    }

    public void sendTextMessage(String text) {
        sendChatMessage(MSG_TEXT, text);
    }

    /** giftJson: a GiftMessageContent; every member plays its effect. */
    public void sendGift(String giftJson) {
        sendChatMessage(MSG_GIFT, giftJson);
    }

    /** Sends this client's profile, seat and mic; the room owner (role 1) takes seat 0. */
    private void announce() {
        // Without its own profile in ChannelData, the client announces nothing.
        Member me = channelData.getMember(myId());
        if (me == null) {
            return;
        }
        // The owner takes seat 0 on this client first, so the seat read below is 0.
        if (me.getRole() == 1) {
            channelData.setAnchorId(me.getUserId());
            placeOnSeat(me.getUserId(), 0);
        }
        State state = new State();
        state.member = me;
        state.seat = channelData.indexOfSeatArray(me.getUserId());
        state.muted = channelData.isUserMuted(me.getUserId());
        send(new Message(STATE, gson.toJson(state), me.getUserId()));
    }

    public void takeSeat(String userId, int seatIndex) {
        if (seatIndex < 0 || seatIndex >= ChannelData.MAX_SEAT_NUM || TextUtils.isEmpty(userId)) {
            LogUtils.e("VoiceRoomManager", "no seat for " + userId);
            return;
        }
        Message message = new Message(SEAT, userId, myId());
        // The extra carries the seat as text; a value that does not parse arrives as -1, off the
        // seats.
        message.setExtra(String.valueOf(seatIndex));
        send(message);
        placeOnSeat(userId, seatIndex);
    }

    public void leaveSeat(String userId, ResultCallback<Void> callback) {
        Message message = new Message(SEAT, userId, myId());
        message.setExtra("-1");
        send(message);
        placeOnSeat(userId, -1);
        // Success is reported at once, with no RTM acknowledgement awaited.
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void setMuted(String userId, boolean muted) {
        Message message = new Message(MUTE, userId, myId());
        // The extra is "true" or "false"; Boolean.parseBoolean turns any other text into false.
        message.setExtra(String.valueOf(muted));
        send(message);
        applyMute(userId, muted);
    }

    /** Silences every other member on this device only. */
    public void setSpeakerMuted(boolean muted) {
        if (rtcEngine != null) {
            rtcEngine.muteAllRemoteAudioStreams(muted);
        }
    }

    /** Moves a user to a seat (-1: off the seats); on this device's own user, also talks or listens. */
    private void placeOnSeat(String userId, int seatIndex) {
        // An unchanged seat sends no events, so a repeated STATE keeps the seat quietly.
        int old = channelData.indexOfSeatArray(userId);
        if (old == seatIndex) {
            return;
        }
        // The old seat is cleared first: a move from 2 to 5 reports 2, then 5.
        if (old >= 0) {
            channelData.updateSeat(old, null);
            if (listener != null) {
                listener.onSeatChanged(old);
            }
        }
        if (seatIndex >= 0) {
            channelData.updateSeat(seatIndex, new Seat(userId));
            if (listener != null) {
                listener.onSeatChanged(seatIndex);
            }
        }
        // Only this device's own user changes RTC role: broadcaster when seated, audience when
        // not.
        if (TextUtils.equals(userId, myId()) && rtcEngine != null) {
            rtcEngine.setClientRole(seatIndex >= 0 ? Constants.CLIENT_ROLE_BROADCASTER : Constants.CLIENT_ROLE_AUDIENCE);
        }
    }

    private void applyMute(String userId, boolean muted) {
        // The id must parse to a non-zero int; "abc" gives 0 and is ignored.
        int uid = parse(userId);
        if (uid == 0) {
            return;
        }
        channelData.addOrUpdateUserStatus(uid, muted);
        if (TextUtils.equals(userId, myId()) && rtcEngine != null) {
            rtcEngine.muteLocalAudioStream(muted);
        }
        if (listener != null) {
            listener.onMicStateChanged(userId, muted);
        }
    }

    /** Admin set/cancel changes the member's role on every client. */
    private void applyRoles(Message message) {
        Member member = channelData.getMember(message.getContent());
        // Type 7 makes the member role 2 (admin), type 8 makes it role 3.
        if (member != null && (message.getMessageType() == 7 || message.getMessageType() == 8)) {
            member.setRole(message.getMessageType() == 7 ? 2 : 3);
        }
    }

    /** Hands a message to the screen by kind; local: this client sent it. */
    private void dispatch(Message message, boolean local) {
        // Internal types and seat applications return early; only a seat application can still
        // reach the listener.
        int type = message.getMessageType();
        switch (type) {
            case STATE:
                receiveState(message);
                return;
            case SEAT:
                if (mayCommand(message)) {
                    placeOnSeat(message.getContent(), parse(message.getExtra(), -1));
                }
                return;
            case MUTE:
                if (mayCommand(message)) {
                    applyMute(message.getContent(), Boolean.parseBoolean(message.getExtra()));
                }
                return;
            case 9:
                Member applicant = channelData.getMember(message.getContent());
                // A seat application is recorded on every client, with a bare Member when the
                // profile is unknown, but it is shown only on the owner's screen.
                channelData.addOrUpdateApplySeatMember(applicant != null ? applicant : new Member(message.getContent()));
                if (channelData.isAnchorMyself() && listener != null) {
                    listener.onMessageReceived(message);
                }
                return;
        }
        // Roles change before the listener check, so ChannelData stays right even with no screen
        // attached.
        if (type == 7 || type == 8) {
            applyRoles(message);
        }
        if (listener == null) {
            return;
        }
        // A gift is both a chat row and the cue for its effect.
        if (type == MSG_GIFT) {
            listener.onMessageReceived(message);
            listener.onGiftReceived(message);
        } else if (type >= 22 && type <= 25) {
            listener.onMessageReceived(message);
            listener.onMatchMessage(message);
        } else if (type >= 15 && type <= 21) {
            if (!local) {
                listener.onCustomMessage(message);
            } else if (type != 16 && type != 19 && type != 20 && type != 21) {
                listener.onMessageReceived(message);
            }
        } else if (type == 5 || type == 6 || type == 7 || type == 8 || (type >= 11 && type <= 14)) {
            listener.onSystemMessage(message);
        } else {
            listener.onMessageReceived(message);
        }
    }

    /** A seat or mic command may come from the user it names, the owner (role 1) or an admin (role 2). */
    private boolean mayCommand(Message message) {
        // A client may always move or mute itself; for anyone else, the sender's role is looked up
        // here, so a sender with no profile yet is refused.
        String sender = message.getSendId();
        if (TextUtils.equals(sender, message.getContent())) {
            return true;
        }
        Member member = channelData.getMember(sender);
        return member != null && (member.getRole() == 1 || member.getRole() == 2);
    }

    private void receiveState(Message message) {
        State state;
        try {
            state = gson.fromJson(message.getContent(), State.class);
        } catch (Exception e) {
            return;
        }
        // A STATE must describe its own sender, so no client can post another member's profile.
        if (state == null || state.member == null || !TextUtils.equals(state.member.getUserId(), message.getSendId())) {
            return;
        }
        String userId = state.member.getUserId();
        // Mic status and profile are stored before the anchor id is set and the seat is placed.
        channelData.addOrUpdateUserStatus(parse(userId), state.muted);
        channelData.addOrUpdateMember(state.member);
        if (state.member.getRole() == 1) {
            channelData.setAnchorId(userId);
        }
        placeOnSeat(userId, state.seat);
        if (listener != null) {
            listener.onOnlineChanged(userId);
            listener.onMicStateChanged(userId, state.muted);
        }
    }

    private static int parse(String s) {
        return parse(s, 0);
    }

    /**
     * Null or non-numeric text gives def.
     */
    private static int parse(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return def;
        }
    }

    private final RtmChannelListener rtmChannelListener = new RtmChannelListener() {
        @Override
        public void onMemberCountUpdated(int memberCount) {
        }

        @Override
        public void onMessageReceived(RtmMessage rtmMessage, RtmChannelMember from) {
            Message message;
            try {
                message = gson.fromJson(rtmMessage.getText(), Message.class);
            } catch (Exception e) {
                return;
            }
            if (message == null) {
                return;
            }
            // The sender id is set from the RTM member, replacing whatever sendId the JSON held.
            message.setSendId(from.getUserId());
            dispatch(message, false);
        }

        @Override
        public void onMemberJoined(RtmChannelMember member) {
            String userId = member.getUserId();
            // A newcomer is added unmuted with a bare profile; every client already there
            // re-announces, so the newcomer receives all of their STATEs.
            channelData.addOrUpdateUserStatus(parse(userId), false);
            if (channelData.getMember(userId) == null) {
                channelData.addOrUpdateMember(new Member(userId));
            }
            announce();
            if (listener != null) {
                listener.onOnlineChanged(userId);
            }
        }

        @Override
        public void onMemberLeft(RtmChannelMember member) {
            String userId = member.getUserId();
            // The seat is cleared before the member is removed.
            placeOnSeat(userId, -1);
            channelData.removeUserStatus(parse(userId));
            channelData.removeMember(userId);
            channelData.removeApplySeatMember(userId);
            if (listener != null) {
                listener.onOnlineChanged(userId);
            }
        }
    };

    private final RtmClientListener rtmClientListener = new RtmClientListener() {
        @Override
        public void onConnectionStateChanged(int state, int reason) {
            // RTM connection changes are only logged.
            LogUtils.e("VoiceRoomManager", "rtm state " + state + " reason " + reason);
        }

        @Override
        public void onMessageReceived(RtmMessage message, String peerId) {
        }
    };

    private final IRtcEngineEventHandler rtcHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            // RTM is joined only after the RTC join succeeds, on the same channel name.
            joinRtm(channel);
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            // After a dropped connection comes back, RTM is not joined again; only onRoomReady
            // reports the reconnect.
            if (listener != null) {
                listener.onRoomReady(channel, true);
            }
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            if (listener == null || speakers == null) {
                return;
            }
            for (AudioVolumeInfo info : speakers) {
                // Uid 0 in a volume report is this device's own user.
                listener.onVolumeChanged(info.uid == 0 ? myId() : String.valueOf(info.uid), info.volume);
            }
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            if (listener != null) {
                listener.onConnectionStateChanged(state, reason);
                // onConnectionChanged is true only for the connected state.
                listener.onConnectionChanged(state == Constants.CONNECTION_STATE_CONNECTED);
            }
        }

        @Override
        public void onAudioMixingStateChanged(int state, int reason) {
            // The mixing events go on to the registered karaoke player, if there is one.
            if (audioMixingHandler != null) {
                audioMixingHandler.onAudioMixingStateChanged(state, reason);
            }
        }

        @Override
        public void onAudioMixingFinished() {
            if (audioMixingHandler != null) {
                audioMixingHandler.onAudioMixingFinished();
            }
        }
    };
}
