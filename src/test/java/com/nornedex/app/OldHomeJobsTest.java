/*
 * Runs the app's older home, study, group and player screens under Robolectric against the
 * in-process BackendServer, whose STORE tables the tests read and seed directly. Each test signs
 * in a fresh user through login(), then reaches a screen in one of two ways: host() puts a
 * fragment over the current Activity's content, or open() starts an Activity with one int extra.
 * AppDriver then taps, types and settles, and the test checks view text, the current Activity
 * class, player state or STORE rows. call() seeds data through the backend's HTTP routes with the
 * signed-in user's token. The shared counter nextPhone varies user names and seeded keys.
 */
package com.nornedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.nornedex.app.bean.Group;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.ui.group.GroupCreateActivity;
import com.nornedex.app.ui.group.GroupProtocolFragment;
import com.nornedex.app.ui.group.GroupWorkFragment;
import com.nornedex.app.ui.group.SearchSubjectActivity;
import com.nornedex.app.ui.home.Index2Fragment;
import com.nornedex.app.ui.idea.IdeaDetailActivity;
import com.nornedex.app.ui.main.IdeaFragment;
import com.nornedex.app.ui.main.IndexFragment;
import com.nornedex.app.ui.main.MainActivity;
import com.nornedex.app.ui.player.CollapsePlayerActivity;
import com.nornedex.app.ui.study.LearningHomepageActivity;
import com.nornedex.app.ui.work.WorkCreateActivity;
import com.nornedex.app.view.publisher.TestActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** The older home, study, group and player screens, each started as Android would. */
@RunWith(RobolectricTestRunner.class)
public class OldHomeJobsTest {
    /**
     * Starts from System.nanoTime() modulo 90000, so different runs begin at different points.
     * login() advances it, and several tests read it modulo 1000 to suffix names and ids.
     */
    private static int nextPhone = (int) (System.nanoTime() % 90000);

    /** Starts the app signed in as a new user (the way in through the SMS screen is WayInJobsTest's). */
    private static AppDriver login() {
        // Because % binds tighter than +, the suffix is nextPhone modulo 10000, taken before the
        // post-increment. For example, 12345 yields the nickname suffix "2345" and leaves
        // nextPhone at 12346.
        MineJobsTest.signIn("老用户" + nextPhone++ % 10000);
        AppDriver app = new AppDriver().start();
        // host() casts the current Activity to FragmentActivity, so this check that the app opened
        // on MainActivity guards that cast. On failure, the message is the screen dump.
        assertTrue(app.screen(), app.current() instanceof MainActivity);
        return app;
    }

