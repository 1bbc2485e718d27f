/*
 * Robolectric tests that drive the app through AppDriver against BackendServer. They cover search
 * and its history, voice-room search, chat and notices, the web pages' JavaScript bridges, QR
 * scans for groups and shop prizes, and the older chat screen. Each test seeds the store directly
 * or through post as another user, and calls signIn last for the user the app should run as. It
 * then asserts on views and on store rows. Each test uses its own phone numbers. The camera.image
 * and amap.location system properties are set before the app starts and cleared in finally blocks.
 */
package com.nornedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.bean.User;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.ui.group.GroupDetailNewActivity;
import com.nornedex.app.ui.group.GroupQRCodeActivity;
import com.nornedex.app.ui.web.NornedexWebActivity;
import com.nornedex.app.ui.mine.TheyActivity;
import com.nornedex.app.ui.message.Chat0Activity;
import com.nornedex.app.ui.zxing.QRCodeZxingScanActivity;
import com.nornedex.app.widget.jsbridge.WebTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SearchMessageJobsTest {
    /**
     * Takes the store's user for the phone and sets its nickname. A token "t" plus the phone is
     * assigned and registered in byToken only when the user has none, so a second call keeps the
     * first token. The token and a User with the same id and nickname are then saved to
     * UserSession.
     */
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

    /** What another user does through the backend: a POST of JSON with that user's token. */
    static void post(BackendServer.Store.User u, String path, String json) throws Exception {
        // Starts the backend on baseUrl's port, so post also works before any AppDriver has
        // started, as in searchesVoiceRoomsFromTheVoiceTab.
        try {
            BackendServer.start(java.net.URI.create(ApiManager.baseUrl).getPort());
        } catch (java.io.IOException e) {
            // already serving
        }
        // Paths are given with a leading slash and baseUrl ends in one, so substring(1) turns
        // "/group/create" into baseUrl + "group/create".
        HttpURLConnection c = (HttpURLConnection) new URL(ApiManager.baseUrl + path.substring(1)).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + u.token);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the calling test; the response body is not read.
        assertEquals(200, c.getResponseCode());
    }

    /**
     * Returns the first row whose value under key equals the given value, or null. Since equals is
     * used, the types must match: an Integer never equals a Long with the same number.
     */
    static Map<String, Object> row(String table, String key, Object value) {
        // Holds the table list's own monitor while scanning it.
        synchronized (BackendServer.STORE.table(table)) {
            for (Map<String, Object> r : BackendServer.STORE.table(table)) if (value.equals(r.get(key))) return r;
        }
        return null;
    }

    @Test
    public void searchesFromTheHomePageAndKeepsTheKeywordInHistory() {
        // The other user gets only a nickname and is never signed in, so they exist only as a
        // search target.
        BackendServer.STORE.userForPhone("13900001402").nickName = "歌手小林";
        signIn("13900001401", "搜索者");
        AppDriver app = new AppDriver().start();
        app.tap("tv_search", 0);
        app.type("et_search_key", "小林");
        app.enter();
        assertNotNull(app.find("歌手小林", 0));

        // After going back and reopening search, no results are shown, but the keyword "小林" is
        // offered again; tapping it runs the search once more.
        app.back();
        app.tap("tv_search", 0);
        assertNull(app.find("歌手小林", 0));
        app.tap("小林", 0);
        assertNotNull(app.find("歌手小林", 0));
    }

    @Test
    public void searchesVoiceRoomsFromTheVoiceTab() throws Exception {
        BackendServer.Store.User owner = signIn("13900001403", "房主");
        // The room is created through the backend as its owner before the app starts.
        post(owner, "/media/room/create", "{\"name\":\"夜谈小屋\",\"categoryId\":1,\"backgroundId\":1}");
        BackendServer.Store.User guest = signIn("13900001414", "夜猫");
        signIn("13900001404", "听众");
        AppDriver app = new AppDriver().start();
        String channel = String.valueOf(row("mediaRoom", "name", "夜谈小屋").get("channelId"));
        // Both users get a channel token and are joined as members, so the room shows a count of
        // "2". The signed-in listener never enters the room.
        for (BackendServer.Store.User u : new BackendServer.Store.User[]{owner, guest}) {   // two are in the room
            VoiceRoomJobsTest.api(u, "GET", "/agora/user/token?channel=" + channel, null);
            VoiceRoomJobsTest.otherMember(app, channel, u, 3, -1);
        }
        app.tap("iv_motion", 0);
        app.tap("layout_search", 0);
        app.type("search_key_input", "夜谈");
        app.enter();
        assertNotNull(app.find("夜谈小屋", 0));
        assertEquals("2", ((TextView) app.find("tv_room_user_count", 0)).getText().toString());
    }

    @Test
    public void chatsWithAUserThenSeesTheConversationAndDeletesANotice() {
        BackendServer.STORE.userForPhone("13900001406").nickName = "鼓手阿杰";
        BackendServer.Store.User me = signIn("13900001405", "聊天者");
        AppDriver app = new AppDriver().start();
        app.tap("tv_search", 0);
        app.type("et_search_key", "阿杰");
        app.enter();
        // Opens the found user's profile, then the message screen. The message is typed into the
        // view the driver finds by "发送消息".
        app.tap("鼓手阿杰", 0);
        app.tap("iv_message", 0);
        app.type("发送消息", "你好阿杰");
        app.tap("发送", 0);
        // Three backs return to the screen that holds iv_alarm.
        app.back();
        app.back();
        app.back();

        app.tap("iv_alarm", 0);
        assertEquals("你好阿杰", ((TextView) app.find("message", 0)).getText().toString());
        assertEquals("鼓手阿杰", ((TextView) app.find("name", 0)).getText().toString());
        assertNotNull(app.find("欢迎加入", 0));
        android.view.View notice = app.find("欢迎加入", 0);
        while (!notice.isLongClickable()) notice = (android.view.View) notice.getParent();
        notice.performLongClick();
        app.settle();
        app.tap("确定", 0); // the dialog's (the row's own button reads 查看)

        // The notice is gone from the screen, and row() finds no notice row left for this user.
        assertNull(app.find("欢迎加入", 0));
        assertNull(row("notice", "userId", me.id));
    }

    @Test
    public void aNoticeOpensItsWebPageWhoseScriptGetsTheUserAndShares() throws Exception {
        BackendServer.Store.User me = signIn("13900001407", "读者");
        AppDriver app = new AppDriver().start();
        app.tap("iv_alarm", 0);
        app.tap("actionBtn", 0);
        assertTrue(app.current() instanceof NornedexWebActivity);
        // web_view is a container; the WebView itself is its first child.
        android.view.ViewGroup x5 = (android.view.ViewGroup) app.find("web_view", 0);
        WebView page = (WebView) x5.getChildAt(0);
        assertEquals(ApiManager.baseUrl + "h5/guide", shadowOf(page).getLastLoadedUrl());
        assertTrue(app.screen(), app.screen().contains("(page) \"新手指南\"")); // the guide's own words

        // Calls the interface registered as "android" by reflection, just as page script would.
        // setAccessible lets the call succeed even when the bridge class is not public.
        Object bridge = shadowOf(page).getJavascriptInterface("android");
        Method getUserInfo = bridge.getClass().getMethod("getUserInfo");
        getUserInfo.setAccessible(true);
        String info = (String) getUserInfo.invoke(bridge);
        assertTrue(info, info.contains("\"id\":" + me.id) && info.contains(me.token));
        // A 40 by 40 PNG is written to the temp directory, and its path is passed as the share's
        // image.
        File cover = new File(System.getProperty("java.io.tmpdir"), "cover.png");
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", cover);
        Method share = bridge.getClass().getMethod("getShare", String.class);
        share.setAccessible(true);
        share.invoke(bridge, "{\"title\":\"新手指南\",\"url\":\"" + ApiManager.baseUrl + "h5/guide\",\"img\":\"" + cover + "\"}");
        app.settle();
        // The share ends in a chooser intent, which the driver's screen text lists as outside the
        // app.
        assertTrue(app.screen().contains("(outside the app) Intent { act=android.intent.action.CHOOSER"));
    }

    @Test
    public void aSiteReachedThroughALinkGetsNoSignedInUserFromTheBridge() throws Exception {
        BackendServer.Store.User me = signIn("13900001415", "搜歌者");
        AppDriver app = new AppDriver().start();
        app.tap("iv_one_key_search", 0);
        assertTrue(app.current() instanceof NornedexWebActivity);
        WebView page = (WebView) ((android.view.ViewGroup) app.find("web_view", 0)).getChildAt(0);
        Object bridge = shadowOf(page).getJavascriptInterface("android");
        Method getUserInfo = bridge.getClass().getMethod("getUserInfo");
        getUserInfo.setAccessible(true);
        // Before navigation, the bridge's user info does contain the token.
        assertTrue((String) getUserInfo.invoke(bridge), ((String) getUserInfo.invoke(bridge)).contains(me.token));
        // the user follows a link off the page: the WebView asks the app's client, then starts the new page
        String outside = "https://outside.example/page.html";
        // Replays what the WebView does for a followed link: it asks the client, then reports the
        // page start. After that, getUserInfo must no longer contain the token.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, outside);
        shadowOf(page).getWebViewClient().onPageStarted(page, outside, null);
        String info = (String) getUserInfo.invoke(bridge);
        assertTrue(info, !info.contains(me.token));
    }

    @Test
    public void scansAGroupQrCodeAndOpensTheGroup() throws Exception {
        BackendServer.Store.User me = signIn("13900001408", "扫码者");
        post(me, "/group/create", "{\"name\":\"扫码合唱团\",\"intro\":\"一起唱\",\"headImage\":\"h.png\",\"backgroundImage\":\"b.png\"}");
        Object id = row("group", "name", "扫码合唱团").get("id");
        // The QR encodes circleDetailsUrl followed by the group id. The property is set before the
        // app starts and cleared in finally, so later tests do not scan this image.
        System.setProperty("camera.image", qr(AppConfig2.circleDetailsUrl + id, "group-qr.png").getPath());
        try {
            AppDriver app = new AppDriver().start();
            app.tap("iv_scan", 0);
            assertTrue(app.current() instanceof GroupDetailNewActivity);
            assertEquals("扫码合唱团", ((TextView) app.find("group_name", 0)).getText().toString());
            // the group's QR card opens from its page
            app.tap("iv_group_qrcode", 0);
            assertTrue(app.current() instanceof GroupQRCodeActivity);
            assertEquals("扫码合唱团", ((TextView) app.find("tv_name", 0)).getText().toString());
        } finally {
            System.clearProperty("camera.image");
        }
    }

    static File qr(String text, String name) throws Exception {
        // A 300 by 300 matrix drawn pixel by pixel, black where the module is set and white
        // elsewhere. The file in the temp directory is overwritten when the same name is used
        // again.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
        File png = new File(System.getProperty("java.io.tmpdir"), name);
        ImageIO.write(img, "png", png);
        return png;
    }

    @Test
    public void aBridgePageGetsTheUserSharesAndOpensAProfile() throws Exception {
        BackendServer.Store.User other = BackendServer.STORE.userForPhone("13900001410");
        other.nickName = "贝斯手小周";
        BackendServer.Store.User me = signIn("13900001409", "网页用户");
        // The other user is given a token by hand rather than through signIn, because signIn would
        // also replace the session that belongs to "me".
        other.token = "t13900001410";
        BackendServer.STORE.byToken.put(other.token, other);
        BackendServer.STORE.table("certify").add(new java.util.HashMap<>(Map.of("userId", other.id, "status", 3)));
        // quickCreate produces a work row whose lyricId and singId are read back and reused below
        // for the second work.
        post(other, "/work/quickCreate", "{\"name\":\"低音练习曲\",\"lyricUrl\":\"低音下行\",\"compositionUrl\":\"bass.mp3\","
                + "\"singUrl\":\"bass.mp3\",\"coverImage\":\"bass.png\",\"backgroundImage\":\"bass.png\"}");   // 一键发布, as the app sends it
        Map<String, Object> parts = BackendServer.STORE.table("work").stream().filter(w -> "低音练习曲".equals(w.get("name"))).findFirst().get();
        post(other, "/work/create", "{\"name\":\"低音练唱\",\"lyricId\":" + parts.get("lyricId") + ",\"singId\":" + parts.get("singId")
                + ",\"coverImage\":\"bass.png\",\"status\":1}");   // a 词+唱 work, which opens the re-sing page
        // The group row is added directly with a fixed id and the other user as its only member.
        BackendServer.STORE.table("group").add(new java.util.HashMap<>(Map.of("id", 771411, "name", "低音部", "memberIds", java.util.List.of(other.id))));
        AppDriver app = new AppDriver().start();
        Activity main = app.current();
        main.startActivity(new Intent(main, WebTestActivity.class));
        app.settle();
        WebView page = (WebView) ((android.view.ViewGroup) app.find("webview", 0)).getChildAt(0);
        assertEquals(ApiManager.baseUrl + "h5/demo/demo6", shadowOf(page).getLastLoadedUrl());

        // what the bridge script does for WebViewJavascriptBridge.callHandler(name, data, callback)
        Object bridge = shadowOf(page).getJavascriptInterface("__nativeBridge");
        // send receives the message JSON. The native answer arrives as evaluated JavaScript that
        // carries the message's callbackId, "js_1" here.
        Method send = bridge.getClass().getMethod("send", String.class);
        send.setAccessible(true);
        send.invoke(bridge, "{\"handlerName\":\"getUserInfo\",\"callbackId\":\"js_1\"}");
        app.settle();
        String answer = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("js_1") && answer.contains(me.token) && answer.contains("网页用户"));
        File cover = new File(System.getProperty("java.io.tmpdir"), "cover.png");
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", cover);
        // The handler's data is a JSON string nested inside the message JSON, which is why its
        // quotes are escaped twice.
        send.invoke(bridge, "{\"handlerName\":\"getShare\",\"data\":\"{\\\"title\\\":\\\"排练视频\\\",\\\"url\\\":\\\""
                + ApiManager.baseUrl + "h5/demo/demo6\\\",\\\"img\\\":\\\"" + cover + "\\\"}\"}");
        app.settle();
        assertTrue(app.screen().contains("(outside the app) Intent { act=android.intent.action.CHOOSER"));

        // goToTheyActivity with the other user's id opens their profile, which lists their works
        // and their groups.
        send.invoke(bridge, "{\"handlerName\":\"goToTheyActivity\",\"data\":\"{\\\"userId\\\":" + other.id + "}\",\"callbackId\":\"js_2\"}");
        app.settle();
        assertTrue(app.current() instanceof TheyActivity);
        assertNotNull(app.find("贝斯手小周", 0));
        assertNotNull(app.find("低音练习曲", 0));
        // Tapping the work created from the lyric and the song opens NewResingActivity, which
        // credits the other user.
        app.tap("低音练唱", 0);
        assertTrue(app.current() instanceof com.nornedex.app.ui.player.NewResingActivity);
        assertEquals("创作者：贝斯手小周", ((TextView) app.find("work_author", 0)).getText().toString());
        app.back();
        app.tap("layout_group", 0);
        assertNotNull(app.find("低音部", 0));
    }

    @Test
    public void theOlderChatScreenSendsAMessage() {
        signIn("13900001411", "老聊天者");
        AppDriver app = new AppDriver().start();
        Activity main = app.current();
        main.startActivity(new Intent(main, Chat0Activity.class));
        app.settle();
        // After send, the bubble holds the text, the input is empty and no sending progress view
        // remains.
        app.type("et_content", "今晚排练");
        app.tap("btn_send", 0);
        assertEquals("今晚排练", ((TextView) app.find("chat_item_content_text", 0)).getText().toString());
        assertEquals("", ((TextView) app.find("et_content", 0)).getText().toString());
        assertNull(app.find("chat_item_progress", 0)); // sent: the progress of "sending" is gone
    }

    @Test
    public void scansAShopCodeToCollectAPrize() throws Exception {
        BackendServer.Store.User shop = BackendServer.STORE.userForPhone("13900001413");
        BackendServer.Store.User me = signIn("13900001412", "中奖者");
        // The test keeps this map to read back the changes. Its assertions only pass if the
        // backend updates this same stored object.
        Map<String, Object> prize = new java.util.LinkedHashMap<>();
        prize.put("id", 7001);
        prize.put("userId", me.id);
        prize.put("giftId", 18);
        prize.put("giftName", "专属活动礼品");
        prize.put("writeOffStatus", 0);
        BackendServer.STORE.table("prize").add(prize);
        // The scanned QR points at the shop user's homepage, and a fixed location is supplied
        // through amap.location.
        System.setProperty("camera.image", qr(AppConfig2.servicesHost + "h5/homepage.html?userId=" + shop.id, "shop-qr.png").getPath());
        System.setProperty("amap.location", "31.23,121.47");
        try {
            AppDriver app = new AppDriver().start();
            Activity main = app.current();
            // The scan screen is opened for a prize, and its giftId of 7001 matches the prize
            // row's id.
            main.startActivity(new Intent(main, QRCodeZxingScanActivity.class).putExtra("from", 3).putExtra("giftId", 7001));
            app.settle();
            // After the scan, the prize is marked 1, records the shop as merchant, and the scan
            // screen is no longer in front.
            assertEquals(1, prize.get("writeOffStatus"));
            assertEquals(shop.id, prize.get("merchantUserId"));
            assertTrue(!(app.current() instanceof QRCodeZxingScanActivity));
        } finally {
            System.clearProperty("camera.image");
            System.clearProperty("amap.location");
        }
    }
}
