/*
 * Robolectric tests that drive the app through its older task home page, talking to a
 * BackendServer started in the same JVM on the port taken from ApiManager.baseUrl. The user under
 * test signs in through the app's own screens with login. Other users act directly over HTTP:
 * token signs in through /login/send and /login/sms, reading the SMS code from
 * BackendServer.STORE, and task posts to /task/create and reads the new id from the reply. Each
 * test seeds its tasks before calling taskHome, so the rows already exist when the page first
 * loads, and each test uses its own phone numbers in the shared store.
 */
package com.nornedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.ui.main.MainActivity;

import com.nornedex.app.ui.task.TaskCreateActivityNew;
import com.nornedex.app.ui.task.TaskDetailActivity;
import com.nornedex.app.ui.task.TaskRecommendActivity;
import com.nornedex.app.ui.task.TaskTableTypeActivity;
import com.nornedex.app.ui.task.TaskThirdFragment;
import com.nornedex.app.ui.task.TaskTopicActivity;
import com.nornedex.app.ui.task.TaskTopicDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;

/** The older task home: its page, topics, type lists and recommendations. */
@RunWith(RobolectricTestRunner.class)
public class OldTaskJobsTest {

    /**
     * Runs before every test. ClickUtils keeps lastClickTime in a static field, so it is reset
     * through reflection on the static field (hence the null target) to start each test from zero.
     * The server is then started on the app's port, and an IOException is taken to mean it is
     * already listening from an earlier test.
     */
    @Before
    public void clickGuard() throws Exception {
        java.lang.reflect.Field last = com.nornedex.app.util.ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        try {
            // other users publish tasks before this user's app starts
            BackendServer.start(java.net.URI.create(ApiManager.baseUrl).getPort());
        } catch (java.io.IOException e) {
            // already serving
        }
    }

    /** Starts the app and signs in with an SMS code, naming a new user. */
    static AppDriver login(String phone) {
        // The SMS code is read from the store only after submit_btn, once the app has asked for
        // it, and assertNotNull carries app.screen() so a failure prints the screen. The naming
        // form is filled only when it shows; its name is 用户 plus the phone from index 7 on, which
        // for an 11-digit number is its last four digits.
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
        // Paths start with "/", and baseUrl is joined directly to bare paths elsewhere in these
        // tests, so substring(1) drops the leading slash: "/task/create" becomes baseUrl +
        // "task/create".
        HttpURLConnection c = (HttpURLConnection) new URL(ApiManager.baseUrl + path.substring(1)).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // A status of 400 or more is read from the error stream, so a failing call returns its
        // error body to the caller instead of throwing from getInputStream.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Signs another user in at the backend and returns their token. */
    static String token(String phone) throws Exception {
        // The code is taken as element 0 of the store's array for the phone. The regex keeps only
        // the token value: a reply holding "token":"abc" yields abc, and because the leading .* is
        // greedy, the last such key wins. If nothing matches, replaceAll returns the whole body
        // unchanged.
        http("POST", "/login/send", null, "{\"phone\":\"" + phone + "\"}");
        String code = BackendServer.STORE.smsCodes.get(phone)[0];
        return http("POST", "/login/sms", null, "{\"phone\":\"" + phone + "\",\"code\":\"" + code + "\"}")
                .replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
    }

    /** Another user publishes a free task of a type (1 lyric, 2 composition...) under a topic and gets its id. */
    static int task(String ownerPhone, String name, int type, int topic) throws Exception {
        String t = http("POST", "/task/create", token(ownerPhone), "{\"name\":\"" + name
                + "\",\"type\":" + type + ",\"topic\":" + topic + ",\"opSpec\":1,\"dateSpec\":4,\"intro\":\"一首情歌\"}");
        // The lazy ^.*? picks the first "id": followed by digits, e.g. {"data":{"id":42,...}}
        // gives 42. A reply with no id leaves the whole body for parseInt, which throws and fails
        // the test.
        return Integer.parseInt(t.replaceAll("^.*?\"id\":(\\d+).*$", "$1"));
    }

    /** Signs in and shows the older task home page, which nothing in the app hosts, over the main screen. */
    static AppDriver taskHome(String phone) {
        // commitNow attaches the fragment synchronously into android.R.id.content, on top of
        // MainActivity's own views, before settle lets its loading finish.
        AppDriver app = login(phone);
        ((FragmentActivity) app.current()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TaskThirdFragment.newInstance()).commitNow();
        app.settle();
        return app;
    }

    /** The names of the task rows shown. */
    static java.util.List<String> taskNames(AppDriver app) {
        // Each row is looked up again by index until find returns null, so the list holds every
        // tv_task_name view found, in index order.
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; app.find("tv_task_name", i) != null; i++) {
            names.add(((TextView) app.find("tv_task_name", i)).getText().toString());
        }
        return names;
    }

