/*
 * Robolectric tests that drive the app from launch through the group tab as a user would, using
 * AppDriver to tap, type, pick files and go back. Each test signs in a new user through the SMS
 * screens, then checks the result in BackendServer.STORE, whose tables hand out live maps that
 * later reads see change. Groups, posts and the users behind them come from a second client that
 * calls the server's HTTP routes; the seeded names end in nextPhone % 1000 so that row() can find
 * them in the shared store. That client must be signed in before it creates anything, and me() and
 * the session token are only read after groupTab() has logged in.
 */
package com.nornedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.ui.group.GroupAlbumDetailsActivity;
import com.nornedex.app.ui.group.GroupCreateActivity;
import com.nornedex.app.ui.group.GroupDetailActivity;
import com.nornedex.app.ui.group.GroupDetailNewActivity;
import com.nornedex.app.ui.group.GroupDynamicDetailActivity;
import com.nornedex.app.ui.group.GroupListActivity;
import com.nornedex.app.ui.group.GroupQRCodeActivity;
import com.nornedex.app.ui.group.GroupSubjectDetailActivity;
import com.nornedex.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** The group tab's jobs, each from the program's start as a person uses them. */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {
    /**
     * The phone counter is shared by every test in the class; its remainder keeps the seed below
     * 90000 in magnitude, so the numbers stay apart across runs that share one store, and names
     * built from nextPhone % 1000 pick up its current value.
     */
    private static int nextPhone = (int) (System.nanoTime() % 90000);

    /**
     * Answers the current counter and then moves it on. The number is padded to seven digits, so a
     * counter of 12345 gives "13710012345".
     */
    private static String phone() {
        return String.format("1371%07d", nextPhone++);
    }

    /** Starts the app, logs in with a new number through the SMS screen and lands on the group tab. */
    private static AppDriver groupTab() throws Exception {
        // The order is fixed: the tv_sure tap must come first, then the phone number, the protocol
        // box and submit; only after submit is there a code to read.
        AppDriver app = new AppDriver().start();
        app.tap("tv_sure", 0);
        String phone = phone();
        app.type("phone", phone);
        app.tap("cb_agree_protocol", 0);
        app.tap("submit_btn", 0);
        // The server keeps the codes it sent for each phone; the screen dump is the failure
        // message if none was sent, and the first entry is the code that gets typed.
        String[] sms = BackendServer.STORE.smsCodes.get(phone);
        assertNotNull(app.screen(), sms);
        app.type("view_verification_code", sms[0]);
        // The username takes the digits from index 7 on, so "13710012345" gives "用户2345".
        app.type("et_username", "用户" + phone.substring(7));
        app.tap("btn_save", 0);
        // The profile save must land on MainActivity before the group tab can be tapped.
        assertTrue(app.current() instanceof MainActivity);
        app.tap("layout_tab_group", 0);
        return app;
    }

    private static int me() {
        // Only meaningful after groupTab() has signed in; tests compare it with the ids that the
        // server stored.
        return com.nornedex.app.config.UserSession.getUserId();
    }

    /** Calls the backend stand-in as another client would; answers the envelope's text. */
    private static String call(String method, String path, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiManager.baseUrl.replaceAll("/$", "") + path).openConnection();
        c.setRequestMethod(method);
        // The token is passed bare and gets its "Bearer " prefix here, which is why callers strip
        // that prefix from the session token.
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (json != null) {
            // Output must be enabled before getOutputStream, or the JSON body cannot be written.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // For a status of 400 or more, getInputStream throws, so the error stream is read and the
        // error envelope comes back as text instead.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Another user, signed in through the SMS routes: answers the token. */
    private static String otherUser() throws Exception {
        try {
            // The server is started on the port taken from the app's base URL, since this client
            // may run before anything else has brought it up; an IOException is taken to mean the
            // port is already being served.
            BackendServer.start(java.net.URI.create(ApiManager.baseUrl).getPort());
        } catch (java.io.IOException e) {
            // already serving
        }
        String phone = phone();
        // The same two-step login as the app's: ask for a code, then send it back with the code
        // read from the store.
        call("POST", "/login/send", null, "{\"phone\":\"" + phone + "\"}");
        String answer = call("POST", "/login/sms", null,
                "{\"phone\":\"" + phone + "\",\"code\":\"" + BackendServer.STORE.smsCodes.get(phone)[0] + "\"}");
        // The envelope carries the session token under data.token.
        return com.google.gson.JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
    }

    /**
     * Creates a group with joinExamine 0 and ignores the answer; the name is returned so callers
     * can find the row with row("group", "name", ...).
     */
    private static String otherGroup(String token, String name) throws Exception {
        call("POST", "/group/create", token, "{\"name\":\"" + name + "\",\"intro\":\"一起玩音乐\",\"headImage\":\"h.png\","
                + "\"backgroundImage\":\"b.png\",\"joinExamine\":0}");
        return name;
    }

    /**
     * Scans from the end, so the most recently added row with a matching value wins. It returns
     * that live map, so later changes made by the server show through it, and null when no row
     * matches; value must not be null.
     */
    private static Map<String, Object> row(String table, String key, Object value) {
        List<Map<String, Object>> all = BackendServer.STORE.table(table);
        // Holds the table list's monitor during the scan, so it does not run alongside other code
        // that synchronizes on the same list.
        synchronized (all) {
            for (int i = all.size() - 1; i >= 0; i--) if (value.equals(all.get(i).get(key))) return all.get(i);
        }
        return null;
    }

    private static String text(AppDriver app, String id) {
        // Reads the first view with that id, which must be a TextView.
        return ((TextView) app.find(id, 0)).getText().toString();
    }

    /** Answers the system picker that the app opened with one image file. */
    private static void pickImage(AppDriver app) throws Exception {
        // nanoTime keeps each picked file's name apart, so several picks in one test do not
        // overwrite each other.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A blank 40×40 bitmap written as PNG; for PNG the quality argument has no effect.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker must have been opened by the tap before this call, or pick answers false.
        assertTrue(app.pick(png));
    }

    @Test
    public void browseJoinAndLeaveAGroup() throws Exception {
        // The other user and its group are made before this user signs in, so the group is in the
        // list from the start.
        String name = otherGroup(otherUser(), "浏览" + nextPhone % 1000);
        AppDriver app = groupTab();
        app.tap("tv_all_group", 0);
        assertTrue(app.current() instanceof GroupListActivity);
        // The live row, so the member list checks below see the joins and leaves that come through
        // the UI.
        Map<String, Object> group = row("group", "name", name);

        // the row of this group: join it from the list
        int i = 0;
        while (!name.equals(((TextView) app.find("group_name", i)).getText().toString())) i++;
        // The loop above finds the index of the row whose name matches; the join button is taken
        // at that same index, so the rows' names and buttons must line up one to one.
        app.tap("join_btn", i);
        assertTrue(((List<?>) group.get("memberIds")).contains(me()));

        app.tap(name, 0);
        assertTrue(app.current() instanceof GroupDetailActivity);
        app.tap("layout_more", 0); // the menu's words on a background of their own, not over the header
        assertNotNull(((android.view.View) app.find("tv_report", 0).getParent()).getBackground());
        app.back();
        // After a join the detail page's join control reads "退出圈子", and tapping it leaves the
        // group and goes back to the list.
        assertEquals("退出圈子", text(app, "tv_join_group"));
        app.tap("tv_join_group", 0);
        assertTrue(app.current() instanceof GroupListActivity);
        assertTrue(!((List<?>) group.get("memberIds")).contains(me()));
    }

    @Test
    public void aGroupJoinedFromTheListKeepsItsLabelWhenScrolledBackIntoView() throws Exception {
        String token = otherUser();
        // Twelve groups are created first and the target group last, so the list needs scrolling
        // and the target sits at its top.
        for (int i = 0; i < 12; i++) otherGroup(token, "滚动" + nextPhone % 1000 + "_" + i);
        String name = otherGroup(token, "回看" + nextPhone % 1000);
        AppDriver app = groupTab();
        app.tap("tv_all_group", 0);
        app.tap("join_btn", 0); // the newest group, this one, is the first row
        assertTrue(((List<?>) row("group", "name", name).get("memberIds")).contains(me()));
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) app.find("recycler", 0);
        // Scrolling well past the end and back makes the list rebind this row through a reused
        // holder, which is where a stale label would show.
        list.scrollBy(0, 10_000); // the row leaves the screen, its holder goes to other groups
        app.settle();
        list.scrollBy(0, -10_000);
        app.settle();
        // The view found by the name is climbed up to the list's direct child, so the buttons are
        // looked up inside that one row and not in some other row.
        android.view.View row = app.find(name, 0);
        while (row.getParent() != list) row = (android.view.View) row.getParent();
        assertEquals("审核中", ((TextView) row.findViewById(R.id.joined_btn)).getText().toString());
        assertTrue(row.findViewById(R.id.joined_btn).isShown());
        assertTrue(!row.findViewById(R.id.join_btn).isShown());
    }

    @Test
    public void aSecondTapOnAPendingApplicationKeepsIt() throws Exception {
        String name = otherGroup(otherUser(), "审核" + nextPhone % 1000);
        Map<String, Object> group = row("group", "name", name);
        // Changed on the live row before the app loads the group, so the join becomes an
        // application waiting for review.
        group.put("joinExamine", 1);
        AppDriver app = groupTab();
        app.tap("tv_all_group", 0);
        app.tap(name, 0);
        app.tap("tv_join_group", 0);
        assertEquals("审核中", text(app, "tv_join_group"));
        app.tap("tv_join_group", 0); // the application stays, and so does the page
        assertTrue(app.current() instanceof GroupDetailActivity);
        // The second tap leaves the user in the pending list; the page stays open as well.
        assertTrue(((List<?>) group.get("pendingIds")).contains(me()));
    }

    @Test
    public void theFeedStillListsPostsAfterJoiningAGroup() throws Exception {
        String token = otherUser();
        // The post is created before the group and does not name it, so joining the group must not
        // hide it from the tab's feed.
        String content = otherPost(token, "入群前的动态" + nextPhone % 1000, "入群" + nextPhone % 1000);
        String name = otherGroup(token, "入群" + nextPhone % 1000);
        AppDriver app = groupTab();
        // feedRow throws with the screen dump when the post is not listed, so these calls act as
        // checks.
        feedRow(app, content);
        app.tap("tv_all_group", 0);
        app.tap(name, 0);
        app.tap("tv_join_group", 0);
        assertTrue(((List<?>) row("group", "name", name).get("memberIds")).contains(me()));
        app.back();
        // Two backs close the detail page and then the list, back to MainActivity.
        app.back();
        assertTrue(app.current() instanceof MainActivity);
        feedRow(app, content);
    }

    @Test
    public void aMemberOfAScannedGroupMakesListsOpensAndDeletesAnAlbum() throws Exception {
        String name = otherGroup(otherUser(), "相册" + nextPhone % 1000);
        Map<String, Object> topic = new LinkedHashMap<>();
        // A topic row seeded directly into the store; releasesCount gives it weight among topics,
        // and the ids and title carry the test's suffix.
        topic.put("subjectId", 91000 + nextPhone % 1000);
        topic.put("subjectTitle", "排练照" + nextPhone % 1000);
        topic.put("releasesCount", 2000);
        BackendServer.STORE.table("groupSubject").add(topic);
        AppDriver app = groupTab();
        app.tap("layout_tab_home", 0);
        // The scanner's image comes from this property: a QR code for the group's detail URL built
        // from the row's id.
        System.setProperty("camera.image", SearchMessageJobsTest.qr(AppConfig2.circleDetailsUrl + row("group", "name", name).get("id"), "album-qr.png").getPath());
        try {
            app.tap("iv_scan", 0);
            app.tap("btn_join_group", 0);
            app.back(); // to the scanner, which still sees the code: the page opens again, to a member
            assertTrue(app.current() instanceof GroupDetailNewActivity);
        } finally {
            // Cleared in finally, so a later scan elsewhere does not read this code again.
            System.clearProperty("camera.image");
        }
        app.tap("tv_send_album", 0);
        app.type("请输入内容", "第一次合唱排练");
        app.tap("添加图片", 0);
        pickImage(app);
        app.tap("添加音频", 0); // a second of 16-bit mono PCM, as a phone records it
        File wav = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album" + System.nanoTime() + ".wav");
        // 44 header bytes and 16000 data bytes: 8000 mono 16-bit samples at 8000 Hz make one
        // second.
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + 16000).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // RIFF size is 36 + 16000; the fmt block is PCM (1), one channel, 8000 Hz, byte rate 16000
        // = 8000 × 1 × 2, block align 2, 16 bits.
        b.put("RIFF".getBytes()).putInt(36 + 16000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(16000);
        // A 440 Hz sine at amplitude 8000, well inside the 16-bit range.
        for (int i = 0; i < 8000; i++) b.putShort((short) (8000 * Math.sin(i * 2 * Math.PI * 440 / 8000)));
        java.nio.file.Files.write(wav.toPath(), b.array());
        assertTrue(app.pick(wav));
        // The player only shows once the audio has been handled, so this waits up to 30 seconds
        // and prints the screen on failure.
        assertTrue(app.screen(), app.waitUntil(() -> app.find("player_box", 0) != null, 30_000));
        app.tap("search_subject", 0); // 添加话题: the topic found by a search, its rows without 删除
        app.type("请输入关键词", (String) topic.get("subjectTitle"));
        app.enter();
        // The search rows have no remove control, and the empty text is absent, so the seeded
        // topic was found.
        assertNull(app.find("iv_remove", 0));
        assertNull(app.find("暂无内容", 0));
        app.tap("#" + topic.get("subjectTitle"), 0);
        app.tap("tv_determine", 0);
        app.tap("发表", 0);

        Map<String, Object> album = row("groupAlbum", "content", "第一次合唱排练");
        String picture = (String) ((List<?>) album.get("mediaArr")).get(0);
        // The stored object's key is the part after "/oss/", which is 5 characters long, so the
        // picture must have been uploaded to the store.
        assertTrue(picture, BackendServer.STORE.objects.containsKey(picture.substring(picture.indexOf("/oss/") + 5)));
        String audio = (String) album.get("audio"); // the album's audio is the uploaded WAV, its second whole
        // The stored audio must be exactly the 16044 bytes of the WAV that was written, under the
        // key left after the media host prefix is removed.
        assertEquals(audio, 44 + 16000, BackendServer.STORE.objects.get(audio.replace("http://media.example/", "")).length);
        assertEquals(topic.get("subjectTitle"), album.get("subjectTitle"));
        assertEquals("第一次合唱排练", text(app, "tv_group_circle_content"));
        app.tap("tv_group_circle_content", 0);
        assertTrue(app.current() instanceof GroupAlbumDetailsActivity);
        assertEquals("第一次合唱排练", text(app, "tv_group_circle_content"));
        for (String comment : new String[]{"唱得真好", "再来一首"}) {
            app.tap("tv_group_circle_comment", 0);
            app.type("et_input_message", comment);
            app.tap("发送", 0);
        }
        app.tap("tv_group_circle_like", 0);
        // Two comments and one like, counted on the live album row.
        assertEquals(2, album.get("commentCount"));
        assertEquals(1, album.get("likeCount"));
        // the counts replace no word: 评论 and 赞 stay beside them as the controls' images
        assertEquals("2", text(app, "tv_group_circle_comment"));
        assertNotNull(((TextView) app.find("tv_group_circle_comment", 0)).getCompoundDrawablesRelative()[0]);
        assertNotNull(((TextView) app.find("tv_group_circle_like", 0)).getCompoundDrawablesRelative()[0]);
        app.back();
        app.tap("tv_group_circle_content", 0); // opened again, the comments and the like come from the backend
        // The second text view with that id holds the second comment, so the comments keep their
        // order.
        assertEquals("唱得真好", text(app, "tv_content"));   // each floor keeps its number
        assertEquals("再来一首", text(app, "tv_content", 1));
        assertEquals("1", text(app, "tv_group_circle_like"));
        app.back();
        app.tap("img_more", 0);
        android.view.View menu = app.find("删除", 0).getRootView(); // the row menu stays on the screen
        // The menu's window x plus its width must fit within the display width, so the menu is not
        // cut off at either edge.
        int left = ((android.view.WindowManager.LayoutParams) menu.getLayoutParams()).x;
        assertTrue(left >= 0 && left + menu.getWidth() <= menu.getResources().getDisplayMetrics().widthPixels);
        app.tap("删除", 0);
        // Deleting removes the row from the store and the album from the page.
        assertNull(row("groupAlbum", "content", "第一次合唱排练"));
        assertNull(app.find("tv_group_circle_content", 0));
    }

    @Test
    public void createAGroupWithUploadedImages() throws Exception {
        otherGroup(otherUser(), "创建前" + nextPhone % 1000);
        AppDriver app = groupTab();
        Map<String, Object> certify = new LinkedHashMap<>();
        // A certify row with status 3 for the signed-in user is added before the create screen is
        // reached.
        certify.put("userId", me());
        certify.put("status", 3);
        BackendServer.STORE.table("certify").add(certify);
        app.tap("tv_all_group", 0);
        app.tap("创建", 0);
        assertTrue(app.current() instanceof GroupCreateActivity);

        String name = "新圈" + nextPhone % 1000;
        app.type("et_group_name", name);
        app.type("et_group_intro", "每周一起排练");
        app.tap("layout_group_head", 0);
        pickImage(app);
        app.tap("layout_group_bg", 0);
        pickImage(app);
        app.tap("btn_create_group", 0);

        // A successful create goes back to the group list.
        assertTrue(app.current() instanceof GroupListActivity);
        Map<String, Object> group = row("group", "name", name);
        assertNotNull(group);
        String head = (String) group.get("headImage");
        assertTrue(head, BackendServer.STORE.objects.containsKey(head.substring(head.indexOf("/oss/") + 5)));
        // The creator is stored as the group's master.
        assertEquals(me(), group.get("masterId"));
    }

    @Test
    public void editMyGroupFromItsPage() throws Exception {
        otherGroup(otherUser(), "编辑前" + nextPhone % 1000);
        AppDriver app = groupTab();
        // The session keeps the token with its "Bearer " prefix; call adds it back, so it is
        // stripped here.
        String token = com.nornedex.app.config.UserSession.getToken().replace("Bearer ", "");
        // Created through the API with this user's own token, so the signed-in user owns the group
        // and its page offers the editor.
        String name = otherGroup(token, "我的乐队" + nextPhone % 1000);
        Map<String, Object> certify = new LinkedHashMap<>();
        certify.put("userId", me());
        certify.put("status", 3);
        BackendServer.STORE.table("certify").add(certify);
        app.tap("tv_all_group", 0);
        app.tap(name, 0);
        app.tap("tv_editor_group", 0);
        assertTrue(app.current() instanceof GroupCreateActivity);
        app.type("et_group_intro", "每周六晚上排练"); // the name stays as it was
        app.tap("btn_create_group", 0);

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Only the intro was typed, so the stored name is unchanged and the row can still be found
        // by it.
        assertEquals("每周六晚上排练", row("group", "name", name).get("intro"));
    }

    @Test
    public void theOwnerSetsTheGroupHeadToTheCroppedPicture() throws Exception {
        AppDriver app = groupTab();
        String token = com.nornedex.app.config.UserSession.getToken().replace("Bearer ", "");
        String name = otherGroup(token, "换头像" + nextPhone % 1000);
        Map<String, Object> group = row("group", "name", name);
        // The head before the change; the wait below ends only once the live row holds another
        // one.
        String before = (String) group.get("headImage");
        app.tap("layout_tab_home", 0);
        System.setProperty("camera.image", SearchMessageJobsTest.qr(AppConfig2.circleDetailsUrl + group.get("id"), "head-qr.png").getPath());
        try {
            app.tap("iv_scan", 0);
            assertTrue(app.current() instanceof GroupDetailNewActivity);
        } finally {
            System.clearProperty("camera.image");
        }
        app.tap("nav_more", 0);
        app.tap("修改圈子头像", 0);
        pickImage(app); // 40×40, cropped to the 300×300 head
        // The upload finishes after the pick returns, so this polls for up to 10 seconds.
        assertTrue(app.screen(), app.waitUntil(() -> !before.equals(group.get("headImage")), 10_000));
        String head = (String) group.get("headImage");
        // Leading slashes are trimmed after "/oss/" so the key matches how the store saved the
        // object.
        byte[] stored = BackendServer.STORE.objects.get(head.substring(head.indexOf("/oss/") + 5).replaceAll("^/+", ""));
        assertNotNull(head, stored);
        // The stored head is 300 pixels wide even though the picked image was 40×40.
        assertEquals(300, android.graphics.BitmapFactory.decodeByteArray(stored, 0, stored.length).getWidth());
    }

    @Test
    public void groupQrCardIsSavedToTheGallery() throws Exception {
        String name = otherGroup(otherUser(), "二维码" + nextPhone % 1000);
        AppDriver app = groupTab();
        app.tap("tv_all_group", 0);
        app.tap(name, 0);
        app.tap("iv_group_qrcode", 0);
        assertTrue(app.current() instanceof GroupQRCodeActivity);
        assertEquals(name, text(app, "tv_name"));
        assertTrue(((ImageView) app.find("iv_qrcode", 0)).getDrawable() instanceof BitmapDrawable);
        app.tap("tv_save", 0);
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        // The saved card is looked for as a PNG under Pictures in external storage, and the first
        // one must decode as a bitmap.
        File[] saved = new File(android.os.Environment.getExternalStorageDirectory(), "Pictures").listFiles((d, n) -> n.endsWith(".png"));
        assertTrue(saved != null && saved.length > 0 && android.graphics.BitmapFactory.decodeFile(saved[0].getPath()) != null);
        app.tap("tv_share", 0);   // the card goes to the share chooser
        String shown = app.screen();
        // The share leaves the app, which the screen dump records as a chooser intent.
        assertTrue(shown, shown.contains("(outside the app) Intent { act=android.intent.action.CHOOSER"));
    }

    @Test
    public void publishAPostWithASongAndATopic() throws Exception {
        Map<String, Object> topic = new LinkedHashMap<>();
        topic.put("subjectId", 90000 + nextPhone % 1000);
        topic.put("subjectTitle", "练歌打卡" + nextPhone % 1000);
        topic.put("releasesCount", 1000);
        topic.put("status", 1);
        BackendServer.STORE.table("groupSubject").add(topic);
        // The second topic copies the first's status and count and gets its own id and title.
        Map<String, Object> second = new LinkedHashMap<>(topic);
        second.put("subjectId", 91000 + nextPhone % 1000);
        second.put("subjectTitle", "夜晚弹唱" + nextPhone % 1000);
        BackendServer.STORE.table("groupSubject").add(second);
        AppDriver app = groupTab();
        // The group is created by the signed-in user after login, so the publish picker lists it
        // as one of theirs.
        String group = otherGroup(com.nornedex.app.config.UserSession.getToken().replace("Bearer ", ""), "练歌圈" + nextPhone % 1000);
        app.tap("iv_tab_add", 0);
        app.tap("layout_publish_dynamic", 0);
        app.type("et_content", "今天练了一首新歌");

        // the picker lists the groups I am in; the picked one is handed back by the title bar's 确定
        app.tap("layout_option_circle", 0);
        app.tap("iv_selected_group", 0);
        app.tap("确定", 0);
        assertEquals("发布至" + group, text(app, "tv_public_group"));

        app.tap("iv_choose_music", 0);
        app.tap("晴天", 0);
        app.tap("bltv_add", 0);
        assertEquals("晴天", text(app, "tv_song_title"));

        // the picker lists the hottest topics; the first row is the one within view
        app.tap("tv_add_subject", 0);
        // The first topic row's title is kept, since that is the topic left on the post after the
        // second one is removed.
        String title = text(app, "tv_subject_name");
        app.tap("tv_subject_name", 0);
        app.tap((String) second.get("subjectTitle"), 0);
        app.tap("tv_determine", 0);
        // each chosen topic shows with its 删除, which takes off that one
        assertEquals(second.get("subjectTitle"), text(app, "tv_subject_name", 1));
        // Index 1 is the second chosen topic's remove control, so only the first topic stays.
        app.tap("iv_remove", 1);
        assertNull(app.find("tv_subject_name", 1));

        // the place, picked from those near the device's fix
        File pois = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pois.txt");
        // A one-entry list of places for the location screen, written to the cache dir.
        java.nio.file.Files.write(pois.toPath(), "琴房|人民路1号|31.231|121.471|上海市|上海市|黄浦区\n".getBytes(StandardCharsets.UTF_8));
        System.setProperty("amap.pois", pois.getPath());
        // The properties give the location screen its fix and its places; both are cleared in
        // finally so later tests do not get them.
        System.setProperty("amap.location", "31.23,121.47,上海市,上海市");
        try {
            app.tap("layout_you_location", 0);
            assertTrue(app.tap("琴房", 0));
        } finally {
            System.clearProperty("amap.pois");
            System.clearProperty("amap.location");
        }

        app.tap("tv_publish", 0);
        assertTrue(app.current() instanceof MainActivity);
        Map<String, Object> feed = row("groupFeed", "content", "今天练了一首新歌");
        assertEquals(me(), feed.get("userId"));
        // The saved post carries the song picked by name, the first topic and the chosen place in
        // its address.
        assertEquals("晴天", ((Map<?, ?>) feed.get("musicLibrary")).get("name"));
        assertEquals(title, ((Map<?, ?>) ((List<?>) feed.get("subjectData")).get(0)).get("subjectTitle"));
        assertTrue((String) feed.get("address"), ((String) feed.get("address")).contains("琴房"));

        // the group's page lists the post and counts it; liking it shows 已赞 beside its count
        app.tap("tv_all_group", 0);
        app.tap(group, 0);
        // The group's page counts the one post made to it.
        assertEquals("1", text(app, "tv_active_count"));
        int row = feedRow(app, "今天练了一首新歌");
        app.tap("tv_like", row);
        TextView like = (TextView) app.find("tv_like", row);
        assertEquals("1", like.getText().toString());
        // getCurrent picks out the drawable now shown by the icon, so its resource can be compared
        // with the liked icon.
        android.graphics.drawable.Drawable icon = like.getCompoundDrawablesRelative()[0].getCurrent();
        assertEquals(R.drawable.ph_liked, org.robolectric.Shadows.shadowOf(icon).getCreatedFromResId());
    }

    @Test
    public void textAlonePublishesNothing() throws Exception {
        AppDriver app = groupTab();
        app.tap("iv_tab_add", 0);
        app.tap("layout_publish_dynamic", 0);
        app.type("et_content", "只有文字");
        app.tap("tv_publish", 0);
        // A post with text and no media is refused with this toast, and nothing reaches the feed
        // table.
        assertEquals("图片/音频/视频/音乐作品至少选择一种", ShadowToast.getTextOfLatestToast());
        assertNull(row("groupFeed", "content", "只有文字"));
    }

    private static String otherPost(String token, String content, String topicTitle) throws Exception {
        // The topic is created first, so the post's subjectData names a topic that exists; the
        // post has no groupId and so belongs to no group.
        call("POST", "/subject/create", token, "{\"subjectTitle\":\"" + topicTitle + "\"}");
        call("POST", "/group/feed/create", token, "{\"content\":\"" + content + "\",\"musicId\":1,"
                + "\"subjectData\":[{\"subjectTitle\":\"" + topicTitle + "\"}]}");
        return content;
    }

    /** The index of the feed row on screen that shows this post. */
    private static int feedRow(AppDriver app, String content) {
        // Walks the matches by index until find answers null; startsWith is used because the row's
        // text may hold more than the content.
        for (int i = 0; app.find("tv_group_content", i) != null; i++) {
            if (text(app, "tv_group_content", i).startsWith(content)) return i;
        }
        // Reached only when no row matches; the screen dump is the failure message.
        throw new AssertionError(app.screen());
    }

    private static String text(AppDriver app, String id, int n) {
        // Like text(app, id), but reads the n-th view with that id.
        return ((TextView) app.find(id, n)).getText().toString();
    }

    @Test
    public void likeAPostFromTheFeedThenReadCommentAndReportIt() throws Exception {
        String content = otherPost(otherUser(), "周末合唱见" + nextPhone % 1000, "合唱" + nextPhone % 1000);
        AppDriver app = groupTab();
        Map<String, Object> feed = row("groupFeed", "content", content);

        app.tap("tv_like", feedRow(app, content));
        // The like is stored with the post's id as its target and this user as its owner.
        assertEquals(me(), row("like", "targetId", feed.get("id")).get("userId"));
        assertEquals(1, feed.get("likeCount"));

        // a row of the group tab's feed opens the post
        app.tap("layout_info", feedRow(app, content));
        assertTrue(app.current() instanceof GroupDynamicDetailActivity);
        assertTrue(text(app, "tv_group_content").startsWith(content));
        app.tap("tv_input_message", 0);
        app.type("et_input_message", "我也来");
        // Index 1: the second view with this id is the send button that posts the comment.
        app.tap("btn_send", 1);
        assertEquals(1, feed.get("commentCount"));
        assertEquals(feed.get("id"), row("comment", "content", "我也来").get("targetId"));
        // A width above zero means the comment's like control was laid out on screen, not
        // collapsed.
        assertTrue(app.screen(), app.find("tv_like", 0).getWidth() > 0);   // the comment's 赞 shows beside it, a finger reaches it
        app.tap("tv_like", 0);
        assertEquals(1, row("comment", "content", "我也来").get("likeCount"));

        app.tap("iv_more", 0);
        app.tap("举报", 0);
        // Compared by class name, since that activity's class is not imported here.
        assertEquals("com.nornedex.app.ui.mine.FeedBackActivity", app.current().getClass().getName());
    }

    @Test
    public void shareAPostFromTheFeedWithItsCover() throws Exception {
        String content = otherPost(otherUser(), "一起分享" + nextPhone % 1000, "分享" + nextPhone % 1000);
        AppDriver app = groupTab();
        app.tap("tv_share", feedRow(app, content));
        // the share sheet opens once the post's cover (on the media host) has loaded, and gets the post with it
        StringBuilder screen = new StringBuilder();
        // Polls for up to 10 seconds, since the share sheet opens only after the cover has loaded.
        assertTrue(screen.toString(), app.waitUntil(() -> screen.append(app.screen()).indexOf("act=android.intent.action.CHOOSER") >= 0, 10_000));
    }

    @Test
    public void deleteMyOwnPostFromItsGroup() throws Exception {
        otherGroup(otherUser(), "别人的圈" + nextPhone % 1000);
        AppDriver app = groupTab();
        String token = com.nornedex.app.config.UserSession.getToken().replace("Bearer ", "");
        String name = otherGroup(token, "我的圈" + nextPhone % 1000);
        String content = "要删的动态" + nextPhone % 1000;
        // The post is created with this group's id, so it shows on the group's page and belongs to
        // the signed-in user, who can delete it.
        call("POST", "/group/feed/create", token, "{\"content\":\"" + content + "\",\"musicId\":1,\"groupId\":"
                + row("group", "name", name).get("id") + "}");

        app.tap("tv_all_group", 0);
        app.tap(name, 0);
        assertTrue(app.current() instanceof GroupDetailActivity);
        app.tap("layout_info", feedRow(app, content));
        app.tap("tv_delete", 0);
        // After deleting, the app goes back to the group page and the row is gone from the store.
        assertTrue(app.current() instanceof GroupDetailActivity);
        assertNull(row("groupFeed", "content", content));
    }

    @Test
    public void topicPageListsItsPosts() throws Exception {
        String title = "话题页" + nextPhone % 1000;
        String content = otherPost(otherUser(), "话题里的动态" + nextPhone % 1000, title);
        // The count is raised above the other seeded topics, so this topic comes first on the
        // group tab.
        row("groupSubject", "subjectTitle", title).put("releasesCount", 100000 + nextPhone); // a hot topic
        AppDriver app = groupTab();
        // The first hot-topic slot shows this title; its detail page shows it with a "# " prefix.
        assertEquals(title, text(app, "tv_subject_name_1"));
        app.tap("layout_subject_1", 0);
        assertTrue(app.current() instanceof GroupSubjectDetailActivity);
        assertEquals("# " + title, text(app, "tv_subject_title"));
        feedRow(app, content);
    }

    @Test
    public void plazaAndActivityTabs() throws Exception {
        Map<String, Object> active = new LinkedHashMap<>();
        // An activity row seeded with id 1 and state 1, for the activity tab to list by its name.
        active.put("id", 1);
        active.put("name", "夏日歌会");
        active.put("detail", "唱出你的夏天");
        active.put("state", 1);
        BackendServer.STORE.table("activity").add(active);
        AppDriver app = groupTab();
        app.tap("活动", 0);
        assertNotNull(app.find("夏日歌会", 0));
        // The plaza tab is reached by its label and must show the include_more_music block.
        app.tap("广场", 0);
        assertNotNull(app.find("include_more_music", 0));
    }
}
