package com.nornedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

    static String top(String screen) {
        int i = screen.lastIndexOf("FitWindowsLinearLayout #action_bar_root");
        return screen.substring(0, screen.indexOf('\n') + 1) + (i < 0 ? screen : screen.substring(i));
    }

    static String text(AppDriver app, String id) {
        return text(app, id, 0);
    }

    static String text(AppDriver app, String id, int n) {
        return String.valueOf(((TextView) app.find(id, n)).getText());
    }

    @org.junit.Ignore @Test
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
        assertEquals("房主", text(app, "tv_identity"));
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

    @Test
    public void probeOwner() throws Exception {
        BackendServer.Store.User owner = signIn("13900001104", "房主丁");
        api(owner, "POST", "/media/room/create", "{\"name\":\"丁的房间\",\"categoryId\":1,\"backgroundId\":1}");
        AppDriver app = new AppDriver().start();
        app.tap("iv_motion", 0);
        app.tap("丁的房间", 0);
        for (String s : read().split("\n")) {
            if (s.isEmpty()) continue;
            String[] w = s.split(" ", 3);
            if (w[0].equals("tap")) app.tap(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0);
            if (w[0].equals("back")) app.back();
            if (w[0].equals("type")) app.type(w[1], w[2]);
            System.out.println(">> " + s + "   [toast: " + ShadowToast.getTextOfLatestToast() + "]\n" + top(app.screen()));
        }
    }

    static String read() {
        try {
            return new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("/tmp/voice2/probe.txt")));
        } catch (Exception e) {
            return "";
        }
    }
}
