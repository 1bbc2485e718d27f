/*
 * Drives the voice-room and karaoke-room screens under Robolectric and checks both the views and
 * the rows of BackendServer.STORE. signIn makes a phone's account the app's session, and api calls
 * the backend as any user, starting the server if needed. Another member in a room is played by
 * otherMember, which joins the room's signalling channel with a second RTM client and announces
 * its role and seat. signal then sends further messages through that same client, so it works only
 * after otherMember. leaveAnyRoom runs before every test to undo process-wide state left by
 * earlier tests: the manager's channel, the open rooms, the activity stacks and EventBus
 * subscriptions. coins and coinsOf set and read sound-coin balances.
 */
package com.nornedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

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
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // images are drawn: their colours are read
public class VoiceRoomJobsTest {
    /**
     * All tests share one JVM and the room manager is one per process: a room an earlier test stayed in is left first,
     * and the rooms earlier tests opened are closed, so that each test's room is on the first screen of the list.
     */
    @org.junit.Before
    public void leaveAnyRoom() {
        // The manager is one per process, so this leaves whatever channel the previous test
        // joined.
        com.nornedex.app.ui.voiceroom.manager.VoiceRoomManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).leaveChannel();
        // Every stored room is set to status 0. room() matches only status 1, so it then finds
        // just the rooms this test opens.
        for (Map<String, Object> r : BackendServer.STORE.table("mediaRoom")) r.put("status", 0);
        // the screens of earlier tests belong to an app process that is gone: they hear no events, count for nothing
        for (android.app.Activity a : MusicApp.activityStack) {
            // The check comes first, so only screens still subscribed are unregistered.
            if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(a)) org.greenrobot.eventbus.EventBus.getDefault().unregister(a);
        }
        MusicApp.activityStack.clear();
        // The started and created activity counters go back to UNSET, as for a process that has
        // just begun.
        MusicApp.startedActivityCount = MusicApp.createdActivityCount = MusicApp.UNSET;
        com.nornedex.app.util.AppManager.getInstance().getPrimaryStack().clear();
    }

    /** Signs the app in as the user of this phone (a stand-in account with a nickname). */
    static BackendServer.Store.User signIn(String phone, String nick) {
        // The account kept for this phone. Its nickname is overwritten on each call.
        BackendServer.Store.User u = BackendServer.STORE.userForPhone(phone);
        u.nickName = nick;
        // A token is made only once, as "t" plus the phone, and put in byToken so the backend can
        // map the Authorization header back to the user. Later calls reuse it.
        if (u.token == null) {
            u.token = "t" + phone;
            BackendServer.STORE.byToken.put(u.token, u);
        }
        // The app's session gets the token and a User holding only the id and nickname.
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
            // The server is started on the port of baseUrl, the address the app calls.
            BackendServer.start(java.net.URI.create(ApiManager.baseUrl).getPort());
        } catch (java.io.IOException e) {
            // already serving
        }
        // baseUrl's trailing slash is removed, so a path starting with a slash joins with exactly
        // one: …/media/room/create.
        HttpURLConnection c = (HttpURLConnection) new URL(ApiManager.baseUrl.replaceAll("/$", "") + path).openConnection();
        c.setRequestMethod(method);
        // The user must already have a token from signIn or one set by hand, as the admin test
        // sets one.
        c.setRequestProperty("Authorization", "Bearer " + as.token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            // The body stream is closed before the response code is read.
            try (OutputStream o = c.getOutputStream()) {
                o.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        // The reply must be a JSON object, or getAsJsonObject throws IllegalStateException.
        return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Finds the first open room (status 1) with this name, or null. A room closed by leaveAnyRoom
     * or dissolved by its owner is no longer found.
     */
    static Map<String, Object> room(String name) {
        for (Map<String, Object> r : BackendServer.STORE.table("mediaRoom")) {
            // Comparing from Integer.valueOf(1) keeps a missing status from throwing.
            if (name.equals(r.get("name")) && Integer.valueOf(1).equals(r.get("status"))) return r;
        }
        return null;
    }

    /**
     * The last entry in the chat adapter's data. An empty list throws IndexOutOfBoundsException.
     */
    static com.nornedex.app.bean.voice.Message lastMessage(AppDriver app) {
        java.util.List<?> data = ((com.nornedex.app.ui.adapter.voice.MessageListAdapter)
                ((androidx.recyclerview.widget.RecyclerView) app.find("recycler_message", 0)).getAdapter()).getData();
        return (com.nornedex.app.bean.voice.Message) data.get(data.size() - 1);
    }

    static String text(AppDriver app, String id) {
        return text(app, id, 0);
    }

    /**
     * The n-th view with this id must be a TextView. Its text is turned into a String.
     */
    static String text(AppDriver app, String id, int n) {
        return String.valueOf(((TextView) app.find(id, n)).getText());
    }

    @Test
    public void createsAVoiceRoomFromTheVoiceTabAndIsInIt() {
        BackendServer.Store.User owner = signIn("13900001101", "房主甲");
        // An avatar URL is saved for the session before the app starts, and the test later reads
        // it on the seat.
        UserSession.updateNicknameAndAvatar(null, "https://media.example/defAvatar/m1@3x.png");   // the head a new user keeps
        AppDriver app = new AppDriver().start();
        app.tap("iv_voice_party", 0);
        app.tap("tv_create_room", 0);
        app.type("et_room_name", "甲的聊天室");
        // 闲聊 comes selected; 唱歌 is added to it, and both show as selected
        app.tap("唱歌", 0);
        assertTrue(app.screen(), app.find("闲聊", 0).isSelected() && app.find("唱歌", 0).isSelected());
        assertTrue(app.screen(), app.find("交友", 0).isSelected());   // the type of the tab 语音派对 opened
        app.tap("tv_room_create", 0);

        assertTrue(app.current() instanceof VoiceRoomMainActivity);
        assertEquals("甲的聊天室", text(app, "tv_room_name"));
        android.widget.ImageView background = (android.widget.ImageView) app.find("iv_room_bg", 0);
        // The room background loads asynchronously, so it is waited for, up to ten seconds, until
        // it is a BitmapDrawable.
        assertTrue(app.waitUntil(() -> background.getDrawable() instanceof android.graphics.drawable.BitmapDrawable, 10_000));
        // the owner's head shows on the seat, apart from the room's background
        android.widget.ImageView head = (android.widget.ImageView) app.find("iv_user", 0);
        // colour returns 0 until a picture is loaded, so a non-zero colour means the head has
        // loaded.
        assertTrue(app.waitUntil(() -> colour(head) != 0, 10_000));
        assertTrue(colour(head) != colour(background));
        // the owner, alone in the room, is counted online from the start
        assertTrue(app.screen(), app.waitUntil(() -> "在线：1".equals(text(app, "tv_room_user")), 10_000));
        Map<String, Object> r = room("甲的聊天室");
        assertEquals(owner.id, r.get("creatorId"));
        // Both chosen labels are stored in labelId as ids joined by a comma.
        assertEquals("1,2", r.get("labelId"));
    }

    @Test
    public void entersAPasswordRoomFromTheListTakesASeatAndChats() throws Exception {
        BackendServer.Store.User owner = signIn("13900001102", "房主乙");
        // The owner creates a room with a numeric password and then allows both applying for a
        // seat and talking directly.
        int roomId = api(owner, "POST", "/media/room/create",
                "{\"name\":\"乙的密室\",\"categoryId\":1,\"backgroundId\":1,\"password\":246810}")
                .getAsJsonObject("data").get("id").getAsInt();
        api(owner, "POST", "/media/room/set/allowTalk", "{\"roomId\":" + roomId + ",\"allowApplyTalk\":1,\"allowActivelyTalk\":1}");
        // Signing in as the guest replaces the owner's session, so the app starts as the guest.
        BackendServer.Store.User guest = signIn("13900001103", "访客丙");
        AppDriver app = new AppDriver().start();
        app.tap("iv_motion", 0);
        // the room types as tabs, the first one selected
        assertTrue(app.screen(), ((TextView) app.await("聊天", 0)).isSelected());
        assertTrue(app.screen(), app.find("电台", 0) != null);
        app.tap("乙的密室", 0);
        app.type("et_input", "111111");
        app.tap("tv_sure", 0);
        // A wrong password is refused with a toast, and the guest stays on the list.
        assertEquals("密码错误！", ShadowToast.getTextOfLatestToast());
        app.type("et_input", "246810");
        app.tap("tv_sure", 0);
        assertTrue(app.current() instanceof VoiceRoomMainActivity);
        assertEquals("乙的密室", text(app, "tv_room_name"));

        // Index 1 is the second seat.
        app.tap("iv_user", 1);
        // the seat labels show only on taken seats: read the one of the seat tapped
        assertEquals("2", String.valueOf(((TextView) ((android.view.ViewGroup) app.find("recycler_seat", 0)).getChildAt(1).findViewById(R.id.tv_identity)).getText()));
        app.tap("tv_send_message", 0);
        app.type("et_input_message", "大家好");
        app.tap("btn_send", 0);
        assertEquals("大家好", lastMessage(app).getContent());
    }

    @Test
    public void entersAPasswordRoomFoundBySearchWithAPasswordBeginningWith0() throws Exception {
        BackendServer.Store.User owner = signIn("13900001140", "房主午");
        api(owner, "POST", "/media/room/create", "{\"name\":\"午的密室\",\"categoryId\":1,\"backgroundId\":1,\"password\":12345}");
        signIn("13900001141", "访客未");
        AppDriver app = new AppDriver().start();
        app.tap("tv_search", 0);
        app.type("et_search_key", "午的");
        app.enter();
        app.tap("语音房", 0);
        app.tap("午的密室", 1);   // the row of the page 语音房 (综合's comes first)
        // the six digits the owner chose, 012345, as the hint asks
        app.type("et_input", "012345");
        app.tap("tv_sure", 0);
        assertTrue(app.screen(), app.current() instanceof VoiceRoomMainActivity);
        assertEquals("午的密室", text(app, "tv_room_name"));
    }

    @Test
    public void entersARoomWhosePasswordStartsWithZero() throws Exception {
        // the create screen keeps the password 012345 as the number 12345
        BackendServer.Store.User owner = signIn("13900001191", "房主零");
        api(owner, "POST", "/media/room/create", "{\"name\":\"零的密室\",\"categoryId\":1,\"backgroundId\":1,\"password\":12345}");
        signIn("13900001192", "访客零");
        AppDriver app = new AppDriver().start();
        app.tap("iv_motion", 0);
        app.tap("零的密室", 0);
        app.type("et_input", "012345");
        app.tap("tv_sure", 0);
        assertTrue(app.screen(), app.current() instanceof VoiceRoomMainActivity);
        assertEquals("零的密室", text(app, "tv_room_name"));
    }

    @Test
    public void theRoomListCountsOnlyTheUsersStillInTheRoom() throws Exception {
        BackendServer.Store.User owner = signIn("13900001130", "房主酉");
        api(owner, "POST", "/media/room/create", "{\"name\":\"酉的房间\",\"categoryId\":1,\"backgroundId\":1}");
        String channel = String.valueOf(room("酉的房间").get("channelId"));
        BackendServer.Store.User guest = signIn("13900001131", "听众戌");
        // The guest asks for a token for the room's channel, as a joining member's app would,
        // before its client joins.
        api(guest, "GET", "/agora/user/token?channel=" + channel, null);
        signIn("13900001132", "访客亥");
        AppDriver app = new AppDriver().start();
        app.tap("iv_motion", 0);
        app.tap("酉的房间", 0);
        assertTrue(app.current() instanceof VoiceRoomMainActivity);
        // The guest joins the signalling channel with role 3 and seat -1, alongside the signed-in
        // visitor.
        otherMember(app, channel, guest, 3, -1);
        app.back();
        // Back opens the exit popup, and tv_exit leaves the room.
        app.tap("tv_exit", 0);
        assertTrue(!(app.current() instanceof VoiceRoomMainActivity));
        app.back();
        app.tap("iv_motion", 0);
        // Only the guest is counted: the visitor who left no longer is.
        assertEquals("1", text(app, "tv_room_user_count"));   // the guest; the user who left counts no more
    }

    static void coins(BackendServer.Store.User u, int soundCoin) {
        Map<String, Object> a = new java.util.LinkedHashMap<>();
        a.put("userId", u.id);
        a.put("soundCoin", soundCoin);
        a.put("giveSoundCoin", 0);
        // Any account row for this user is removed first, so the user keeps at most one row, with
        // this balance and no given coins.
        BackendServer.STORE.table("soundCoinAccount").removeIf(r -> Integer.valueOf(u.id).equals(r.get("userId")));
        BackendServer.STORE.table("soundCoinAccount").add(a);
    }

    /** Signs in as the owner of a fresh room of this category and opens it from the room list, as the owner does. */
    static AppDriver enterOwnRoom(String phone, String name, int category) throws Exception {
        BackendServer.Store.User owner = signIn(phone, name + "的主人");
        api(owner, "POST", "/media/room/create", "{\"name\":\"" + name + "\",\"categoryId\":" + category + ",\"backgroundId\":1}");
        AppDriver app = new AppDriver().start();
        // Category 2 rooms are karaoke rooms, listed behind iv_pk_match; every other category is
        // listed behind iv_motion.
        app.tap(category == 2 ? "iv_pk_match" : "iv_motion", 0);
        app.tap(name, 0);
        return app;
    }

    @Test
    public void ownerPublishesANoticeAndDissolvesTheRoomSeeingTheSummary() throws Exception {
        AppDriver app = enterOwnRoom("13900001105", "戊的房间", 1);
        app.tap("tv_notice_btn", 0);
        // all three notices show whole as the picker opens, and the third is picked at once
        android.view.View third = (android.view.View) app.await("上麦请先申请，谢谢配合", 0).getParent();
        android.graphics.Rect shown = new android.graphics.Rect();
        // The row must be fully visible: the visible rect exists and is as tall as the row.
        assertTrue(app.screen(), third.getLocalVisibleRect(shown) && shown.height() == third.getHeight());
        app.tap("上麦请先申请，谢谢配合", 0);
        // The check mark sits in the third notice's row, since opening the picker chose it.
        assertTrue(app.screen(), app.find("iv_checked", 0).getParent() == third);
        // a tap on the second notice's words chooses it: it shows whole, so the tap goes to its row
        app.tap("本房间禁止刷屏，文明发言", 0);
        assertTrue(app.screen(), app.find("iv_checked", 0).getParent() == app.find("本房间禁止刷屏，文明发言", 0).getParent());
        app.tap("btn_publish_notice", 0);
        Map<String, Object> r = room("戊的房间");
        assertEquals("本房间禁止刷屏，文明发言", r.get("noticeContent"));

        app.tap("iv_more", 0);
        app.tap("tv_gift_effect", 0);
        app.back();
        app.tap("iv_more", 0);   // the menu opens again telling the gift effects are off
        assertEquals("关闭特效", text(app, "tv_gift_effect"));
        app.tap("tv_room_dismiss", 0);
        app.tap("tv_sure", 0);
        assertTrue(app.current() instanceof com.nornedex.app.ui.voiceroom.VoiceRoomCloseActivity);
        // The map read before dismissing now holds status 0: dissolving closes the same stored
        // row.
        assertEquals(0, r.get("status"));
        assertEquals("戊的房间的主人", text(app, "tv_user_name"));
        // Only the owner was in the room, so the summary counts one person.
        assertEquals("1人", text(app, "tv_room_member"));
    }

    /**
     * The client made by the latest otherMember call. signal sends through it, and a later
     * otherMember call replaces it.
     */
    static io.agora.rtm.RtmClient memberClient;

    /** Another member's client in the room's signalling channel: it joins and tells the room who it is and where it sits. */
    static io.agora.rtm.RtmChannel otherMember(AppDriver app, String channelId, BackendServer.Store.User u, int role, int seat) throws Exception {
        // The listeners do nothing: the member only sends and never reacts to what it receives.
        io.agora.rtm.RtmClient client = io.agora.rtm.RtmClient.createInstance(app.current(), "member", new io.agora.rtm.RtmClientListener() {
            public void onConnectionStateChanged(int state, int reason) {
            }

            public void onMessageReceived(io.agora.rtm.RtmMessage message, String peerId) {
            }
        });
        memberClient = client;
        // The member logs in under the user's id as text, so its messages come from that id.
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
        // The announcement as a JSON string. For id 7 named 听众子, role 3 and seat -1 it reads
        // {"member":{"userId":"7","name":"听众子","role":3},"seat":-1,"muted":false}.
        String state = "{\"member\":{\"userId\":\"" + u.id + "\",\"name\":\"" + u.nickName + "\",\"role\":" + role
                + "},\"seat\":" + seat + ",\"muted\":false}";
        JsonObject m = new JsonObject();
        // It is wrapped in an envelope of type 1000, with the state as its content and the
        // sender's id.
        m.addProperty("messageType", 1000);
        m.addProperty("content", state);
        m.addProperty("sendId", String.valueOf(u.id));
        channel.sendMessage(client.createMessage(m.toString()), null);
        app.settle();
        return channel;
    }

    /** A signal as the room manager sends it, from that member's channel. */
    static void signal(AppDriver app, io.agora.rtm.RtmChannel channel, int type, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("messageType", type);
        m.addProperty("content", content);
        // Unlike the announcement, this envelope carries no sendId.
        channel.sendMessage(memberClient.createMessage(m.toString()), null);
        app.settle();
    }

    static com.nornedex.app.ui.voiceroom.manager.VoiceRoomManager manager() {
        return com.nornedex.app.ui.voiceroom.manager.VoiceRoomManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
    }

    static int coinsOf(BackendServer.Store.User u) {
        for (Map<String, Object> a : BackendServer.STORE.table("soundCoinAccount")) {
            // The balance is the sum of soundCoin and giveSoundCoin, or -1 when the user has no
            // account row.
            if (Integer.valueOf(u.id).equals(a.get("userId"))) return (int) a.get("soundCoin") + (int) a.get("giveSoundCoin");
        }
        return -1;
    }

    @Test
    public void buysAPrettyNumberWithSoundCoinsAndSeesItInMyRoom() {
        BackendServer.Store.User u = signIn("13900001110", "买家癸");
        coins(u, 150);
        AppDriver app = new AppDriver().start();
        app.tap("iv_voice_party", 0);
        app.tap("tv_mine", 0);
        app.tap("tv_buy_pretty_no", 0);
        app.tap("123456(7天)", 0);
        app.tap("btn_buy", 0);
        // 123456 for 7 days costs more than the 150 coins, so the purchase is refused with a
        // toast.
        assertEquals("声币不足，请前往充值", ShadowToast.getTextOfLatestToast());
        app.back();
        app.tap("tv_buy_pretty_no", 0);
        app.tap("100001(1天)", 0);
        app.tap("btn_buy", 0);
        // 150 − 100 = 50, so 100001 for one day cost 100 coins and is shown as the room's number.
        assertEquals(50, coinsOf(u));
        assertEquals("100001", text(app, "tv_room_no"));
    }

    @Test
    public void ownerAcceptsASeatApplicationAndAllowsDirectTalk() throws Exception {
        BackendServer.Store.User guest = BackendServer.STORE.userForPhone("13900001112");
        // The guest never signs in to the app. Only the nickname is set, for the manage list to
        // show.
        guest.nickName = "听众子";
        AppDriver app = enterOwnRoom("13900001111", "子的房间", 1);
        io.agora.rtm.RtmChannel ch = otherMember(app, String.valueOf(room("子的房间").get("channelId")), guest, 3, -1);
        // After this type-9 signal carrying the guest's id, sent from the guest's channel, the
        // seat-management list shows the guest.
        signal(app, ch, 9, String.valueOf(guest.id));

        app.tap("iv_bottom_more", 0);
        app.tap("tv_lianmai_manage", 0);
        assertEquals("听众子", text(app, "tv_nick_name"));
        app.tap("bltv_agree", 0);
        // Agreeing puts the guest on seat index 1, next to the owner.
        assertEquals(1, manager().getChannelData().indexOfSeatArray(String.valueOf(guest.id)));
        // the closed popup's pages go with it
        assertTrue(((androidx.fragment.app.FragmentActivity) app.current()).getSupportFragmentManager().getFragments()
                .stream().noneMatch(f -> f instanceof com.nornedex.app.ui.voiceroom.fragment.ApplyForWheatFragment));

        app.tap("iv_bottom_more", 0);
        app.tap("tv_lianmai_manage", 0);
        app.tap("连麦设置", 0);
        app.tap("switch_direct_lian_mai", 0);
        // Switching direct talk on sets the room's allowActivelyTalk to 1 in the store.
        assertEquals(1, room("子的房间").get("allowActivelyTalk"));
        // 申请连麦 opens on: the first tap turns it off
        app.tap("switch_apply_lian_mai", 0);
        assertEquals(0, room("子的房间").get("allowApplyTalk"));
    }

    @Test
    public void leavingARoomRecommendsTheOpenRooms() throws Exception {
        AppDriver app = enterOwnRoom("13900001150", "荐的房间", 1);
        app.back();
        // Backing out of the room opens the exit popup; its root is two parents above tv_exit.
        android.view.View popup = (android.view.View) app.find("tv_exit", 0).getParent().getParent();
        android.view.View tip = popup.findViewById(R.id.tv_tip);
        androidx.recyclerview.widget.RecyclerView rooms = popup.findViewById(R.id.recycler);
        // The recommended open rooms load after the popup shows, so the test waits for a
        // non-empty, visible list; the tip is then gone.
        assertTrue(app.screen(), app.waitUntil(() -> rooms.getVisibility() == android.view.View.VISIBLE && rooms.getAdapter().getItemCount() > 0, 10_000));
        assertEquals(android.view.View.GONE, tip.getVisibility());
    }

    @Test
    public void ownerOpensScoringPayingItsCostAndSetsTheItems() throws Exception {
        AppDriver app = enterOwnRoom("13900001113", "丑的房间", 1);
        BackendServer.Store.User owner = BackendServer.STORE.userForPhone("13900001113");
        // The owner starts with 80 coins.
        coins(owner, 80);
        app.tap("iv_bottom_more", 0);
        app.tap("tv_component_library", 0);
        app.tap("switch_score_component", 0);
        app.tap("btn_accept", 0);
        // 80 − 30 = 50 is what turning scoring on cost.
        assertEquals(30, coinsOf(owner));
        assertEquals(1, room("丑的房间").get("isMatch"));
        app.type("blet_score", "音准");
        // a weight past 100 typed into the empty field is refused: the field is emptied again
        app.type("blet_weight", "150");
        // 150 is over 100, so the field is emptied rather than keeping it.
        assertEquals("", text(app, "blet_weight"));
        app.type("blet_weight", "100");
        app.tap("rtv_save", 0);
        // The newest grade item must be the one just saved, tied to this room's id.
        Map<String, Object> item = BackendServer.STORE.table("mediaRoomGradeItem").get(BackendServer.STORE.table("mediaRoomGradeItem").size() - 1);
        assertEquals("音准", item.get("itemName"));
        assertEquals(room("丑的房间").get("id"), item.get("mediaRoomId"));
    }

    @Test
    public void ownerQueuesTwoSongsInTheKaraokeRoomAndSingsTheFirstWithLyricsToItsEnd() throws Exception {
        // the singer's seat ripples all song long: frames come as time passes, not on their own
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        AppDriver app = enterOwnRoom("13900001114", "寅的K歌房", 2);
        assertTrue(app.current() instanceof com.nornedex.app.ui.voiceroom.KaraokeRoomMainActivity);
        app.tap("layout_number_song", 0);
        app.tap("推荐歌曲", 0);
        // after a search and a move to another tab, back closes the popup and the room stays
        app.type("et_search_key", "晴天");
        app.enter();
        app.tap("已点", 0);
        app.back();
        assertNull(app.screen(), app.find("recycler_song", 0));
        assertTrue(app.screen(), app.find("tv_exit", 0) == null && app.current() instanceof com.nornedex.app.ui.voiceroom.KaraokeRoomMainActivity);
        app.tap("layout_number_song", 0);
        app.tap("推荐歌曲", 0);
        app.tap("bltv_song", 0);
        // The same index is tapped twice, and the two taps queue two different songs: 晴天 and then
        // 小幸运.
        app.tap("bltv_song", 0);
        app.tap("已点", 0);
        assertEquals("晴天", text(app, "tv_song_title", 0));
        assertEquals("小幸运", text(app, "tv_song_title", 1));
        app.back();
        // The button counts the two queued songs.
        assertEquals("点歌·2", text(app, "rtv_number_song"));
        assertTrue(app.waitUntil(() -> app.find("lrcView", 0) != null, 10_000));
        java.util.List<Map<String, Object>> clicked = BackendServer.STORE.table("karaokeRoomClicked");
        // The two rows added last are the two songs, and the earlier one is 晴天, waiting with
        // status 0.
        Map<String, Object> first = clicked.get(clicked.size() - 2);
        assertEquals(room("寅的K歌房").get("id"), first.get("roomId"));
        assertEquals(0, first.get("status"));
        // a third song pinned goes next, after the song being sung
        app.tap("layout_number_song", 0);
        app.tap("推荐歌曲", 0);
        // Index 2 is 平凡之路, added as a third song and then pinned.
        app.tap("bltv_song", 2);
        app.tap("已点", 0);
        app.tap("iv_stic", 0);
        // Pinned, it moves to second place, right after the song being sung.
        assertTrue(app.screen(), app.waitUntil(() -> "平凡之路".equals(text(app, "tv_song_title", 1)), 10_000));
        assertEquals("晴天", text(app, "tv_song_title", 0));
        app.back();
        // the first song (30 s) is sung to its end, reported as sung, and the next comes up
        assertTrue(app.waitUntil(() -> "点歌·2".equals(text(app, "rtv_number_song")), 60_000));
        assertEquals(1, first.get("status"));
        // The row added last, 平凡之路, is still waiting.
        assertEquals(0, clicked.get(clicked.size() - 1).get("status"));
    }

    @Test
    public void theRoomComesBackWhenTurnedWithItsComponentLibraryOpen() throws Exception {
        AppDriver app = enterOwnRoom("13900001160", "转的房间", 1);
        app.tap("iv_bottom_more", 0);
        app.tap("tv_component_library", 0);
        app.current().recreate();   // the phone turns: the screen is made again with the pages it held
        app.settle();
        assertTrue(app.screen(), app.current() instanceof VoiceRoomMainActivity);
        app.tap("iv_bottom_more", 0);
        app.tap("tv_component_library", 0);
        assertTrue(app.screen(), app.find("switch_score_component", 0).isShown());
    }

    @Test
    public void theKaraokeRoomComesBackWhenTurnedWithItsSongListOpen() throws Exception {
        AppDriver app = enterOwnRoom("13900001161", "转的K歌房", 2);
        app.tap("layout_number_song", 0);
        // The karaoke room is recreated with its song list open.
        app.current().recreate();
        app.settle();
        assertTrue(app.screen(), app.current() instanceof com.nornedex.app.ui.voiceroom.KaraokeRoomMainActivity);
        app.tap("layout_number_song", 0);
        app.tap("推荐歌曲", 0);
        assertEquals("晴天", text(app, "tv_song_title", 0));
    }

    @Test
    public void minimisesTheRoomToTheFloatingWindowAndLeavesFromIt() throws Exception {
        AppDriver app = enterOwnRoom("13900001115", "卯的房间", 1);
        android.app.Activity room = app.current();
        app.tap("iv_zoom_small", 0);
        assertTrue(app.find("iv_head", 0).isShown());
        // the room's task goes behind the app's: the page under it shows
        assertTrue(app.current() instanceof com.nornedex.app.ui.main.MainActivity);
        // The room runs in its own task, apart from the app's page now in front.
        assertTrue(room.getTaskId() != app.current().getTaskId());
        assertNull(app.find("iv_zoom_small", 0));
        app.tap("iv_close", 0);
        assertTrue(app.current() instanceof com.nornedex.app.ui.main.MainActivity);
        // Closing from the floating window finishes the room's activity.
        assertTrue(room.isFinishing() || room.isDestroyed());
        assertNull(app.find("iv_head", 0));
    }

    @Test
    public void comesBackIntoTheMinimisedRoomFromTheFloatingWindow() throws Exception {
        AppDriver app = enterOwnRoom("13900001119", "午的房间", 1);
        android.app.Activity room = app.current();
        app.tap("iv_zoom_small", 0);
        app.tap("iv_head", 0);
        // Tapping the head brings back the very same activity instance, not a new one.
        assertTrue(app.current() == room);
        assertNull(app.find("iv_head", 0));
        assertEquals("午的房间", text(app, "tv_room_name"));
    }

    @Test
    public void theMinimisedKaraokeRoomHidesItsFloatingWindowWhileTheAppIsInTheBackground() throws Exception {
        AppDriver app = enterOwnRoom("13900001120", "未的K歌房", 2);
        android.app.Activity room = app.current();
        app.tap("iv_zoom_small", 0);
        assertTrue(app.current() instanceof com.nornedex.app.ui.main.MainActivity);
        app.home();
        // While the app is in the background, the floating head is hidden.
        assertNull(app.find("iv_head", 0));
        app.returnToApp();
        app.tap("iv_head", 0);
        assertTrue(app.current() == room);
    }

    @Test
    public void singerTunesTheKaraokeSoundEffectAndTrack() throws Exception {
        AppDriver app = enterOwnRoom("13900001121", "申的K歌房", 2);
        app.tap("iv_karaoke_config", 0);
        // The dialog opens with the voice at 90% and the 默认 effect chosen.
        assertEquals("人声\n90%", text(app, "tv_human_voice"));
        assertTrue(app.find("默认", 0).isSelected());
        app.drag("seek_human_sound", 1f);
        assertEquals("人声\n100%", text(app, "tv_human_voice"));
        // shown again, the thumb stands where the fill ends, and a drag moves it
        app.back();
        app.tap("iv_karaoke_config", 0);
        android.widget.SeekBar bar = (android.widget.SeekBar) app.find("seek_human_sound", 0);
        for (float f : new float[] {1f, 0.5f}) {
            if (f < 1) app.drag("seek_human_sound", f);
            TaskJobsTest.picture(bar);
            // The thumb's centre less the thumb offset must equal the fraction of the height less
            // both side paddings, within 2 px. For example, at 0.5 with height 200 and paddings of
            // 10 each, that is 90.
            assertEquals(f * (bar.getHeight() - bar.getPaddingLeft() - bar.getPaddingRight()), bar.getThumb().getBounds().centerX() - bar.getThumbOffset(), 2f);
        }
        app.tap("流行", 0);
        assertTrue(app.find("流行", 0).isSelected() && !app.find("默认", 0).isSelected());
        java.lang.reflect.Field preset = io.agora.rtc.RtcEngine.class.getDeclaredField("audioEffectPreset");
        preset.setAccessible(true);
        // Choosing 流行 sets the popular preset on the engine the manager holds, read through
        // reflection.
        assertEquals(io.agora.rtc.Constants.STYLE_TRANSFORMATION_POPULAR, preset.getInt(manager().getRtcEngine()));
        app.tap("sb_original", 0);
        // The original-track switch changes the mode label to 伴唱.
        assertEquals("伴唱", text(app, "tv_type"));
    }

    @Test
    public void ownerMakesAMemberAdminThenBlacklistsHimAndPinsTheRoom() throws Exception {
        BackendServer.Store.User guest = BackendServer.STORE.userForPhone("13900001118");
        guest.nickName = "听众巳";
        AppDriver app = enterOwnRoom("13900001117", "巳的房间", 1);
        // The owner starts with 120 coins; pinning the room later leaves 20, so it cost 100.
        coins(BackendServer.STORE.userForPhone("13900001117"), 120);
        // The guest never went through signIn, so a token is given by hand for the api call.
        guest.token = "t13900001118";
        BackendServer.STORE.byToken.put(guest.token, guest);
        String channel = String.valueOf(room("巳的房间").get("channelId"));
        api(guest, "GET", "/agora/user/token?channel=" + channel, null);
        otherMember(app, channel, guest, 3, -1);
        app.tap("tv_room_user", 0);
        app.tap("layout_user", 0);
        // The guest's name is the second tv_user_name on the screen.
        assertEquals("听众巳", text(app, "tv_user_name", 1));
        app.tap("tv_follow", 0);   // followed from the room: his card says so when it opens again
        app.tap("tv_invite_manage", 0);
        // adminIds is stored as a list that must now hold the guest's id.
        assertTrue(((java.util.List<?>) room("巳的房间").get("adminIds")).contains(guest.id));
        app.tap("layout_user", 0);
        assertEquals("已关注", text(app, "tv_follow"));
        app.tap("iv_more_opera", 0);
        app.tap("拉黑用户", 0);
        app.tap("tv_black_user", 0);
        assertEquals("听众巳", text(app, "tv_user_name", 1));
        app.back();

        app.tap("iv_more", 0);
        app.tap("tv_room_to_top", 0);
        app.tap("tv_sure", 0);
        assertEquals(1, room("巳的房间").get("top"));
        assertEquals(20, coinsOf(BackendServer.STORE.userForPhone("13900001117")));
    }

    @Test
    public void voiceHallShowsTheCreatePanelFromItsRoomTab() {
        signIn("13900001116", "大厅辰");
        AppDriver app = new AppDriver().start();
        // The voice hall is opened directly, with an intent.
        app.current().startActivity(new android.content.Intent(app.current(), com.nornedex.app.ui.voicehall.VoiceHallActivity.class));
        app.settle();
        app.tap("voice_room", 0);
        app.tap("tv_create_room", 0);
        assertTrue(app.find("player_bottom_comment_container", 0).isShown());
    }

    /** The colour at the middle of an image view's loaded picture, or 0 while it shows no loaded picture. */
    static int colour(android.widget.ImageView v) {
        // Returns 0 when no bitmap is shown. A loaded picture whose middle pixel is fully
        // transparent also gives 0, and so is counted as not loaded.
        if (!(v.getDrawable() instanceof android.graphics.drawable.BitmapDrawable)) return 0;
        android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) v.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void sendsAGiftToTheOwnerOnSeatAndSeesItInTheRecords() throws Exception {
        BackendServer.Store.User owner = signIn("13900001106", "房主己");
        // A relative head path is stored for the owner, for the seat to load.
        owner.headImgUrl = "head/13900001106.png";
        api(owner, "POST", "/media/room/create", "{\"name\":\"己的房间\",\"categoryId\":1,\"backgroundId\":1}");
        BackendServer.Store.User fan = signIn("13900001107", "粉丝庚");
        coins(fan, 50);
        AppDriver app = new AppDriver().start();
        app.tap("iv_motion", 0);
        app.tap("己的房间", 0);
        // From the fan's app, the owner joins the channel with role 1 on seat 0, the seat that
        // then shows the owner's head.
        otherMember(app, String.valueOf(room("己的房间").get("channelId")), owner, 1, 0);
        // the owner's head shows on the seat, apart from the room's background
        android.widget.ImageView head = (android.widget.ImageView) app.find("iv_user", 0);
        android.widget.ImageView background = (android.widget.ImageView) app.find("iv_room_bg", 0);
        assertTrue(app.waitUntil(() -> colour(head) != 0 && colour(background) != 0, 10_000));
        assertTrue(colour(head) != colour(background));

        app.tap("iv_send_gift", 0);
        // the five gifts, each its own image
        java.util.Set<Integer> gifts = new java.util.HashSet<>();
        // The five colours are collected again on each try, until all five gift images have
        // loaded.
        assertTrue(app.waitUntil(() -> {
            gifts.clear();
            for (int i = 0; i < 5; i++) gifts.add(colour((android.widget.ImageView) app.find("riv_gift", i)));
            return !gifts.contains(0);
        }, 10_000));
        // Five different middle colours show that each gift has its own image.
        assertEquals(5, gifts.size());
        app.tap("rtv_lord", 0);
        app.tap("棒棒糖", 0);
        app.tap("blv_give", 0);
        Map<String, Object> sent = BackendServer.STORE.table("mediaRoomGiftRecord").get(BackendServer.STORE.table("mediaRoomGiftRecord").size() - 1);
        assertEquals(fan.id, sent.get("userId"));
        assertEquals(owner.id, sent.get("toUserId"));
        assertEquals("棒棒糖", sent.get("name"));
        app.tap("tv_rank", 0);
        // The ranking line shows the fan's 5 coins spent on the gift.
        assertTrue(app.screen(), app.screen().contains("(page) \"粉丝庚 贡献5声币\""));
        app.back();

        app.tap("iv_send_gift", 0);
        // 50 − 5 = 45 coins remain.
        assertEquals("45", text(app, "tv_coin"));
        app.tap("tv_record_btn", 0);
        app.tap("我送出的", 0);
        assertEquals("棒棒糖", text(app, "tv_title"));
        assertEquals("送给 房主己", text(app, "tv_mark"));
        // the spend shows in 声币 → 明细 → 消耗
        app.back();
        // The room is minimised so that the app's tabs can be reached while it stays open.
        app.tap("iv_zoom_small", 0);
        app.tap("layout_tab_group", 0);
        app.tap("语音房", 0);
        app.tap("layout_rank", 0);   // the voice tab's 排行 counts the gifts of every room
        assertTrue(app.screen(), app.screen().contains("(page) \"粉丝庚 贡献5声币\""));
        app.back();
        app.tap("layout_tab_mine", 0);
        app.tap("iv_voice_coin_btn", 0);
        app.tap("明细", 0);
        app.tap("消耗", 0);
        assertTrue(app.screen(), app.find("送出礼物棒棒糖", 0) != null);
        assertEquals("-5", text(app, "tv_coin_num"));
    }

    @Test
    public void giftGridShowsTheGiftsPastItsFirstPage() {
        java.util.List<Map<String, Object>> gifts = BackendServer.STORE.table("mediaRoomGift");
        java.util.List<Map<String, Object>> added = new java.util.ArrayList<>();
        // Pads the gift table to 13 with copies of the first gift under new ids and names. With 5
        // gifts stored, ids 6 to 13 are added; with 13 or more, none are.
        for (int i = gifts.size() + 1; i <= 13; i++) {
            Map<String, Object> g = new java.util.LinkedHashMap<>(gifts.get(0));
            g.put("id", i);
            g.put("name", "礼物" + i);
            added.add(g);
        }
        gifts.addAll(added);
        try {
            signIn("13900001132", "房主礼");
            AppDriver app = new AppDriver().start();
            app.tap("iv_voice_party", 0);
            app.tap("tv_create_room", 0);
            app.type("et_room_name", "礼物多的房");
            app.tap("tv_room_create", 0);
            app.tap("iv_send_gift", 0);
            androidx.recyclerview.widget.RecyclerView grid = (androidx.recyclerview.widget.RecyclerView) app.await("recycler_apply_for_wheat", 0);
            // The grid is scrolled to its last item, so gifts past the first page are bound.
            grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);   // to the grid's end
            assertTrue(app.screen(), app.await("礼物13", 0) != null);
        } finally {
            // The added gifts are removed even if the test fails, so later tests see the original
            // list.
            gifts.removeAll(added);
        }
    }

    @Test
    public void createsARoomOnABackgroundShownFreeWithoutCoins() {
        signIn("13900001131", "房主免");
        AppDriver app = new AppDriver().start();
        app.tap("iv_voice_party", 0);
        app.tap("tv_create_room", 0);
        app.type("et_room_name", "免费背景房");
        // The second 免费 label on the create screen is chosen.
        app.tap("免费", 1);
        app.tap("tv_room_create", 0);
        assertTrue(app.screen(), app.current() instanceof VoiceRoomMainActivity);
        // The background chosen has id 2, and the room is created without any coins.
        assertEquals(2, room("免费背景房").get("backgroundId"));
    }
}
