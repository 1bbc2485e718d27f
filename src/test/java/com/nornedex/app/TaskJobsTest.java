/*
 * Drives the app's task and script-dubbing screens under Robolectric with AppDriver taps and
 * typing, then checks what the screens show and the rows the in-process BackendServer keeps in its
 * STORE tables. Every test first calls login with its own phone number, which walks the agreement,
 * phone, SMS-code and optional username screens and ends on MainActivity. Other users act directly
 * over HTTP with tokens from token, while freeTask publishes a task for them and applyTo finds the
 * submission to a task. pick answers the media chooser with a file written to the cache directory,
 * and picture renders a view so that drawn images can be compared.
 */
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
import com.nornedex.app.ui.task.TaskTrySingActivity;
import com.nornedex.app.util.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import backend.BackendServer;

/** Tasks and script dubbing. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // screens are drawn: the sort arrows are told apart
public class TaskJobsTest {

    @Before
    public void clickGuard() throws Exception {
        // Each test's clock starts again at 0; the fast-click guard's last tap is from the test before.
        java.lang.reflect.Field last = com.nornedex.app.util.ClickUtils.class.getDeclaredField("lastClickTime");
        // The field is private, so reflection has to lift access before it can be written.
        last.setAccessible(true);
        // A static field takes null as its receiver.
        last.setLong(null, 0);
    }

    /** Starts the app and signs in with an SMS code, naming a new user. */
    static AppDriver login(String phone) {
        // start() opens on the agreement, and tapping tv_sure accepts it, as StartTest checks,
        // before the phone form is filled.
        AppDriver app = new AppDriver().start();
        app.tap("tv_sure", 0);
        app.type("phone", phone);
        app.tap("cb_agree_protocol", 0);
        app.tap("submit_btn", 0);
        // The backend records each code it sends under the phone number, and element 0 is typed
        // back; if no code was recorded, the assertion fails with the current screen as its
        // message, showing where the flow stopped.
        String[] code = BackendServer.STORE.smsCodes.get(phone);
        assertNotNull(app.screen(), code);
        app.type("view_verification_code", code[0]);
        // When the username form appears, the name is 用户 plus the phone's last four digits:
        // substring(7) of 13900100009 gives 0009, the name a later test looks for in a take's row.
        if (app.find("et_username", 0) != null) {
            app.type("et_username", "用户" + phone.substring(7));
            app.tap("btn_save", 0);
        }
        // Whichever way the flow went, it must end on MainActivity, or the failure shows the
        // screen it stopped on.
        assertTrue(app.screen(), app.current() instanceof MainActivity);
        return app;
    }

    /**
     * Renders the view at its laid-out size into a new ARGB bitmap. With NATIVE graphics the
     * pixels are really drawn, so two pictures can be compared with sameAs. A view with zero width
     * or height makes createBitmap throw.
     */
    static Bitmap picture(android.view.View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new android.graphics.Canvas(b));
        return b;
    }

    /** Another user's call to the backend stand-in, made as their app would make it. */
    static String http(String method, String path, String token, String body) throws Exception {
        // baseUrl is expected to end in a slash, so the path's own leading slash is cut off:
        // "/task/create" is appended as "task/create".
        HttpURLConnection c = (HttpURLConnection) new URL(ApiManager.baseUrl + path.substring(1)).openConnection();
        c.setRequestMethod(method);
        // With a null token no Authorization header is sent, as the two sign-in calls need.
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        // A body is sent only when given, as UTF-8 JSON; output must be enabled before the stream
        // is opened.
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // For statuses of 400 and up the reply body is in the error stream, and getInputStream
        // would throw, so the caller still gets the backend's reply text.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Signs another user in at the backend and returns their token. */
    static String token(String phone) throws Exception {
        // The same two calls the app makes to sign in: send makes the backend record a code in
        // smsCodes, and sms trades that code for a reply holding the token.
        http("POST", "/login/send", null, "{\"phone\":\"" + phone + "\"}");
        String code = BackendServer.STORE.smsCodes.get(phone)[0];
        // The regex keeps only the token's value: a reply like {"data":{"token":"abc"}} gives abc.
        // A reply with no token field comes back unchanged.
        return http("POST", "/login/sms", null, "{\"phone\":\"" + phone + "\",\"code\":\"" + code + "\"}")
                .replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
    }

    /** Another user publishes a free task (no deposit) of a type (1 lyric, 2 composition...) and gets its id. */
    static int freeTask(String ownerPhone, String name, int type) throws Exception {
        // The owner is signed in again by token on each call. The body carries no deposit, and its
        // opSpec and dateSpec values are the ones every free task here uses.
        String t = http("POST", "/task/create", token(ownerPhone),
                "{\"name\":\"" + name + "\",\"type\":" + type + ",\"opSpec\":1,\"dateSpec\":4,\"intro\":\"一首情歌\"}");
        // The lazy .*? stops at the first "id": in the reply, so {"data":{"id":42,...}} gives 42.
        // A reply with no id is left whole, and parseInt then throws NumberFormatException.
        return Integer.parseInt(t.replaceAll("^.*?\"id\":(\\d+).*$", "$1"));
    }

    /**
     * Gives the first submission row whose taskId equals the id, or null. The stored value is
     * compared by equals with a boxed Integer, so it matches only if the table stores an Integer.
     */
    static Map<String, Object> applyTo(int task) {
        return BackendServer.STORE.table("taskApply").stream().filter(a -> a.get("taskId").equals(task)).findFirst().orElse(null);
    }

    @Test
    public void browseTasksAndOpenOne() throws Exception {
        AppDriver app = login("13900100002");
        // Another user publishes a composition task (type 2) that carries its own lyric text. The
        // signed-in user only browses it.
        http("POST", "/task/create", token("13900100001"), "{\"name\":\"夏日情歌作曲\",\"type\":2,\"opSpec\":1,\"dateSpec\":4,\"intro\":\"一首情歌\",\"lyricContent\":\"夏天的风轻轻吹\"}");
        app.tap("layout_tab_task", 0);
        assertNotNull(app.screen(), app.find("夏日情歌作曲", 0));
        app.tap("夏日情歌作曲", 0);
        assertTrue(app.screen(), app.current() instanceof TaskDetailActivity);
        assertNotNull(app.screen(), app.find("简介：一首情歌", 0));
        // Its steps, the one it stands at (taking works) checked.
        assertNotNull(app.screen(), app.find("发布需求", 0));
        assertTrue(app.screen(), app.find("tv_task_step", 1).isSelected());
        assertNotNull(app.screen(), app.find("选定作品", 0));
        // The lyric written with the task, for the composer to set, is what 所属作品 opens.
        app.tap("layout_belong", 0);
        // The lyric written with the task must show on the page that 所属作品 opened.
        assertNotNull(app.screen(), app.await("夏天的风轻轻吹", 0));
        app.back();
        // Two backs leave the lyric page and the detail page, returning to the task tab where the
        // sort and filter buttons are.
        app.back();
        // The sort panel's arrows, up and down beside each order, are told apart.
        app.tap("iv_order", 0);
        // Both arrow views are rendered, and the two bitmaps must differ somewhere. Identical
        // drawables would make sameAs true and fail the check.
        assertTrue(app.screen(), !picture(app.find("iv_hot_up", 0)).sameAs(picture(app.find("iv_hot_down", 0))));
        // Tapped again to close the sort panel before the filter panel is opened.
        app.tap("iv_order", 0);
        // The filter panel's chosen chip reads apart from the others.
        app.tap("iv_sift", 0);
        app.tap("tv_seven_day_within", 0);
        // getCurrent picks the drawable for each chip's present state, which must be a
        // ColorDrawable for the cast. The chosen chip's colour must differ from an unchosen one's.
        assertTrue(app.screen(), ((android.graphics.drawable.ColorDrawable) app.find("tv_seven_day_within", 0).getBackground().getCurrent()).getColor()
                != ((android.graphics.drawable.ColorDrawable) app.find("tv_fourteen_day_within", 0).getBackground().getCurrent()).getColor());
        app.back();
        // The tab's 更多 opens the topics drawer, a white panel over the tab.
        app.tap("tv_more", 0);
        android.view.View panel = app.await("配音", 0);
        // A 配音 text can show both on the tab and in the drawer, so the loop keeps the last match
        // found.
        for (int n = 1; app.find("配音", n) != null; n++) panel = app.find("配音", n);   // the drawer's, drawn last
        while (!(panel instanceof androidx.recyclerview.widget.RecyclerView)) panel = (android.view.View) panel.getParent();
        // The loop climbs from that text to the RecyclerView holding the drawer's items, and one
        // more step reaches the panel around it, whose background is checked.
        panel = (android.view.View) panel.getParent();
        // 0xFFFFFFFF is opaque white: the panel's background must be a plain colour drawable of
        // exactly that colour.
        assertTrue(app.screen(), panel.getBackground() instanceof android.graphics.drawable.ColorDrawable
                && ((android.graphics.drawable.ColorDrawable) panel.getBackground()).getColor() == 0xFFFFFFFF);
    }

    @Test
    public void submitAWorkWrittenOnTheSpot() throws Exception {
        AppDriver app = login("13900100003");
        // Another user publishes a lyric task (type 1) for the signed-in user to submit to.
        int task = freeTask("13900100001", "秋日歌词征集", 1);
        app.tap("layout_tab_task", 0);
        app.tap("秋日歌词征集", 0);
        app.tap("投稿", 0);
        // tv_choose_local writes a new work in the form, instead of choosing one already made.
        app.tap("tv_choose_local", 0);
        app.type("et_name", "落叶");
        app.type("et_lyric", "风吹过秋天的街");
        app.tap("layout_check", 0);
        app.tap("申请", 0);
        assertTrue(app.screen(), app.current() instanceof MyContractDetailActivity);
        // The submission is found by the new task's id, so rows from other tests can't match. It
        // must carry the name typed into et_name.
        Map<String, Object> apply = applyTo(task);
        assertEquals("落叶", apply.get("name"));
    }

    @Test
    public void submitOneOfMyWorks() throws Exception {
        AppDriver app = login("13900100016");
        int task = freeTask("13900100001", "春日歌词征集", 1);
        // Seeds a work named 我的春歌, which the work list opened by tv_choose_work is then expected
        // to offer.
        SongWorkJobsTest.seedMyWork("我的春歌");
        app.tap("layout_tab_task", 0);
        app.tap("春日歌词征集", 0);
        app.tap("投稿", 0);
        app.tap("tv_choose_work", 0);
        // Choosing the work is enough: the contract screen follows with no further form.
        app.tap("我的春歌", 0);
        assertTrue(app.screen(), app.current() instanceof MyContractDetailActivity);
        assertEquals("我的春歌", applyTo(task).get("name"));
    }

    @Test
    public void dubAScriptAndUploadIt() throws Exception {
        AppDriver app = login("13900100004");
        app.tap("iv_tab_add", 0);
        app.tap("layout_publish_script", 0);
        app.tap("剧本", 0);
        app.tap("动漫名场面", 0);
        // The title bar's 更多 opens the script's preview popup.
        app.tap("ph_more", 0);
        assertNotNull(app.screen(), app.find("举报剧本", 0));
        app.back();
        app.tap("blt_go_dub", 0);
        assertTrue(app.screen(), app.current() instanceof ScriptDubbingActivity);
        // The first tap starts the countdown.
        app.tap("layout_start_record", 0);
        // The 3-2-1 countdown runs on a timer in real time; recording starts as it ends.
        app.waitFor(4500);
        // The second tap, after the countdown and some recording, stops the recording. iv_complete
        // and tv_sure then finish it and confirm.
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
        // The dubbing row is found by the name typed at upload, so the check doesn't depend on
        // ids.
        assertTrue(BackendServer.STORE.table("dubbing").stream().anyMatch(d -> "我的名场面".equals(d.get("name"))));
    }

    @Test
    public void chooseTheWinningWork() throws Exception {
        AppDriver app = login("13900100005");
        // The task is published over HTTP, but as the app's own user: the token is the saved
        // Authorization header with "Bearer " cut off. That makes the signed-in user its owner,
        // who may choose among its submissions.
        String task = http("POST", "/task/create", Prefs.getAuthorizationHeader().substring("Bearer ".length()),
                "{\"name\":\"冬日歌词\",\"type\":1,\"opSpec\":1,\"dateSpec\":4,\"intro\":\"写雪\"}");
        int taskId = Integer.parseInt(task.replaceAll("^.*?\"id\":(\\d+).*$", "$1"));
        // A second user submits a written work to it, so there is one submission to choose.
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
        // The chosen submission is marked with selected 1 in its stored row.
        assertEquals(1, applyTo(taskId).get("selected"));
    }

    /** Answers the media chooser that the app's picker opened with a file of the given name (a picture for .png). */
    static void pick(AppDriver app, String name) throws Exception {
        // The file goes into the current activity's cache directory. A .png name gets a 40x40 PNG
        // of transparent pixels, and any other name gets 2048 zero bytes. Those bytes don't start
        // with RIFF, so VideoDeviceShadow gives such a file a length of 60 000 ms.
        java.io.File f = new java.io.File(app.current().getCacheDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            if (name.endsWith(".png")) Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            else out.write(new byte[2048]);
        }
        ((androidx.fragment.app.FragmentActivity) app.current()).getSupportFragmentManager().findFragmentByTag("PictureCommonFragment")
                .onActivityResult(0x5051, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(f)));
        // Gives the app 300 ms to take in the file, then runs whatever work is queued.
        app.waitFor(300);
        app.settle();
    }

    @Test
    public void trySingASubmittedWork() throws Exception {
        AppDriver app = login("13900100009");
        int task = freeTask("13900100007", "试唱一首", 1);
        String applied = http("POST", "/task/apply/quickCreate", token("13900100008"),
                "{\"taskId\":" + task + ",\"name\":\"春风\",\"lyricContent\":\"春风吹\"}");
        app.tap("layout_tab_task", 0);
        app.tap("试唱一首", 0);
        // The submission's reply is the failure message, so if the submission was refused, the
        // reason shows.
        assertNotNull(applied, app.find("tv_try_sing", 0));   // the submission's row on the detail screen
        app.tap("tv_try_sing", 0);
        assertTrue(app.screen(), app.current() instanceof TaskTrySingActivity);
        app.tap("layout_try_sing", 0);
        app.tap("tv_local", 0);            // a take already on the phone
        pick(app, "take.mp3");
        app.tap("tv_summit", 0);

        // The take is found in taskSing by this test's new task id.
        Map<String, Object> sing = BackendServer.STORE.table("taskSing").stream()
                .filter(s -> s.get("taskId").equals(task)).findFirst().orElse(null);
        assertNotNull(app.screen(), sing);
        assertTrue(app.screen(), app.find("tv_like_count", 0) != null && app.find("用户0009", 0) != null);   // the take's row
        app.tap("tv_comment_count", 0);
        app.tap("说点什么吧", 0);
        app.type("et_input_message", "好听");
        app.tap("btn_send", 0);
        app.tap("tv_close", 0);
        app.back();
        app.tap("tv_try_sing", 0);          // the take's row counts its comment
        // After the comment is sent, the take's row is opened again and must count exactly one
        // comment.
        assertEquals(app.screen(), "1", ((android.widget.TextView) app.find("tv_comment_count", 0)).getText().toString());
    }

    @Test
    public void createAPaidTaskAndPayItFromTheBalance() throws Exception {
        AppDriver app = login("13900100010");
        // Writes a certification row with status 3 for the signed-in user straight into the store,
        // and sets a balance of 500 for the deposit to be paid from.
        Map<String, Object> certify = new java.util.LinkedHashMap<>();
        certify.put("userId", com.nornedex.app.config.UserSession.getUserId());
        certify.put("status", 3);
        BackendServer.STORE.table("certify").add(certify);
        backend.MineRoutes.mine(com.nornedex.app.config.UserSession.getUserId()).balance = 500;
        app.tap("iv_tab_add", 0);
        app.tap("layout_publish_task", 0);   // the first tab: a composition task
        app.type("et_task_name", "为我的词谱曲");
        app.type("et_task_style", "抒情");
        app.type("et_task_composition_style", "民谣");
        app.type("et_task_intro", "一首写给家乡的歌");
        app.tap("layout_work_res", 0);
        app.tap("tv_choose_local", 0);
        app.tap("iv_add_lyric", 0);
        app.type("et_lyric", "家乡的河水静静流");
        app.tap("tv_complete", 0);
        app.tap("iv_cover_add", 0);
        pick(app, "task_cover.png");
        app.tap("layout_quality", 0);
        app.tap("普通", 0);
        app.tap("btn_complete", 0);
        app.tap("layout_time", 0);
        app.tap("7天", 0);
        app.tap("btn_complete", 0);
        app.tap("layout_check", 0);
        app.waitFor(1000);                   // taps closer than the double-tap guard count as one
        app.tap("btn_publisher", 0);

        // If no task row exists, the message adds the latest toast to the screen, which shows why
        // publishing stopped.
        Map<String, Object> task = BackendServer.STORE.table("task").stream().filter(t -> "为我的词谱曲".equals(t.get("name"))).findFirst().orElse(null);
        assertNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + app.screen(), task);
        // The deposit's order is matched by the task's orderNo. get() throws
        // NoSuchElementException if there is no such order.
        Map<String, Object> order = BackendServer.STORE.table("order").stream().filter(o -> o.get("orderNo").equals(task.get("orderNo"))).findFirst().get();
        assertEquals(0, order.get("payStatus"));   // the deposit waits for payment
        app.tap("layout_balance_pay", 0);
        app.waitFor(1000);
        app.tap("btn_pay", 0);
        // The same map read before payment now says 1, so the backend updates the order row in
        // place rather than replacing it.
        assertEquals(1, order.get("payStatus"));
        // The balance must drop by exactly the task's deposit, read as a Number. For example, a
        // deposit of 100 would leave 400. The comparison allows 0.001 for doubles.
        assertEquals(500 - ((Number) task.get("deposit")).doubleValue(), backend.MineRoutes.mine(com.nornedex.app.config.UserSession.getUserId()).balance, 0.001);
        assertTrue(app.screen(), app.current() instanceof com.nornedex.app.pay.PayResultActivity);
        // the result shows what the payment came to, nothing fixed beside it
        assertEquals("支付成功", ((android.widget.TextView) app.find("tv_status_txt", 0)).getText().toString());
        assertTrue(app.screen(), app.find("成功", 0) == null);
    }

    @Test
    public void anUnpaidTaskAsksItsOwnerToPayBeforeChoosing() throws Exception {
        AppDriver app = login("13900100011");
        // Published over HTTP as the app's own user, and its order is never paid, so the detail
        // page meets an unpaid task.
        http("POST", "/task/create", Prefs.getAuthorizationHeader().substring("Bearer ".length()),
                "{\"name\":\"待付款的需求\",\"type\":1,\"opSpec\":2,\"dateSpec\":2,\"intro\":\"押金未付\"}");
        app.tap("layout_tab_mine", 0);
        app.tap("layout_my_task", 0);
        // tv_see opens the first task in the user's list, which is the only task this user has.
        app.tap("tv_see", 0);
        assertTrue(app.screen(), app.current() instanceof TaskDetailActivity);
        app.tap("tv_apply", 0);              // 选稿
        assertTrue(app.screen(), app.find("该需求未支付，是否前往支付？", 0) != null);
        app.tap("去支付", 0);
        assertTrue(app.screen(), app.current() instanceof com.nornedex.app.ui.mine.MyTaskActivity);
    }

    @Test
    public void uploadANewScriptWithItsTwoVideos() throws Exception {
        AppDriver app = login("13900100012");
        app.tap("iv_tab_add", 0);
        app.tap("layout_publish_script", 0);
        app.tap("fab_up_dubbing_script", 0);
        assertTrue(app.screen(), app.current() instanceof com.nornedex.app.ui.script.UploadDubbingScriptActivity);
        // Here the videos, title and role are filled before the lyric. The next test fills the
        // lyric first, so both orders must open the next step.
        pickScriptVideosTitleAndRole(app);
        app.type("et_lry", "好久不见，你还好吗？");
        app.tap("blt_next_step", 0);
        assertTrue(app.screen(), app.current() instanceof com.nornedex.app.ui.script.UploadDubbingScriptNextActivity);
        app.tap("tv_exchage_cover", 0);
        app.tap("tv_choose_album", 0);
        pick(app, "script_cover.png");
        app.type("et_intro", "雨夜车站的一段对白");
        app.tap("btn_upload", 0);

        Map<String, Object> play = BackendServer.STORE.table("screenplay").stream()
                .filter(x -> "雨夜重逢".equals(x.get("name"))).findFirst().orElse(null);
        assertNotNull(app.screen(), play);
        assertEquals("旅人", play.get("role"));
        assertEquals(0, play.get("status"));   // listed once reviewed
        String video = String.valueOf(play.get("content"));
        // The content is a URL containing /oss/, and what follows it must be a key of
        // STORE.objects, so the video reached the backend's object store. For example,
        // …/oss/script/a.mp4 must have the key script/a.mp4.
        assertTrue(video, BackendServer.STORE.objects.containsKey(video.substring(video.indexOf("/oss/") + 5)));
        assertTrue(app.screen(), app.current() instanceof com.nornedex.app.ui.script.ScriptActivity);
    }

    /** The upload form's two videos, then its title 雨夜重逢 and role 旅人. */
    private void pickScriptVideosTitleAndRole(AppDriver app) throws Exception {
        app.tap("tv_origin_text", 0);
        pick(app, "origin.mp4");
        app.tap("tv_dubbing_text", 0);
        pick(app, "dubbing.mp4");
        app.tap("iv_edit_script_title", 0);
        // Title and role are both typed into the same et_input_message dialog, which btn_send
        // closes.
        app.type("et_input_message", "雨夜重逢");
        app.tap("btn_send", 0);
        app.tap("iv_edit_script_role", 0);
        app.type("et_input_message", "旅人");
        app.tap("btn_send", 0);
    }

    @Test
    public void aScriptsNextStepOpensWhenItsTextComesFirstAndItsRoleLast() throws Exception {
        AppDriver app = login("13900100018");
        app.tap("iv_tab_add", 0);
        app.tap("layout_publish_script", 0);
        app.tap("fab_up_dubbing_script", 0);
        app.type("et_lry", "好久不见，你还好吗？");
        pickScriptVideosTitleAndRole(app);
        app.tap("blt_next_step", 0);
        assertTrue(app.screen(), app.current() instanceof com.nornedex.app.ui.script.UploadDubbingScriptNextActivity);
    }

    @Test
    public void theDubbingListShowsEachDubbingWithItsTags() throws Exception {
        AppDriver app = login("13900100015");
        // The id of the first stored screenplay. The store must already hold one, or get(0)
        // throws.
        Object play = BackendServer.STORE.table("screenplay").get(0).get("screenplayId");
        for (String phone : new String[]{"13900100013", "13900100014"}) {
            // Each user dubs it under a name made from the phone's last two digits: substring(9)
            // of 13900100013 gives 13, so the name is 配音13.
            http("POST", "/screenplay/create/dubbing", token(phone), "{\"screenplayId\":" + play + ",\"name\":\"配音" + phone.substring(9)
                    + "\",\"content\":\"dubbing/" + phone + ".mp4\",\"image\":\"dubbing/" + phone + ".png\"}");
        }
        // A script of one's own has no tags yet: its dubbing is listed without any.
        String owner = token("13900100017");
        // A screenplay is created with no tags, and its own dubbing follows, to give the list a
        // row without tags.
        http("POST", "/screenplay/create", owner, "{\"name\":\"无标签剧本\",\"part\":\"台词\",\"content\":\"a.mp4\",\"original\":\"b.mp4\"}");
        Object plain = BackendServer.STORE.table("screenplay").stream().filter(x -> "无标签剧本".equals(x.get("name")))
                .findFirst().get().get("screenplayId");
        http("POST", "/screenplay/create/dubbing", owner, "{\"screenplayId\":" + plain
                + ",\"name\":\"配音17\",\"content\":\"dubbing/17.mp4\",\"image\":\"dubbing/17.png\"}");
        app.tap("iv_tab_add", 0);
        app.tap("layout_publish_script", 0);
        assertNotNull(app.screen(), app.find("配音13", 0));
        assertNotNull(app.screen(), app.find("配音14", 0));
        // With tags the name is one line at the top, the tags under it; without, two lines centred.
        android.widget.TextView tagged = (android.widget.TextView) app.find("配音13", 0);
        android.view.View row = (android.view.View) tagged.getParent();
        assertEquals(1, tagged.getMaxLines());
        assertTrue(((android.widget.RelativeLayout.LayoutParams) tagged.getLayoutParams()).getRule(android.widget.RelativeLayout.ALIGN_PARENT_TOP) != 0);
        // The tagged row must show its label_view.
        assertTrue(app.screen(), row.findViewById(R.id.label_view).isShown());
        android.widget.TextView untagged = (android.widget.TextView) app.await("配音17", 0);
        assertNotNull(app.screen(), untagged);
        assertEquals(2, untagged.getMaxLines());
        assertTrue(((android.widget.RelativeLayout.LayoutParams) untagged.getLayoutParams()).getRule(android.widget.RelativeLayout.CENTER_VERTICAL) != 0);
        // Either GONE or INVISIBLE passes; only a visible label_view fails.
        assertTrue(((android.view.View) untagged.getParent()).findViewById(R.id.label_view).getVisibility() != android.view.View.VISIBLE);
    }
}