    @Test
    public void taskHomeCountsAndRanksTasks() throws Exception {
        // Both tasks belong to one owner. A second user submits once to the lyric task, so it has
        // exactly one submission, and a third user views the page. The total is only checked to be
        // at least 2 because the shared store may still hold tasks from other tests.
        task("13900200001", "城市民谣作曲", 2, 1);
        int id = task("13900200001", "春天的歌词", 1, 1);
        http("POST", "/task/apply/quickCreate", token("13900200002"),
                "{\"taskId\":" + id + ",\"name\":\"春雨\",\"lyricContent\":\"细雨落下\"}");
        AppDriver app = taskHome("13900200003");
        int total = Integer.parseInt(((TextView) app.find("tv_task_count", 0)).getText().toString());
        assertTrue(app.screen(), total >= 2);
        assertEquals(app.screen(), "当前投稿:1份", ((TextView) app.find("tv_task_apply_count", 0)).getText().toString());
        // The most submitted task leads the rank and opens its detail.
        app.tap("tv_task_apply_count", 0);
        assertTrue(app.screen(), app.current() instanceof TaskDetailActivity);
        assertNotNull(app.screen(), app.find("标题：春天的歌词", 0));
    }

    @Test
    public void topicShowsItsTasks() throws Exception {
        // The two tasks share a type but sit under topics 2 and 3. The list under 翻唱 and 求演唱 must
        // equal exactly the first name, so the topic-3 task must not show there.
        task("13900200011", "翻唱一首老歌", 3, 2);
        task("13900200011", "配音找人唱", 3, 3);
        AppDriver app = taskHome("13900200012");
        app.tap("layout_task_topic", 0);
        assertTrue(app.screen(), app.current() instanceof TaskTopicActivity);
        app.tap("翻唱", 0);
        assertTrue(app.screen(), app.current() instanceof TaskTopicDetailActivity);
        app.tap("求演唱", 0);
        assertEquals(app.screen(), java.util.Arrays.asList("翻唱一首老歌"), taskNames(app));
    }

    @Test
    public void typeListNewestAndMostLiked() throws Exception {
        // The liked task is published first and the other one second, and one like comes from
        // another user. So the newest-first page leads with the later task, while the hot page
        // leads with the liked one.
        int liked = task("13900200021", "被点赞的曲子", 2, 1);
        task("13900200021", "新发布的曲子", 2, 1);
        http("POST", "/like/task/create", token("13900200022"), "{\"targetId\":" + liked + "}");
        AppDriver app = taskHome("13900200023");
        app.tap("iv_task_beg_composition", 0);
        assertTrue(app.screen(), app.current() instanceof TaskTableTypeActivity);
        // "最新" is the first page, "热门" the second
        assertEquals(app.screen(), "新发布的曲子", ((TextView) app.find("tv_task_name", 0)).getText().toString());
        app.tap("热门", 0);
        // Both pages' lists exist at once, so the hot page's list is the second m_recycler, at
        // index 1, and its child 0 is its top row.
        android.view.ViewGroup hot = (android.view.ViewGroup) app.find("m_recycler", 1);
        assertEquals(app.screen(), "被点赞的曲子", ((TextView) hot.getChildAt(0).findViewById(R.id.tv_task_name)).getText().toString());
    }

    @Test
    public void recommendedTasks() throws Exception {
        task("13900200031", "推荐的歌词需求", 1, 1);
        AppDriver app = taskHome("13900200032");
        app.tap("layout_task_recommend", 0);
        assertTrue(app.screen(), app.current() instanceof TaskRecommendActivity);
        assertNotNull(app.screen(), app.find("推荐的歌词需求", 0));
    }

    @Test
    public void newTaskFormSendsTheUploadedBackground() throws Exception {
        // seedMyWork gives the signed-in user a work to pick, and the form is started directly
        // with extra type 1. After submit, the task row is found in the store by its name.
        AppDriver app = login("13900200041");
        SongWorkJobsTest.seedMyWork("海边的曲");
        app.current().startActivity(new android.content.Intent(app.current(), TaskCreateActivityNew.class).putExtra("type", 1));
        app.settle();
        app.tap("layout_my_work", 0);
        app.tap("海边的曲", 0);
        app.type("name", "海边的曲求词");
        app.type("intro", "为这段曲子填词");
        app.tap("tv_task_bg_choose", 0);
        SongWorkJobsTest.pick(app, "task-bg.png");
        app.tap("submit_btn", 0);
        java.util.Map<String, Object> task = BackendServer.STORE.table("task").stream()
                .filter(t -> "海边的曲求词".equals(t.get("name"))).findFirst().orElse(null);
        assertNotNull(app.screen(), task);
        String image = (String) task.get("image");
        // The stored image URL must name an object held in STORE.objects. The key is the text
        // after "/oss/", which is 5 characters long, so ".../oss/a.png" gives "a.png".
        assertTrue(image, image != null && BackendServer.STORE.objects.containsKey(image.substring(image.indexOf("/oss/") + 5)));
    }
}
