package com.nornedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.bean.User;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.ui.voiceroom.VoiceRoomMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class VoiceRoomJobsTest {
    /** All tests share one JVM and the room manager is one per process: a room an earlier test stayed in is left first. */
    @org.junit.Before
    public void leaveAnyRoom() {
        com.nornedex.app.ui.voiceroom.manager.VoiceRoomManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).leaveChannel();
    }

    /** Signs the app in as the user of this phone (a stand-in account with a nickname). */
    static BackendServer.Store.User signIn(String phone, String nick) {
        BackendServer.Store.User u = BackendServer.STORE.userForPhone(phone);
        u.nickName = nick;
        if (u.token == null) {
            u.token = "t" + phone;
            BackendServer.STORE.byToken.put(u.token, u);
        }
        UserSession.saveToken(u.token);
        User user = new User();
        user.setId(u.id);
        user.setNickName(nick);
        UserSession.saveUser(user);
        return u;
    }

    /** A call to the backend stand-in as the given user (seeding what another member does). */
    static JsonObject api(BackendServer.Store.User as, String method, String path, String json) throws Exception {
        try {
            BackendServer.start(java.net.URI.create(ApiManager.baseUrl).getPort());
        } catch (java.io.IOException e) {
            // already serving
        }
        HttpURLConnection c = (HttpURLConnection) new URL(ApiManager.baseUrl.replaceAll("/$", "") + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + as.token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream o = c.getOutputStream()) {
                o.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static Map<String, Object> room(String name) {
        for (Map<String, Object> r : BackendServer.STORE.table("mediaRoom")) {
            if (name.equals(r.get("name")) && Integer.valueOf(1).equals(r.get("status"))) return r;
        }
        return null;
    }

    static com.nornedex.app.bean.voice.Message lastMessage(AppDriver app) {
        java.util.List<?> data = ((com.nornedex.app.ui.adapter.voice.MessageListAdapter)
                ((androidx.recyclerview.widget.RecyclerView) app.find("recycler_message", 0)).getAdapter()).getData();
        return (com.nornedex.app.bean.voice.Message) data.get(data.size() - 1);
    }

    static String text(AppDriver app, String id) {
        return text(app, id, 0);
    }

    static String text(AppDriver app, String id, int n) {
        return String.valueOf(((TextView) app.find(id, n)).getText());
    }

    @Test
    public void createsAVoiceRoomFromTheVoiceTabAndIsInIt() {
        BackendServer.Store.User owner = signIn("13900001101", "房主甲");
        AppDriver app = new AppDriver().start();
        app.tap("iv_voice_party", 0);
        app.tap("tv_create_room", 0);
        app.type("et_room_name", "甲的聊天室");
        app.tap("tv_room_create", 0);

        assertTrue(app.current() instanceof VoiceRoomMainActivity);
        assertEquals("甲的聊天室", text(app, "tv_room_name"));
        Map<String, Object> r = room("甲的聊天室");
        assertEquals(owner.id, r.get("creatorId"));
    }

    @Test
    public void entersAPasswordRoomFromTheListTakesASeatAndChats() throws Exception {
        BackendServer.Store.User owner = signIn("13900001102", "房主乙");
        int roomId = api(owner, "POST", "/media/room/create",
                "{\"name\":\"乙的密室\",\"categoryId\":1,\"backgroundId\":1,\"password\":246810}")
                .getAsJsonObject("data").get("id").getAsInt();
        api(owner, "POST", "/media/room/set/allowTalk", "{\"roomId\":" + roomId + ",\"allowApplyTalk\":1,\"allowActivelyTalk\":1}");
        BackendServer.Store.User guest = signIn("13900001103", "访客丙");
        AppDriver app = new AppDriver().start();
        app.tap("iv_motion", 0);
        app.tap("乙的密室", 0);
        app.type("et_input", "111111");
        app.tap("tv_sure", 0);
        assertEquals("密码错误！", ShadowToast.getTextOfLatestToast());
        app.type("et_input", "246810");
        app.tap("tv_sure", 0);
        assertTrue(app.current() instanceof VoiceRoomMainActivity);
        assertEquals("乙的密室", text(app, "tv_room_name"));

        app.tap("iv_user", 1);
        assertEquals("2", text(app, "tv_identity", 1));
        app.tap("tv_send_message", 0);
        app.type("et_input_message", "大家好");
        app.tap("btn_send", 0);
        assertEquals("大家好", lastMessage(app).getContent());
    }

    static void coins(BackendServer.Store.User u, int soundCoin) {
        Map<String, Object> a = new java.util.LinkedHashMap<>();
        a.put("userId", u.id);
        a.put("soundCoin", soundCoin);
        a.put("giveSoundCoin", 0);
        BackendServer.STORE.table("soundCoinAccount").removeIf(r -> Integer.valueOf(u.id).equals(r.get("userId")));
        BackendServer.STORE.table("soundCoinAccount").add(a);
    }

    /** Signs in as the owner of a fresh room of this category and opens it from the room list, as the owner does. */
    static AppDriver enterOwnRoom(String phone, String name, int category) throws Exception {
        BackendServer.Store.User owner = signIn(phone, name + "的主人");
        api(owner, "POST", "/media/room/create", "{\"name\":\"" + name + "\",\"categoryId\":" + category + ",\"backgroundId\":1}");
        AppDriver app = new AppDriver().start();
        app.tap(category == 2 ? "iv_pk_match" : "iv_motion", 0);
        app.tap(name, 0);
        return app;
    }

    @Test
    public void ownerPublishesANoticeAndDissolvesTheRoomSeeingTheSummary() throws Exception {
        AppDriver app = enterOwnRoom("13900001105", "戊的房间", 1);
        app.tap("tv_notice_btn", 0);
        app.tap("layout_container", 1);
        app.tap("btn_publish_notice", 0);
        Map<String, Object> r = room("戊的房间");
        assertEquals("本房间禁止刷屏，文明发言", r.get("noticeContent"));

        app.tap("iv_more", 0);
        app.tap("tv_room_dismiss", 0);
        app.tap("tv_sure", 0);
        assertTrue(app.current() instanceof com.nornedex.app.ui.voiceroom.VoiceRoomCloseActivity);
        assertEquals(0, r.get("status"));
        assertEquals("戊的房间的主人", text(app, "tv_user_name"));
        assertEquals("1人", text(app, "tv_room_member"));
    }

    /** Another member's client in the room's signalling channel: it joins and tells the room who it is and where it sits. */
    static void otherMember(AppDriver app, String channelId, BackendServer.Store.User u, int role, int seat) throws Exception {
        io.agora.rtm.RtmClient client = io.agora.rtm.RtmClient.createInstance(app.current(), "member", new io.agora.rtm.RtmClientListener() {
            public void onConnectionStateChanged(int state, int reason) {
            }

            public void onMessageReceived(io.agora.rtm.RtmMessage message, String peerId) {
            }
        });
        client.login(null, String.valueOf(u.id), null);
        app.settle();
        io.agora.rtm.RtmChannel channel = client.createChannel(channelId, new io.agora.rtm.RtmChannelListener() {
            public void onMemberCountUpdated(int memberCount) {
            }

            public void onMessageReceived(io.agora.rtm.RtmMessage message, io.agora.rtm.RtmChannelMember fromMember) {
            }

            public void onMemberJoined(io.agora.rtm.RtmChannelMember member) {
            }

            public void onMemberLeft(io.agora.rtm.RtmChannelMember member) {
            }
        });
        channel.join(null);
        app.settle();
        String state = "{\"member\":{\"userId\":\"" + u.id + "\",\"name\":\"" + u.nickName + "\",\"role\":" + role
                + "},\"seat\":" + seat + ",\"muted\":false}";
        JsonObject m = new JsonObject();
        m.addProperty("messageType", 1000);
        m.addProperty("content", state);
        m.addProperty("sendId", String.valueOf(u.id));
        channel.sendMessage(client.createMessage(m.toString()), null);
        app.settle();
    }

    @Test
    public void sendsAGiftToTheOwnerOnSeatAndSeesItInTheRecords() throws Exception {
        BackendServer.Store.User owner = signIn("13900001106", "房主己");
        api(owner, "POST", "/media/room/create", "{\"name\":\"己的房间\",\"categoryId\":1,\"backgroundId\":1}");
        BackendServer.Store.User fan = signIn("13900001107", "粉丝庚");
        coins(fan, 50);
        AppDriver app = new AppDriver().start();
        app.tap("iv_motion", 0);
        app.tap("己的房间", 0);
        otherMember(app, String.valueOf(room("己的房间").get("channelId")), owner, 1, 0);

        app.tap("iv_send_gift", 0);
        app.tap("rtv_lord", 0);
        app.tap("棒棒糖", 0);
        app.tap("blv_give", 0);
        Map<String, Object> sent = BackendServer.STORE.table("mediaRoomGiftRecord").get(BackendServer.STORE.table("mediaRoomGiftRecord").size() - 1);
        assertEquals(fan.id, sent.get("userId"));
        assertEquals(owner.id, sent.get("toUserId"));
        assertEquals("棒棒糖", sent.get("name"));

        app.tap("iv_send_gift", 0);
        assertEquals("45", text(app, "tv_coin"));
        app.tap("tv_record_btn", 0);
        app.tap("我送出的", 0);
        assertEquals("棒棒糖", text(app, "tv_title"));
    }
}
