/*
 * Robolectric tests covering reward pages and their comments, a work's comment screen, events
 * opened from the home page, and a group's member search. Native graphics mode is on so the pixels
 * of a saved picture can be read. signIn puts the user into BackendServer.STORE and UserSession,
 * row adds raw rows to a store table, and find reads rows back. Screens are reached by deep-link
 * intents to MainActivity with a path under ApiManager.baseUrl, by taps from the home page, by
 * scanning a QR picture, or by starting an activity directly. Most tests end by checking the rows
 * the app wrote to the store.
 */
package com.nornedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.bean.User;
import com.nornedex.app.bean.Work;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.ui.active.ActiveResingActivity;
import com.nornedex.app.ui.group.GroupDetailNewActivity;
import com.nornedex.app.ui.main.MainActivity;
import com.nornedex.app.ui.main.SearchActivity;
import com.nornedex.app.ui.player.PlayerCommentActivity;
import com.nornedex.app.ui.reward.RewardDetailActivity;
import com.nornedex.app.ui.web.NornedexWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import backend.BackendServer.Store;

/** Rewards and their comments, the web event's resing, the member search of a group. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // pages are drawn: the saved picture's pixels are read
public class RewardJobsTest {

    /** A user of the backend stand-in whose session the app keeps, as after a login. */
    private static Store.User signIn(String phone, String nick) {
        // Works like a login without the SMS steps. The token "t" plus the phone is set only once
        // and put in byToken, so the app's requests resolve to this store user. The saved User is
        // also marked setWithRole(true).
        Store.User u = BackendServer.STORE.userForPhone(phone);
        u.nickName = nick;
        if (u.token == null) {
            u.token = "t" + phone;
            BackendServer.STORE.byToken.put(u.token, u);
        }
        UserSession.saveToken(u.token);
        User user = new User();
        user.setId(u.id);
        user.setNickName(nick);
        user.setWithRole(true);
        UserSession.saveUser(user);
        return u;
    }

    /**
     * kv alternates key and value, e.g. row("group", "id", 9701, "name", "x") gives {id=9701,
     * name=x}. An odd count throws ArrayIndexOutOfBoundsException, and a key that is not a String
     * throws ClassCastException. The row is added to the table itself and returned.
     */
    private static Map<String, Object> row(String table, Object... kv) {
        Map<String, Object> r = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        BackendServer.STORE.table(table).add(r);
        return r;
    }

    private static Map<String, Object> find(String table, String key, Object value) {
        // The loop runs over a copy of the table, so rows the server adds meanwhile do not disturb
        // it. The first row whose key equals value is returned, and since value is boxed, an int
        // matches only Integer cells.
        for (Map<String, Object> r : new ArrayList<>(BackendServer.STORE.table(table))) {
            if (value.equals(r.get(key))) return r;
        }
        return null;
    }

    private static String text(AppDriver app, String id) {
        return ((TextView) app.await(id, 0)).getText().toString();
    }

    @Test
    public void deepLinkToARewardThenCommentOnItsRules() {
        Store.User u = signIn("13712350001", "阿赏");
        AppDriver app = new AppDriver().start();
        app.current().startActivity(new Intent(app.current(), MainActivity.class)
                .setData(Uri.parse(ApiManager.baseUrl + "offerReward/1")));
        app.settle();
        assertTrue(app.current() instanceof RewardDetailActivity);
        assertEquals("原创音乐征集", text(app, "nav_title"));
        android.widget.ImageView banner = (android.widget.ImageView) app.find("reward_image", 0);   // the operators' banner, from the media host
        // The banner counts as loaded once its drawable is a BitmapDrawable, and the test waits up
        // to 10 s for that.
        assertTrue(app.waitUntil(() -> banner.getDrawable() instanceof android.graphics.drawable.BitmapDrawable, 10_000));
        app.tap("nav_share", 0);
        StringBuilder screen = new StringBuilder();
        // Every screen dump taken while waiting is appended to the builder, so a failure message
        // shows each dump, and the check passes once a chooser intent shows up.
        assertTrue(screen.toString(), app.waitUntil(() -> screen.append(app.screen()).indexOf("act=android.intent.action.CHOOSER") >= 0, 10_000));

        app.tap("规则", 0);
        app.tap("rl_comment", 0);
        app.type("et_input_message", "期待大家的新歌");
        app.tap("btn_send", 0);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> comment = find("comment", "content", "期待大家的新歌");
        assertEquals("reward", comment.get("kind"));
        assertEquals(1, comment.get("targetId"));
        // The comment is stored with kind reward, the reward id 1 as its target, and the signed-in
        // user as its author.
        assertEquals(u.id, comment.get("userId"));
        // the list now shows the rules above the new comment
        assertEquals("上传原创歌曲，风格不限，按得票排名", text(app, "rule"));
        android.view.View list = app.find("rule", 0);
        while (!(list instanceof RecyclerView)) list = (android.view.View) list.getParent();
        ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
        app.settle();
        assertNotNull(app.find("期待大家的新歌", 0));
    }

    @Test
    public void aGroupWorksCommentScreenTakesAComment() {
        Store.User u = signIn("13712350006", "阿评");
        Work work = new Work();
        work.setId(9801);
        work.setName("林间小调");
        AppDriver app = new AppDriver().start();
        // what GroupWorkAdapter's comment count does (its GroupWorkFragment has no host in the program)
        app.current().startActivity(new Intent(app.current(), PlayerCommentActivity.class)
                .putExtra("work", com.alibaba.fastjson.JSON.toJSONString(work)));
        app.settle();
        assertEquals("林间小调", text(app, "work_name"));
        app.tap("rl_comment", 0);
        app.type("et_input_message", "旋律很干净");
        app.tap("btn_send", 0);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> comment = find("comment", "content", "旋律很干净");
        assertEquals("work", comment.get("kind"));
        assertEquals(9801, comment.get("targetId"));
        assertEquals(u.id, comment.get("userId"));
        assertEquals("评论（1）", text(app, "comment_count"));
        assertNotNull(app.find("旋律很干净", 0));
    }

    @Test
    public void theEventsListShowsTheHomePagesHotEvent() {
        signIn("13712350008", "阿活");
        AppDriver app = new AppDriver().start();
        // tv_top_more is searched only inside include_hot_active, so the 更多 of that section is the
        // one clicked.
        app.await("include_hot_active", 0).findViewById(R.id.tv_top_more).performClick();   // 热门活动's 更多
        app.settle();
        assertTrue(app.current() instanceof com.nornedex.app.ui.active.ActiveListActivity);
        // the list's row, not the home page's card below the list
        assertTrue(app.await("海边翻唱会", 0).getRootView() == app.current().getWindow().getDecorView());
        app.tap("海边翻唱会", 0);
        assertTrue(app.current() instanceof NornedexWebActivity);
        // The WebView is the first child of the web_view container, and its last loaded URL must
        // be the event's page under baseUrl.
        WebView page = (WebView) ((android.view.ViewGroup) app.find("web_view", 0)).getChildAt(0);
        assertEquals(ApiManager.baseUrl + "h5/active/resing/1", org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aHomeBannerOpensItsPage() throws Exception {
        signIn("13712350009", "阿幅");
        AppDriver app = new AppDriver().start();
        app.tap("iv_banner", 0);
        assertTrue(app.current() instanceof NornedexWebActivity);
        WebView web = (WebView) ((android.view.ViewGroup) app.find("web_view", 0)).getChildAt(0);
        // The banner's store row is the recommend row whose contentUrl equals the URL loaded, and
        // its title and text must both be on the page.
        Map<String, Object> banner = find("recommend", "contentUrl", org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
        String page = app.screen();
        assertTrue(page, page.contains("(page) \"" + banner.get("title") + "\"") && page.contains("(page) \"" + banner.get("text") + "\""));
        app.tap("保存图片", 0);
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        java.io.File[] saved = new java.io.File(com.nornedex.app.util.ShareUtils.picturesDirectory).listFiles();
        // Exactly one file must be in picturesDirectory after the save.
        assertEquals(1, saved.length);
        byte[] png = java.nio.file.Files.readAllBytes(saved[0].toPath());
        android.graphics.Bitmap picture = android.graphics.BitmapFactory.decodeByteArray(png, 0, png.length);
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        // Text is taken to be present if any pixel is fully opaque with a red channel below 100,
        // meaning something dark was drawn on the light page.
        assertTrue("the page's words are in the picture", Arrays.stream(pixels).anyMatch(p -> android.graphics.Color.alpha(p) == 255 && android.graphics.Color.red(p) < 100));
        app.tap("分享", 0);
        assertTrue(app.screen().contains("act=android.intent.action.CHOOSER"));
    }

    @Test
    public void aWebEventPageSendsItsSongToTheResingScreenAndTheTakeIsReleased() throws Exception {
        signIn("13712350002", "阿唱");
        // the operators' event on the home page's hot events
        AppDriver app = new AppDriver().start();
        app.tap("海边翻唱会", 0);
        assertTrue(app.current() instanceof NornedexWebActivity);
        // the event's page, as the user reads it, with its song and the button that sings it
        String page = app.screen();
        assertTrue(page, page.contains("(page) \"海边的歌\"") && page.contains("(page button) \"我要唱\""));
        app.tap("我要唱", 0);
        assertTrue(app.current() instanceof ActiveResingActivity);
        // The lyric text starts with the song name and ends each line with a newline.
        assertEquals("海边的歌\n海风吹过沙滩\n浪花轻轻拍岸\n", ((TextView) app.find("lyric", 0)).getText().toString()); // its words, as they are sung

        app.tap("layout_sing_play", 0);
        // The pauses give recording, stopping and uploading time to run before the next tap and
        // before the toast is read.
        app.waitFor(1500);
        app.tap("layout_sing_end", 0);
        app.waitFor(700);
        app.tap("layout_upload", 0);
        app.waitFor(1500);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        page = app.screen(); // the event's poster of the song
        assertTrue(page, page.contains("(page) \"海边的歌\"") && page.contains("(page) \"我的翻唱已上传，\""));
        Map<String, Object> take = find("resing", "userId", UserSession.getUserId());
        // The take is stored as the user's resing row, with the event's song, id 1, as its source.
        assertEquals(1, take.get("sourceWorkId"));
    }

    @Test
    public void theMemberSearchOfAGroupFindsItsMembers() {
        Store.User u = signIn("13712350003", "阿圈");
        Store.User other = BackendServer.STORE.userForPhone("13712350004");
        other.nickName = "鼓手小林";
        Store.User stranger = BackendServer.STORE.userForPhone("13712350005");
        stranger.nickName = "鼓手老王";
        // The group lists only the signed-in user and the first drummer as members. The second
        // drummer matches the keyword 鼓手 too, but is not a member, so the search must show only
        // the member.
        row("group", "id", 9701, "name", "林间鼓社", "masterId", u.id, "memberIds", new ArrayList<>(Arrays.asList(u.id, other.id)));
        AppDriver app = new AppDriver().start();
        app.current().startActivity(new Intent(app.current(), MainActivity.class)
                .setData(Uri.parse(ApiManager.baseUrl + "circleDetails/9701")));
        app.settle();
        assertTrue(app.current() instanceof GroupDetailNewActivity);

        app.tap("nav_group_work_search", 0);
        assertTrue(app.current() instanceof SearchActivity);
        app.type("et_search_key", "鼓手");
        app.enter();
        assertNotNull(app.find("鼓手小林", 0));
        assertEquals(null, app.find("鼓手老王", 0));

        // A pause separates each search. The history must read newest first: 阿圈, 小林, 鼓手.
        app.waitFor(300);   // two more searches: the search's history shows the newest first
        app.type("et_search_key", "小林");
        app.enter();
        app.waitFor(300);
        app.type("et_search_key", "阿圈");
        app.enter();
        app.waitFor(300);
        app.back();
        // SearchActivity.runWith with 1 and an empty key opens the search screen that shows the
        // history labels.
        SearchActivity.runWith(app.current(), 1, "");   // the search that shows the history (the home page's)
        app.settle();
        assertEquals(Arrays.asList("阿圈", "小林", "鼓手"), ((com.nornedex.app.view.LabelsView) app.find("label_history", 0)).getLabels());
    }

    @Test
    public void aPastRewardOpenedOverARewardLeavesThatOneTakingMyWork() {
        signIn("13712350011", "阿往");
        // The past reward has end set to true, so it appears under 已结束 in the reward history.
        row("reward", "id", 990101, "name", "往期征集", "end", true);
        AppDriver app = new AppDriver().start();
        app.current().startActivity(new Intent(app.current(), MainActivity.class)
                .setData(Uri.parse(ApiManager.baseUrl + "offerReward/1")));
        app.settle();
        app.tap("nav_history", 0);
        app.tap("已结束", 0);
        assertEquals("往期征集", text(app, "nav_title"));
        app.back();
        // The first back closes the past reward and the second closes the history list, leaving
        // the first reward on screen. Its join_image must still open my works.
        app.back();
        assertEquals("原创音乐征集", text(app, "nav_title"));
        app.tap("join_image", 0);
        assertTrue(app.screen(), app.current() instanceof com.nornedex.app.ui.mine.MineWorkListActivity);
    }

    @Test
    public void theOperatorsRewardOpensFromItsQrCodeAndTakesMyWork() throws Exception {
        Store.User u = signIn("13712350007", "阿参");
        // camera.image names a QR picture encoding the reward's deep link, so tapping iv_scan
        // opens reward 1. The finally block clears the property, so later tests do not scan it.
        System.setProperty("camera.image", SearchMessageJobsTest.qr(ApiManager.baseUrl + "offerReward/1", "reward-qr.png").getPath());
        try {
            AppDriver app = new AppDriver().start();
            Map<String, Object> work = SongWorkJobsTest.seedMyWork("海风");
            app.tap("iv_scan", 0);
            assertTrue(app.screen(), app.current() instanceof RewardDetailActivity);
            assertEquals("原创音乐征集", text(app, "nav_title"));

            app.tap("规则", 0);   // the rules and 我要参加 show before any comment
            assertEquals("上传原创歌曲，风格不限，按得票排名", text(app, "rule"));
            app.tap("我要参加", 0);
            assertTrue(app.screen(), app.current() instanceof com.nornedex.app.ui.mine.MineWorkListActivity);
            app.back();
            app.tap("join_image", 0);   // the works tab's entry banner opens my works
            app.tap("创建", 0);          // its title bar makes a new work (after the identity check, put off here)
            assertTrue(app.screen(), app.current() instanceof com.nornedex.app.ui.work.WorkCreateActivity);
            app.tap("取消", 0);
            app.tap("海风", 0);
            app.tap("确定", 0);
            assertTrue(app.screen(), app.current() instanceof RewardDetailActivity);
            // The join is stored as a rewardApply row for the picked work, with reward id 1 and
            // the signed-in user.
            Map<String, Object> entry = find("rewardApply", "workId", work.get("id"));
            assertNotNull(app.screen(), entry);
            assertEquals(1, entry.get("rewardId"));
            assertEquals(u.id, entry.get("userId"));
            assertNotNull(app.screen(), app.await("#" + entry.get("id"), 0));   // the works tab lists the entry
            int other = BackendServer.STORE.userForPhone("13712350008").id;
            // The two rows are added for another user with ids 990001 and 990002. 浪花 starts with 0
            // votes and 潮汐 with 1.
            for (String[] e : new String[][]{{"浪花", "0"}, {"潮汐", "1"}}) BackendServer.STORE.table("rewardApply").add(new HashMap<>(   // 潮汐 has a vote
                    Map.of("id", 990001 + Integer.parseInt(e[1]), "rewardId", 1, "userId", other, "workId", 0, "workName", e[0], "likeCount", Integer.parseInt(e[1]))));
            app.back();
            // Scanning again reopens the reward, so its works tab reloads with the rows just
            // added.
            app.tap("iv_scan", 0);
            android.view.View row = app.await("#990001", 0);   // 浪花's 投票 in the works tab, and another user's
            while (row.findViewById(R.id.btn_like) == null) row = (android.view.View) row.getParent();
            row.findViewById(R.id.btn_like).performClick();
            app.settle();
            Store.User voter = BackendServer.STORE.userForPhone("13712350010");
            voter.token = "t13712350010";
            BackendServer.STORE.byToken.put(voter.token, voter);
            SearchMessageJobsTest.post(voter, "/like/reward/create", "{\"targetId\":990001,\"vote\":1,\"taskId\":1}");
            // 浪花 goes from 0 votes to 1 from this user's vote, then to 2 from the other voter.
            // That puts it ahead of 潮汐's 1, so the ranking must list it first with 2.
            assertEquals(2, find("rewardApply", "id", 990001).get("likeCount"));
            app.tap("排行榜", 0);
            assertEquals("浪花", text(app, "work_name_1"));   // the most votes come first
            assertEquals("2", text(app, "vote_count_1"));
        } finally {
            System.clearProperty("camera.image");
        }
    }
}