    /** Shows a fragment that no screen hosts over the current Activity's content, as a host would. */
    private static AppDriver host(AppDriver app, Fragment fragment) {
        ((FragmentActivity) app.current()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        // commitNow attaches the fragment synchronously. The settle afterwards gives the
        // fragment's loads time to land before the caller looks for views.
        app.settle();
        return app;
    }

    /** Starts an Activity of the app with an Intent, as Android does. */
    private static AppDriver open(AppDriver app, Class<?> screen, String key, int value) {
        // The extra is always an int under the caller's key. LearningHomepageActivity gets "from",
        // CollapsePlayerActivity gets "id", and IdeaDetailActivity gets its EXTRA_TASK_ID.
        app.current().startActivity(new Intent(app.current(), screen).putExtra(key, value));
        app.settle();
        return app;
    }

    private static String text(AppDriver app, String id) {
        // Takes the first view AppDriver finds for the id and reads it as a TextView. A missing
        // view fails with a NullPointerException, and a non-text view fails with a
        // ClassCastException.
        return ((TextView) app.find(id, 0)).getText().toString();
    }

    /**
     * Scans from the end, so the most recently added matching row wins. This matters when several
     * runs have created rows with the same name. The lock on the list keeps the index walk
     * consistent. It returns null when nothing matches, and value must not be null because
     * value.equals is called on it.
     */
    private static Map<String, Object> row(String table, String key, Object value) {
        List<Map<String, Object>> all = BackendServer.STORE.table(table);
        synchronized (all) {
            for (int i = all.size() - 1; i >= 0; i--) if (value.equals(all.get(i).get(key))) return all.get(i);
        }
        return null;
    }

    /**
     * Hosts Index2Fragment and checks several things in turn. The event banner shows the event
     * name. The second chart tab lists the newest published work first. The event's own page
     * offers the sing button, which starts ActiveResingActivity.
     */
    @Test
    public void olderHomeFeedShowsThePageJson() {
        AppDriver app = host(login(), new Index2Fragment());
        assertEquals("海边翻唱会", text(app, "sing_name"));   // the operators' running event
        // the hot-music chart "最新" starts with the newest published work
        app.tap("rb_title2", 0);
        // The expected name comes from the live STORE rather than a fixed string, so the test
        // still holds after other tests publish works.
        assertEquals(newestWork(), text(app, "tv_nameSing"));
        app.tap("sing_name", 0); // the event's own page, with the button that sings its song
        assertTrue(app.screen(), app.screen().contains("(page button) \"我要唱\""));
        app.tap("我要唱", 0);
        assertEquals(app.screen(), "com.nornedex.app.ui.sing.ActiveResingActivity", app.current().getClass().getName());
    }

    /**
     * Keeps only rows whose mineState equals Integer 0, so a Long 0 or a missing key is skipped.
     * Among those it picks the highest id. With qualifying ids 3 and 7, the name of row 7 is
     * returned. It throws a NullPointerException if no row qualifies.
     */
    private static String newestWork() {
        Map<String, Object> newest = null;
        for (Map<String, Object> w : BackendServer.STORE.table("work")) {
            if (Integer.valueOf(0).equals(w.get("mineState")) && (newest == null || (int) w.get("id") > (int) newest.get("id"))) newest = w;
        }
        return (String) newest.get("name");
    }

    @Test
    public void plazaTabListsPublishedWorks() {
        AppDriver app = host(login(), new Index2Fragment());
        app.tap("广场", 0);
        // The plaza tab must show the same newest work that newestWork() computes from the store.
        assertNotNull(app.screen(), app.find(newestWork(), 0));
        assertNotNull(app.screen(), app.find("古风创作随您听", 0));   // the search box heads the list
    }

    @Test
    public void olderIndexRecommendsWorks() {
        AppDriver app = host(login(), new IndexFragment());
        // the first row of "love China" and the first of the recommend list hold it; the recommend list opens the player
        app.tap("夜空中的歌", 1);
        assertEquals(app.screen(), "com.nornedex.app.ui.player.PlayerActivity", app.current().getClass().getName());
    }

    @Test
    public void aSiteReachedThroughALinkFromTheThemePageGetsNoSignedInUser() throws Exception {
        AppDriver app = host(login(), new IndexFragment());
        app.tap("主题", 0);
        // The view with id web_view is a container whose first child is the actual WebView.
        android.webkit.WebView page = (android.webkit.WebView) ((android.view.ViewGroup) app.find("web_view", 0)).getChildAt(0);
        // Robolectric's WebView shadow records each interface passed to addJavascriptInterface.
        // The lookup is by the name the page uses, "android".
        Object bridge = org.robolectric.Shadows.shadowOf(page).getJavascriptInterface("android");
        java.lang.reflect.Method getUserInfo = bridge.getClass().getMethod("getUserInfo");
        // The bridge's class may not be public, so setAccessible lets the reflective call through.
        getUserInfo.setAccessible(true);
        // The stored token may or may not carry the "Bearer " prefix. Stripping it makes the
        // contains checks work either way.
        String token = UserSession.getToken().replace("Bearer ", "");
        assertTrue((String) getUserInfo.invoke(bridge), ((String) getUserInfo.invoke(bridge)).contains(token));
        // the user follows a link off the page: the WebView asks the app's client, then starts the new page
        String outside = "https://outside.example/page.html";
        // A Robolectric WebView does not navigate by itself. The test therefore calls the client's
        // callbacks in the order a real WebView would: first asking whether to override the URL,
        // then reporting that the page started.
        org.robolectric.Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, outside);
        org.robolectric.Shadows.shadowOf(page).getWebViewClient().onPageStarted(page, outside, null);
        String info = (String) getUserInfo.invoke(bridge);
        assertTrue(info, !info.contains(token));
    }

