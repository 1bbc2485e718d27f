package com.nornedex.app.ui.voiceroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.nornedex.app.MusicApp;
import com.nornedex.app.bean.voice.ChannelData;
import com.nornedex.app.bean.voice.Member;
import com.nornedex.app.bean.voice.Message;
import com.nornedex.app.ui.voiceroom.manager.RoomEventListener;
import com.nornedex.app.ui.voiceroom.manager.VoiceRoomManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

/** A room over the in-process Agora stand-ins: this device (user 7, the owner) and another member (user 8). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoiceRoomManagerTest {
    private final List<String> events = new ArrayList<>();
    private final List<String> otherHeard = new ArrayList<>();

    @Test
    public void membersSeeEachOtherTakeSeatsAndChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MusicApp.appContext = app;
        app.getSharedPreferences("user", 0).edit().putInt("user_id", 7).commit();

        VoiceRoomManager manager = VoiceRoomManager.getInstance(app);
        manager.setRoomEventListener(recorder());
        manager.joinRtcChannel("room9");
        idle();
        assertTrue(events.contains("ready room9"));

        Member me = new Member("7", "房主", "");
        me.setRole(1);
        ChannelData data = manager.getChannelData();
        data.addOrUpdateMember(me);
        manager.sendChatMessage(4, "房主");
        assertEquals("7", data.getAnchorId());
        assertEquals("7", data.getSeatArray()[0].getUserId());
        assertTrue(events.contains("message 4 房主 from 7"));

        RtmClient other = RtmClient.createInstance(app, "app", new RtmClientListener() {
            @Override
            public void onConnectionStateChanged(int state, int reason) {
            }

            @Override
            public void onMessageReceived(RtmMessage message, String peerId) {
            }
        });
        other.login(null, "8", null);
        RtmChannel channel = other.createChannel("room9", new RtmChannelListener() {
            @Override
            public void onMemberCountUpdated(int memberCount) {
            }

            @Override
            public void onMessageReceived(RtmMessage message, RtmChannelMember fromMember) {
                otherHeard.add(fromMember.getUserId() + " " + message.getText());
            }

            @Override
            public void onMemberJoined(RtmChannelMember member) {
            }

            @Override
            public void onMemberLeft(RtmChannelMember member) {
            }
        });
        channel.join(null);
        idle();
        assertTrue(data.isUserOnline("8"));
        assertTrue("the owner tells the newcomer about itself", otherHeard.get(0).startsWith("7 {\"messageType\":1000"));

        channel.sendMessage(other.createMessage("{\"messageType\":1001,\"content\":\"8\",\"extra\":\"2\"}"), null);
        channel.sendMessage(other.createMessage("{\"messageType\":1,\"content\":\"你好\"}"), null);
        idle();
        assertEquals("8", data.getSeatArray()[2].getUserId());
        assertTrue(events.contains("seat 2"));
        assertTrue(events.contains("message 1 你好 from 8"));

        manager.setMuted("8", true);
        assertTrue(data.isUserMuted("8"));
        idle();
        assertTrue(otherHeard.get(otherHeard.size() - 1).contains("\"messageType\":1002"));

        channel.leave(null);
        idle();
        assertFalse(data.isUserOnline("8"));
        assertNull(data.getSeatArray()[2]);

        manager.leaveChannel();
        idle();
        assertNull(data.getAnchorId());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RoomEventListener recorder() {
        return new RoomEventListener() {
            @Override
            public void onRoomReady(String channelId, boolean reconnected) {
                events.add("ready " + channelId);
            }

            @Override
            public void onMessageReceived(Message message) {
                events.add("message " + message.getMessageType() + " " + message.getContent() + " from " + message.getSendId());
            }

            @Override
            public void onSystemMessage(Message message) {
                events.add("system " + message.getMessageType());
            }

            @Override
            public void onCustomMessage(Message message) {
                events.add("custom " + message.getMessageType());
            }

            @Override
            public void onGiftReceived(Message message) {
                events.add("gift");
            }

            @Override
            public void onMatchMessage(Message message) {
                events.add("match " + message.getMessageType());
            }

            @Override
            public void onOnlineChanged(String userId) {
                events.add("online " + userId);
            }

            @Override
            public void onMicStateChanged(String userId, Boolean muted) {
                events.add("mic " + userId + " " + muted);
            }

            @Override
            public void onSeatChanged(int seatIndex) {
                events.add("seat " + seatIndex);
            }

            @Override
            public void onVolumeChanged(String userId, int volume) {
            }

            @Override
            public void onConnectionChanged(boolean connected) {
            }

            @Override
            public void onConnectionStateChanged(int state, int reason) {
            }
        };
    }
}
