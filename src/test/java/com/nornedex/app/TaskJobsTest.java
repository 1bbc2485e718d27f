package com.nornedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.ui.main.MainActivity;
import com.nornedex.app.ui.mine.MyContractDetailActivity;
import com.nornedex.app.ui.script.ScriptDubbingActivity;
import com.nornedex.app.ui.script.ScriptUploadActivity;
import com.nornedex.app.ui.script.VideoReviewActivity;
import com.nornedex.app.ui.task.TaskChooseApplyActivity;
import com.nornedex.app.ui.task.TaskDetailActivity;
import com.nornedex.app.util.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import backend.BackendServer;

/** Tasks and script dubbing (issue 10). */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {

    @Before
    public void clickGuard() throws Exception {
        // Each test's clock starts again at 0; the fast-click guard's last tap is from the test before.
        java.lang.reflect.Field last = com.nornedex.app.util.ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** Starts the app and signs in with an SMS code, naming a new user. */
    static AppDriver login(String phone) {
        AppDriver app = new AppDriver().start();
        app.tap("tv_sure", 0);
        app.type("phone", phone);
        app.tap("cb_agree_protocol", 0);
        app.tap("submit_btn", 0);
        String[] code = BackendServer.STORE.smsCodes.get(phone);
        assertNotNull(app.screen(), code);
        app.type("view_verification_code", code[0]);
        if (app.find("et_username", 0) != null) {
            app.type("et_username", "用户" + phone.substring(7));
            app.tap("btn_save", 0);
        }
        assertTrue(app.screen(), app.current() instanceof MainActivity);
        return app;
    }

    /** Another user's call to the backend stand-in, made as their app would make it. */
    static String http(String method, String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiManager.baseUrl + path.substring(1)).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Signs another user in at the backend and returns their token. */
    static String token(String phone) throws Exception {
        http("POST", "/login/send", null, "{\"phone\":\"" + phone + "\"}");
        String code = BackendServer.STORE.smsCodes.get(phone)[0];
        return http("POST", "/login/sms", null, "{\"phone\":\"" + phone + "\",\"code\":\"" + code + "\"}")
                .replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
    }

    /** Another user publishes a free task (no deposit) of a type (1 lyric, 2 composition...) and gets its id. */
    static int freeTask(String ownerPhone, String name, int type) throws Exception {
        String t = http("POST", "/task/create", token(ownerPhone),
                "{\"name\":\"" + name + "\",\"type\":" + type + ",\"opSpec\":1,\"dateSpec\":4,\"intro\":\"一首情歌\"}");
        return Integer.parseInt(t.replaceAll("^.*?\"id\":(\\d+).*$", "$1"));
    }

    static Map<String, Object> applyTo(int task) {
        return BackendServer.STORE.table("taskApply").stream().filter(a -> a.get("taskId").equals(task)).findFirst().orElse(null);
    }

    @Test
    public void browseTasksAndOpenOne() throws Exception {
        AppDriver app = login("13900100002");
        freeTask("13900100001", "夏日情歌作曲", 2);
        app.tap("layout_tab_task", 0);
        assertNotNull(app.screen(), app.find("夏日情歌作曲", 0));
        app.tap("夏日情歌作曲", 0);
        assertTrue(app.screen(), app.current() instanceof TaskDetailActivity);
        assertNotNull(app.screen(), app.find("简介：一首情歌", 0));
    }

    @Test
    public void submitAWorkWrittenOnTheSpot() throws Exception {
        AppDriver app = login("13900100003");
        int task = freeTask("13900100001", "秋日歌词征集", 1);
        app.tap("layout_tab_task", 0);
        app.tap("秋日歌词征集", 0);
        app.tap("tv_apply", 0);
        app.tap("tv_choose_local", 0);
        app.type("et_name", "落叶");
        app.type("et_lyric", "风吹过秋天的街");
        app.tap("layout_check", 0);
        app.tap("tv_apply", 1);
        assertTrue(app.screen(), app.current() instanceof MyContractDetailActivity);
        Map<String, Object> apply = applyTo(task);
        assertEquals("落叶", apply.get("name"));
    }

    @Test
    public void dubAScriptAndUploadIt() throws Exception {
        AppDriver app = login("13900100004");
        app.tap("iv_tab_add", 0);
        app.tap("layout_publish_script", 0);
        app.tap("剧本", 0);
        app.tap("动漫名场面", 0);
        app.tap("blt_go_dub", 0);
        assertTrue(app.screen(), app.current() instanceof ScriptDubbingActivity);
        app.tap("layout_start_record", 0);
        // The 3-2-1 countdown runs on a timer in real time; recording starts as it ends.
        app.waitFor(4500);
        // The device can show a frame of the mixed video, the cover the upload takes.
        Object play = BackendServer.STORE.table("screenplay").stream().filter(x -> "动漫名场面".equals(x.get("name")))
                .findFirst().get().get("screenplayId");
        ShadowMediaMetadataRetriever.addFrame(app.current().getExternalCacheDir() + "/Record/script_video_" + play + ".mp4",
                0, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        app.tap("layout_start_record", 0);
        app.tap("iv_complete", 0);
        app.tap("tv_sure", 0);
        assertTrue(app.screen(), app.current() instanceof ScriptUploadActivity);
        app.tap("下一步", 0);
        app.tap("tv_work_name", 0);
        app.type("et_input", "我的名场面");
        app.tap("tv_sure", 0);
        app.tap("btn_upload", 0);
        // The dubbing is stored and opens to be watched.
        assertTrue(app.screen(), app.current() instanceof VideoReviewActivity);
        assertNotNull(app.screen(), app.find("我的名场面", 0));
        assertTrue(BackendServer.STORE.table("dubbing").stream().anyMatch(d -> "我的名场面".equals(d.get("name"))));
    }

    @Test
    public void chooseTheWinningWork() throws Exception {
        AppDriver app = login("13900100005");
        String task = http("POST", "/task/create", Prefs.getAuthorizationHeader().substring("Bearer ".length()),
                "{\"name\":\"冬日歌词\",\"type\":1,\"opSpec\":1,\"dateSpec\":4,\"intro\":\"写雪\"}");
        int taskId = Integer.parseInt(task.replaceAll("^.*?\"id\":(\\d+).*$", "$1"));
        http("POST", "/task/apply/quickCreate", token("13900100006"),
                "{\"taskId\":" + taskId + ",\"name\":\"初雪\",\"lyricContent\":\"雪落下来\"}");
        app.tap("layout_tab_task", 0);
        app.tap("冬日歌词", 0);
        app.tap("tv_apply", 0);
        assertTrue(app.screen(), app.current() instanceof TaskChooseApplyActivity);
        app.tap("layout_check", 0);
        app.tap("cb_agree_protocol", 0);
        app.tap("tv_signed_now", 0);
        // The winner's contract opens; the submission is chosen.
        assertTrue(app.screen(), app.current() instanceof MyContractDetailActivity);
        assertEquals(1, applyTo(taskId).get("selected"));
    }
}