    /** Calls the backend stand-in as the signed-in user's app would; answers the envelope's data. */
    private static com.google.gson.JsonElement call(String method, String path, String json) throws Exception {
        // Any trailing slash on baseUrl is stripped, because every path starts with "/". A base
        // ending in ".../api/" plus "/task/create" thus gives one slash between them.
        HttpURLConnection c = (HttpURLConnection) new URL(com.nornedex.app.api.ApiManager.baseUrl.replaceAll("/$", "") + path).openConnection();
        c.setRequestMethod(method);
        // The token is normalised to exactly one "Bearer " prefix, matching how the app sends it.
        c.setRequestProperty("Authorization", "Bearer " + UserSession.getToken().replace("Bearer ", ""));
        // A body is written only when json is given. setDoOutput must come before getOutputStream.
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Statuses of 400 and above are read from the error stream so the JSON envelope is still
        // parsed. The method returns the envelope's "data" member, which is null if absent. A body
        // that is not a JSON object throws.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("data");
        }
    }

    private static int rows(AppDriver app, String list) {
        // Counts the adapter's items rather than the visible children, so rows scrolled off screen
        // still count. Any header item is included.
        return ((androidx.recyclerview.widget.RecyclerView) app.find(list, 0)).getAdapter().getItemCount();
    }

    @Test
    public void ideaListSearchesIdeas() throws Exception {
        // Both ideas share the prefix mark, and their full names differ. The list can hold other
        // users' ideas, so only at least 2 is asserted before the search. Searching the second
        // full name must then leave exactly one row.
        AppDriver app = login();
        String mark = "灵感" + nextPhone % 1000;
        call("POST", "/task/create", "{\"name\":\"" + mark + "旋律\",\"type\":2,\"intro\":\"一段旋律\",\"opSpec\":1,\"dateSpec\":4}");
        call("POST", "/task/create", "{\"name\":\"" + mark + "编曲\",\"type\":2,\"intro\":\"一段编曲\",\"opSpec\":1,\"dateSpec\":4}");
        host(app, new IdeaFragment());
        assertTrue(rows(app, "rv_idea") >= 2);
        app.type("et_search", mark + "编曲");
        // Pressing enter in the search field submits the query. Typing alone does not filter.
        app.enter();
        assertEquals(1, rows(app, "rv_idea"));
    }

    @Test
    public void ideaDetailLoadsTheNextPageOfComments() throws Exception {
        AppDriver app = login();
        int idea = call("POST", "/task/create", "{\"name\":\"长评灵感\",\"type\":2,\"intro\":\"一段旋律\",\"opSpec\":1,\"dateSpec\":4}")
                .getAsJsonObject().get("id").getAsInt();
        // Comments are numbered 1 to 12, and each is created through the backend as the signed-in
        // user.
        for (int i = 1; i <= 12; i++) call("POST", "/comment/task/create", "{\"targetId\":" + idea + ",\"content\":\"第" + i + "条评论\"}");
        open(app, IdeaDetailActivity.class, IdeaDetailActivity.EXTRA_TASK_ID, idea);
        // Expects one head item plus a first page of 10 comments, so 11 rows. The last two
        // comments are not loaded yet.
        assertEquals(1 + 10, rows(app, "recycler_comment"));   // the head and the first page, newest first
        // pulled up at the list's end, the older two follow
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) app.find("recycler_comment", 0);
        // Scrolling to the last row first puts the list at its end, so the drag below reads as
        // pulling past the end rather than as scrolling.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.settle();
        int[] at = new int[2];
        list.getLocationOnScreen(at);
        android.view.View screen = app.current().getWindow().getDecorView();
        // x is the list's horizontal centre. y is midway between the list's top and whichever
        // comes first, its bottom or the screen's bottom, so the touch lands on the visible part
        // of the list. For example, top 200, height 2000 and screen height 1600 give y = (200 +
        // 1600) / 2 = 900.
        float x = at[0] + list.getWidth() / 2f, y = (at[1] + Math.min(at[1] + list.getHeight(), screen.getHeight())) / 2f;   // on the list's shown part
        long t = android.os.SystemClock.uptimeMillis();
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // The events run DOWN at y, MOVE at y−150, MOVE at y−300 and UP at y−300. Math.min
            // caps the offset at two steps, and the events are 50 ms apart. Dispatching to the
            // decor view routes the drag through the whole hierarchy, as a real touch would be.
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + i * 50, actions[i], x, y - Math.min(i, 2) * 150, 0);
            screen.dispatchTouchEvent(e);
            e.recycle();
        }
        app.settle();
        // The head item plus all 12 comments are now loaded, giving 13 rows.
        assertEquals(1 + 12, rows(app, "recycler_comment"));
    }

    @Test
    public void studyPageOpensALesson() {
        // Opens the study page with "from" set to 0. The first node title must appear, and the
        // first "开始" button must open StartAnsweringQuestionsActivity.
        AppDriver app = open(login(), LearningHomepageActivity.class, "from", 0);
        assertNotNull(app.screen(), app.find("First Node 0", 0));
        // the first group is open: its lessons are listed, each opens the lesson screen
        app.tap("开始", 0);
        assertEquals(app.screen(), "com.nornedex.app.ui.study.StartAnsweringQuestionsActivity", app.current().getClass().getName());
    }

    @Test
    public void composerFromTheStudyPageTakesEmoji() {
        AppDriver app = open(login(), LearningHomepageActivity.class, "from", 0);
        // the title bar's right button (action 4; its type is not declared in attrs.xml)
        ((CommonTitleBar) app.find("titlebar", 0)).getRightImageButton().performClick();
        app.settle();
        assertTrue(app.screen(), app.current() instanceof TestActivity);
        // Opens the emoji panel first. Only then can the first emoji be tapped into the composer.
        app.tap("iv_choose_emoji", 0);
        app.tap("et_emoji", 0);
        // Character.toChars(0x1F600) builds the two-char surrogate pair for that single code
        // point. This is the exact text the edit field must then hold.
        assertEquals(app.screen(), new String(Character.toChars(0x1F600)), text(app, "edittext"));
    }

    @Test
    public void groupWorksListsMembersWorksAndTheOwnerTakesOneOut() throws Exception {
        AppDriver app = login();
        String name = "老圈" + nextPhone % 1000;
        call("POST", "/group/create", "{\"name\":\"" + name + "\",\"intro\":\"作品圈\",\"headImage\":\"h.png\",\"backgroundImage\":\"b.png\",\"joinExamine\":0}");
        Map<String, Object> g = row("group", "name", name);
        // the seeded musician is a member too
        ((List<Object>) g.get("memberIds")).add(BackendServer.STORE.userForPhone("13900000001").id);
        // Gson fills only id and master. master set to true is what the fragment is given for the
        // owner's view.
        Group group = new com.google.gson.Gson().fromJson("{\"id\":" + g.get("id") + ",\"master\":true}", Group.class);
        host(app, GroupWorkFragment.newInstance(group));
        assertNotNull(app.screen(), app.find("夜空中的歌", 0));
        int before = rows(app, "m_recycler");
        app.tap("delete", 0);
        assertEquals(before - 1, rows(app, "m_recycler"));
        // g is the live stored row, so the removal the backend recorded is visible here. Exactly
        // one work id is expected.
        assertEquals(1, ((List<?>) g.get("removedWorkIds")).size());
    }

    /** Answers the system picker that the app opened with one image file. */
    private static void pickImage(AppDriver app) throws Exception {
        // Writes a 40×40 PNG into the app's cache directory under a name made unique by nanoTime.
        java.io.File png = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "pick" + System.nanoTime() + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent chooser = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        // Robolectric finds the request code by matching this Intent against the one the Activity
        // started for result. The action, type and category must therefore match what the app
        // sent. The result is RESULT_OK with the file's URI.
        org.robolectric.Shadows.shadowOf(app.current()).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
        app.settle();
    }

    @Test
    public void groupProtocolAgreeCreatesTheGroup() throws Exception {
        // Seeds a certify row for the signed-in user before the create screen opens. It then fills
        // in the name, the intro and both images. The protocol fragment is hosted over the create
        // screen, and agreeing must leave a group row with that name.
        AppDriver app = login();
        Map<String, Object> certify = new LinkedHashMap<>();
        certify.put("userId", UserSession.getUserId());
        certify.put("status", 3);
        BackendServer.STORE.table("certify").add(certify);
        app.current().startActivity(new Intent(app.current(), GroupCreateActivity.class));
        app.settle();
        String name = "约定" + nextPhone % 1000;
        app.type("et_group_name", name);
        app.type("et_group_intro", "先读圈主协议");
        app.tap("layout_group_head", 0);
        pickImage(app);
        app.tap("layout_group_bg", 0);
        pickImage(app);
        // The protocol fragment is added over GroupCreateActivity's content, so its agree button
        // runs with the filled-in create screen as its host.
        host(app, new GroupProtocolFragment());
        app.tap("tv_agree", 0);
        assertNotNull(app.screen(), row("group", "name", name));
    }

    @Test
    public void subjectSearchReturnsTopicsToTheWorkEditor() {
        // The topic is seeded before login(), so its id and title take the same nextPhone suffix.
        // The id falls between 95000 and 95999.
        Map<String, Object> topic = new LinkedHashMap<>();
        topic.put("subjectId", 95000 + nextPhone % 1000);
        topic.put("subjectTitle", "旧话题" + nextPhone % 1000);
        topic.put("releasesCount", 3);
        topic.put("status", 1);
        BackendServer.STORE.table("groupSubject").add(topic);
        AppDriver app = login();
        Map<String, Object> certify = new LinkedHashMap<>();
        certify.put("userId", UserSession.getUserId());
        certify.put("status", 3);
        BackendServer.STORE.table("certify").add(certify);
        app.tap("iv_tab_add", 0);
        app.tap("layout_publish_work", 0);
        assertTrue(app.screen(), app.current() instanceof WorkCreateActivity);
        app.tap("search_subject", 0);
        assertTrue(app.screen(), app.current() instanceof SearchSubjectActivity);
        // the title bar's search box (its centre type is not declared in attrs.xml)
        EditText search = ((CommonTitleBar) app.find("titleBar", 0)).getCenterSearchEditText();
        search.setText("旧话题");
        // Calling onEditorAction with IME_ACTION_SEARCH fires the field's action listener, as the
        // keyboard's search key would. setText alone does not search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        app.tap((String) topic.get("subjectTitle"), 0);
        app.tap("完成", 0);
        // After a result is picked and "完成" is tapped, the search screen returns to the work
        // editor. The editor must then show the chosen topic's title.
        assertTrue(app.screen(), app.current() instanceof WorkCreateActivity);
        assertNotNull(app.screen(), app.find((String) topic.get("subjectTitle"), 0));
    }

    @Test
    public void collapsePlayerPlaysTheWork() {
        // The (int) cast assumes the stored id is an Integer. The extra "id" tells
        // CollapsePlayerActivity which work to load and play.
        Map<String, Object> work = row("work", "name", "清晨");
        AppDriver app = open(login(), CollapsePlayerActivity.class, "id", (int) work.get("id"));
        assertTrue(app.screen(), app.current() instanceof CollapsePlayerActivity);
        assertEquals(app.screen(), "清晨", text(app, "titleIv"));
        assertEquals("星河乐队", text(app, "subTitleTv"));
        assertTrue(com.nornedex.app.player.PlayerManager.isPlaying());
        app.tap("playPauseIv", 0);
        // One tap on play/pause must stop PlayerManager's playback.
        assertTrue(!com.nornedex.app.player.PlayerManager.isPlaying());
    }

    @Test
    public void collapsePlayerShowsTheDefaultCoverBehindAWorkWhoseCoverCannotBeHad() {
        // The copy leaves the original row untouched. Its values are still the same objects, and
        // only id and coverImage are replaced.
        Map<String, Object> work = new LinkedHashMap<>(row("work", "name", "清晨"));
        work.put("id", 96000 + nextPhone % 1000);
        // The host is under the reserved .invalid domain, so the cover can never load.
        work.put("coverImage", "https://gone.invalid/cover.png");
        BackendServer.STORE.table("work").add(work);
        AppDriver app = open(login(), CollapsePlayerActivity.class, "id", (int) work.get("id"));
        android.widget.ImageView bg = (android.widget.ImageView) app.find("playingBgIv", 0);
        // the background fades from the layout's placeholder to the (blurred) default cover
        assertTrue(app.screen(), app.waitUntil(() -> bg.getDrawable() instanceof android.graphics.drawable.TransitionDrawable, 10_000));
    }
}
