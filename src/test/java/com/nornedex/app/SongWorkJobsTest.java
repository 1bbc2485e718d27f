package com.nornedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nornedex.app.config.UserSession;
import com.nornedex.app.cursor.MusicRepository;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.ui.main.MainActivity;
import com.nornedex.app.ui.songbook.SongbookCommentActivity;
import com.nornedex.app.ui.songbook.SongbookMainActivity;
import com.nornedex.app.ui.songbook.SongbookPublisherActivity;
import com.nornedex.app.ui.songbook.SongbookResingActivity;
import com.nornedex.app.ui.songbook.SongbookSameActivity;
import com.nornedex.app.ui.work.CopyrightPublicityActivity;
import com.nornedex.app.ui.work.WorkCreatorListActivity;
import com.nornedex.app.ui.work.WorkCreatorRegisterActivity;
import com.nornedex.app.ui.work.WorkPublicationActivity;
import com.nornedex.app.ui.work.WorkSelectorListActivity;
import com.nornedex.app.ui.work.WorkCreateActivity;
import com.nornedex.app.ui.work.WorkCertificateShowActivity;
import com.nornedex.app.ui.work.WorkQuickCreateActivity;
import com.nornedex.app.ui.work.SingCreateActivity;
import com.nornedex.app.ui.task.TaskCreateActivity;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.BackendServer;

/** Songbook, covers and choruses, singing; works and copyright. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")  // a tall phone: some generated layouts stack more than a small screen holds
public class SongWorkJobsTest {

    /**
     * Runs before every test, so each one starts with the click guard cleared and with media that
     * loads at once.
     */
    @Before
    public void audioPlays() throws Exception {
        // Each test's clock starts again at 0; the fast-click guard's last tap is from the test before.
        java.lang.reflect.Field last = com.nornedex.app.util.ClickUtils.class.getDeclaredField("lastClickTime");
        // getDeclaredField plus setAccessible lets the write go through whatever access modifier
        // the field has.
        last.setAccessible(true);
        // The null receiver works only because the field is static; reflection on an instance
        // field with a null target throws NullPointerException.
        last.setLong(null, 0);
        // Robolectric's MediaPlayer plays whatever it is given as a minute of audio, ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** Starts the app and signs in with an SMS code, naming a new user. */
    static AppDriver login(String phone) {
        // The steps run in a fixed order: phone typed, agreement box ticked, then submit, which
        // makes the backend record a code for that phone.
        AppDriver app = new AppDriver().start();
        app.tap("tv_sure", 0);
        app.type("phone", phone);
        app.tap("cb_agree_protocol", 0);
        app.tap("submit_btn", 0);
        // The backend keeps the codes it sent per phone, and the first one is typed in; the screen
        // dump is the failure message if no code was recorded.
        String[] code = BackendServer.STORE.smsCodes.get(phone);
        assertNotNull(app.screen(), code);
        app.type("view_verification_code", code[0]);
        // find returns null when there is no username form, so a returning user skips it; a new
        // user gets "歌手" plus the last four digits, e.g. 13800138103 gives 歌手8103, the name the
        // reply check later looks for.
        if (app.find("et_username", 0) != null) {
            app.type("et_username", "歌手" + phone.substring(7));
            app.tap("btn_save", 0);
        }
        // Sign-in is complete only once MainActivity is on top.
        assertTrue(app.current() instanceof MainActivity);
        return app;
    }

    /** Whether the current screen (not the ones below it) shows the text. */
    static boolean shows(AppDriver app, String text) {
        // Only the top activity's decor view is searched, so text on screens still open underneath
        // is ignored.
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        app.current().getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        // isShown is false for a view that is hidden itself or sits in a hidden parent, so matches
        // that exist but are not visible don't count.
        return found.stream().anyMatch(android.view.View::isShown);
    }

    /**
     * Signs in, then reaches the songbook through the Mine tab; every songbook test begins here.
     */
    static AppDriver openSongbook(String phone) {
        AppDriver app = login(phone);
        app.tap("layout_tab_mine", 0);
        app.tap("layout_songbook", 0);
        assertTrue(app.current() instanceof SongbookMainActivity);
        return app;
    }

    @Test
    public void browseTheSongLibraryAndPreviewASong() {
        AppDriver app = openSongbook("13800138101");
        // 晴天 is the library's first song, the same row seedCover copies.
        assertNotNull(app.find("晴天", 0));

        // Tapping the first row's player must both start playback and log a play record.
        app.tap("layout_player", 0);
        assertEquals(MusicPlayer.State.PLAYING, MusicPlayer.getInstance().getState());
        // The recent list puts the newest play first, so index 0 is the song just previewed.
        assertEquals("晴天", MusicRepository.PlayRecordUploader.getRecentWorks(UserSession.getUserId()).get(0).getName());
    }

    @Test
    @Config(qualifiers = "w411dp-h600dp")  // a phone that shows only some of the backing tracks
    public void aBackingTrackScrolledAwayWhileItDownloadsMarksOnlyItsOwnRow() {
        // Rows are added to the live musicLibrary table before sign-in, so the backing-track list
        // loads them.
        java.util.List<Map<String, Object>> library = BackendServer.STORE.table("musicLibrary");
        // Eleven copies with ids 9600 to 9610 make the list taller than the 600dp screen, so rows
        // scroll off and their holders get reused.
        for (int i = 0; i < 11; i++) {
            // Copying row 3 into a new map leaves the original row unchanged and gives each copy
            // its own id, musicId and name.
            Map<String, Object> track = new java.util.LinkedHashMap<>(library.get(3));
            track.put("id", 9600 + i);
            track.put("musicId", 9600 + i);
            track.put("name", "练习伴奏" + i);
            track.put("singer", "练习");
            library.add(track);
        }
        AppDriver app = openSongbook("13800138132");
        // Opens the 伴奏 tab, where the practice tracks are listed.
        app.tap("伴奏", 0);
        android.view.View row = app.find("练习伴奏0", 0);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (android.view.View) row.getParent();
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) row.getParent();
        // Starts the download of 练习伴奏0 only.
        row.findViewById(R.id.layout_download).performClick();
        list.scrollBy(0, 10_000); // before the download ends, its row's holder goes to another track
        // First pass checks the rows shown while scrolled down, second pass after scrolling back
        // to the top.
        for (int by : new int[] {0, -10_000}) { // down there, then back at the top
            list.scrollBy(0, by);
            app.settle();
            // Each row that is showing must say 已下载 if and only if it is 练习伴奏0; the row's name is
            // the failure message, so a recycled holder that kept the mark shows which track it
            // landed on.
            for (int i = 0; i < list.getChildCount(); i++) {
                android.view.View shown = list.getChildAt(i);
                String name = ((TextView) shown.findViewById(R.id.tv_name)).getText().toString();
                assertEquals(name, name.equals("练习伴奏0"), "已下载".equals(((TextView) shown.findViewById(R.id.tv_progress)).getText().toString()));
            }
        }
        // After scrolling back, the downloaded row is on screen again.
        assertNotNull(app.find("练习伴奏0", 0));
    }

    @Test
    public void theSongbookTabKeepsItsSearchAfterTheChorusTab() {
        AppDriver app = openSongbook("13800138114");
        // Switching to the 合唱 tab and back to 曲谱 must leave the search icon in place.
        app.tap("合唱", 0);
        app.tap("曲谱", 0);
        assertNotNull(app.find("iv_search", 0));
    }

    @Test
    public void singACoverAndPublishIt() {
        AppDriver app = openSongbook("13800138102");
        // The first row's container opens the row's choices, among them btn_resing.
        app.tap("layout_container", 0);      // the row opens its choices
        app.tap("btn_resing", 0);
        assertTrue(app.current() instanceof SongbookResingActivity);
        app.tap("layout_start_record", 0);   // records over the backing track
        app.tap("layout_start_record", 0);   // stops
        app.tap("dtv_complete", 0);
        assertTrue(app.current() instanceof SongbookPublisherActivity);
        app.type("et_emotion", "我的第一首翻唱");
        app.tap("tv_publisher", 0);

        // The last row of the cover table is the one just published.
        Map<String, Object> cover = BackendServer.STORE.table("cover").get(BackendServer.STORE.table("cover").size() - 1);
        assertEquals("我的第一首翻唱", cover.get("content"));
        assertEquals("晴天", cover.get("name"));
        // Publishing returns to the resing screen rather than staying on the publisher.
        assertTrue(app.current() instanceof SongbookResingActivity);
    }

    /** A cover of the library song 晴天 by another user, as the stand-in keeps it. */
    static Map<String, Object> seedCover(String authorPhone, String content) {
        // The author's nickname is "作者" plus the phone's last four digits, e.g. 13900139201 gives
        // 作者9201, which the tests then look for on screen.
        BackendServer.Store.User author = BackendServer.STORE.userForPhone(authorPhone);
        author.nickName = "作者" + authorPhone.substring(7);
        Map<String, Object> song = BackendServer.STORE.table("musicLibrary").get(0);
        Map<String, Object> cover = new java.util.LinkedHashMap<>(song);
        // The id is 900000 plus the current cover count, e.g. 900003 when three covers exist, so
        // covers seeded one after another get different ids.
        int id = 900000 + BackendServer.STORE.table("cover").size();
        cover.put("id", id);
        cover.put("coverId", id);
        cover.put("musicId", song.get("id"));
        cover.put("audio", song.get("playUrl"));
        cover.put("content", content);
        cover.put("userId", author.id);
        BackendServer.STORE.table("cover").add(cover);
        // Bumps the song's usageAmount by one, so the sing-same header's "N个作品" matches the covers
        // now stored.
        song.put("usageAmount", ((Number) song.get("usageAmount")).intValue() + 1);
        return cover;
    }

    @Test
    public void playLikeFollowAndCommentOnACover() {
        Map<String, Object> cover = seedCover("13900139201", "雨天听晴天");
        AppDriver app = openSongbook("13800138103");
        // Covers by other users are listed under the chorus tab, named by their author.
        app.tap("tab_chorus", 0);
        assertNotNull(app.find("作者9201", 0));

        app.tap("layout_playing", 0);
        assertEquals(MusicPlayer.State.PLAYING, MusicPlayer.getInstance().getState());
        app.tap("tv_follow", 0);
        assertNotNull(app.find("已关注", 0));
        // One tap on the like count both sets it to 1 and swaps the picture beside it.
        app.tap("dtv_like_count", 0);
        assertEquals("1", ((TextView) app.find("dtv_like_count", 0)).getText().toString());
        assertEquals(R.drawable.ph_liked, likeWord(app, "dtv_like_count")); // 已赞 beside the count
        int me = UserSession.getUserId();
        // The backend must hold a like of kind cover for this cover's id and this user; the id is
        // boxed as Integer to match the stored value under equals.
        assertTrue(BackendServer.STORE.table("like").stream().anyMatch(l -> "cover".equals(l.get("kind"))
                && cover.get("id").equals(l.get("targetId")) && Integer.valueOf(me).equals(l.get("userId"))));

        app.tap("dtv_comment_count", 0);
        assertTrue(app.current() instanceof SongbookCommentActivity);
        app.tap("tv_edit_comment", 0);
        app.type("et_input_message", "唱得真好");
        // Sending the comment both lists it and raises the comment count to 1.
        app.tap("btn_send", 0);
        assertNotNull(app.find("唱得真好", 0));
        assertEquals("1", ((TextView) app.find("tv_comment_count", 0)).getText().toString());
        // A fresh comment starts unliked, so its picture is ph_like until tapped.
        assertEquals(R.drawable.ph_like, likeWord(app, "tv_like")); // the comment's 赞
        app.tap("tv_like", 0);
        assertEquals(R.drawable.ph_liked, likeWord(app, "tv_like"));
        // a reply shows under the comment, and answering it names its author
        app.tap("唱得真好", 0);
        app.type("et_input_message", "谢谢");
        app.tap("btn_send", 0);
        // A reply is listed as the replier's name, a full-width colon and the text; tapping it
        // must put 回复歌手8103 on screen.
        app.tap("歌手8103：谢谢", 0);
        assertNotNull(app.screen(), app.find("回复歌手8103", 0));
    }

    /** The word picture a like shows before its count. */
    static int likeWord(AppDriver app, String id) {
        // Index 0 of the relative compound drawables is the start side, the picture before the
        // text.
        android.graphics.drawable.Drawable icon = ((TextView) app.find(id, 0)).getCompoundDrawablesRelative()[0];
        // getCurrent unwraps a state or level drawable to the picture now showing; 0 stands for no
        // picture, so a missing one fails any comparison with an R.drawable id.
        return icon == null ? 0 : org.robolectric.Shadows.shadowOf(icon.getCurrent()).getCreatedFromResId();
    }

    @Test
    public void theHomePagesSingTogetherCardPlaysAPublishedCover() {
        Map<String, Object> cover = seedCover("13900139204", "一起唱晴天");
        // its own recording, apart from the song that other tests play
        BackendServer.STORE.objects.put("cover/9204.wav", BackendServer.STORE.objects.get("music/1.wav"));
        // The audio URL is the API base plus oss/ and that key, which the backend serves from its
        // objects.
        cover.put("audio", com.nornedex.app.api.ApiManager.baseUrl + "oss/cover/9204.wav");
        AppDriver app = login("13800138131");
        // await waits for the home page's sing-together card to load the seeded cover's author.
        assertEquals("作者9204", ((TextView) app.await("iv_user_name", 0)).getText().toString());
        app.tap("iv_play_status", 0);
        assertEquals(MusicPlayer.State.PLAYING, MusicPlayer.getInstance().getState());
        // The player must hold the cover's own URL, not the library song's.
        assertEquals(cover.get("audio"), MusicPlayer.getInstance().getUrl());
    }

    @Test
    public void sameSongListShowsTheCoversOfASong() {
        // Seeded before opening the songbook, so the same-song list loads it.
        seedCover("13900139202", "同一首歌");  // newest first
        AppDriver app = openSongbook("13800138104");
        app.tap("layout_container", 0);
        // btn_same_work is among the choices the row's container opens.
        app.tap("btn_same_work", 0);
        assertTrue(app.current() instanceof SongbookSameActivity);
        assertNotNull(app.find("作者9202", 0));
        app.tap("layout_player", 0);
        assertEquals(MusicPlayer.State.PLAYING, MusicPlayer.getInstance().getState());
    }

    @Test
    public void singSameFromACoverListsTheSongsCovers() {
        seedCover("13900139203", "雨后唱晴天");
        AppDriver app = openSongbook("13800138112");
        app.tap("tab_chorus", 0);
        // 同唱 on a cover leads to the list of covers of its song.
        app.tap("tv_sing_same", 0);
        assertTrue(app.current() instanceof SongbookSameActivity);
        assertEquals("晴天", ((TextView) app.find("tv_music_name", 0)).getText().toString());
        assertEquals(BackendServer.STORE.table("musicLibrary").get(0).get("content"), ((TextView) app.find("tv_music_author", 0)).getText().toString()); // its singer, not the cover's text
        // The count is usageAmount after seedCover's increment, followed by 个作品.
        assertEquals(BackendServer.STORE.table("musicLibrary").get(0).get("usageAmount") + "个作品",
                ((TextView) app.find("tv_resing_count", 0)).getText().toString());
        assertNotNull(app.find("作者9203", 0));
        app.tap("btn_resing_music", 0);
        assertTrue(app.current() instanceof SongbookResingActivity);
        assertEquals("晴天", ((TextView) app.find("tv_song_name", 0)).getText().toString());
    }

    /** A published work of another user with a copyright registration, as the stand-in keeps it. */
    static Map<String, Object> seedRegisteredWork(String ownerPhone, String name) {
        // The owner's nickname is "词曲" plus the phone's last four digits.
        BackendServer.Store.User owner = BackendServer.STORE.userForPhone(ownerPhone);
        owner.nickName = "词曲" + ownerPhone.substring(7);
        Map<String, Object> w = new java.util.LinkedHashMap<>();
        // The id is 800000 plus the current work count, so works seeded one after another differ,
        // and code and milianRegisterId are built from it.
        int id = 800000 + BackendServer.STORE.table("work").size();
        w.put("id", id);
        w.put("userId", owner.id);
        w.put("name", name);
        w.put("intro", name + "的简介");
        w.put("code", "NX" + id);
        w.put("mineState", 0);
        w.put("status", 1);
        w.put("milianRegisterId", "M" + id);
        BackendServer.STORE.table("work").add(w);
        return w;
    }

    @Test
    public void copyrightPublicityListAndSearch() {
        seedRegisteredWork("13900139301", "夏日晴空");
        seedRegisteredWork("13900139302", "冬夜长歌");
        AppDriver app = login("13800138105");
        // Scoping findViewById to the include picks this section's more button; settle then lets
        // the new screen start.
        app.find("include_online_copyright", 0).findViewById(R.id.tv_top_more).performClick();
        app.settle();
        assertTrue(app.current() instanceof CopyrightPublicityActivity);
        assertNotNull(app.find("夏日晴空", 0));
        assertNotNull(app.find("冬夜长歌", 0));

        // The search box opens a separate search screen rather than filtering in place.
        app.tap("search_box", 0);
        assertTrue(app.current() instanceof WorkPublicationActivity);
        app.type("ed_search", "冬夜");
        // enter submits the typed key.
        app.enter();
        // shows looks only at the search screen, so the publicity list underneath, which holds
        // both works, does not count.
        assertTrue(shows(app, "冬夜长歌"));
        assertFalse(shows(app, "夏日晴空"));
    }

    /** A published work of the signed-in user, as the stand-in keeps it. */
    static Map<String, Object> seedMyWork(String name) {
        // Built on seedRegisteredWork with a fixed phone, then handed to the signed-in user and
        // stripped of its registration id, so it reads as not yet registered.
        Map<String, Object> w = seedRegisteredWork("13900139399", name);
        w.put("userId", UserSession.getUserId());
        w.remove("milianRegisterId");
        String[] parts = {"lyric", "composition", "sing"};   // 原创: a lyric, a composition and a singing
        // For i from 0 to 2 it sets lyricId, compositionId and singId to 1, 2 and 3, each with a
        // resource map of the same id and type; the lyric holds text, the other two an mp3 URL.
        for (int i = 0; i < 3; i++) {
            Map<String, Object> part = new java.util.LinkedHashMap<>();
            part.put("id", i + 1);
            part.put("type", i + 1);
            part.put("content", i == 0 ? "风吹过山岗" : "http://media.example/work/" + parts[i] + ".mp3");
            w.put(parts[i] + "Id", i + 1);
            w.put(parts[i] + "Resource", part);
        }
        return w;
    }

    @Test
    public void pickOneOfMyWorksForATask() {
        AppDriver app = login("13800138106");
        // Seeded after login because it takes the signed-in user's id.
        seedMyWork("我的原创歌");
        app.tap("iv_tab_add", 0);
        app.tap("layout_publish_task", 0);
        assertTrue(app.current() instanceof TaskCreateActivity);
        app.tap("layout_work_res", 0);
        app.tap("tv_choose_work", 0);
        assertTrue(app.current() instanceof WorkSelectorListActivity);
        // Tapping the work's name chooses it and returns to the task form.
        app.tap("我的原创歌", 0);

        assertTrue(app.current() instanceof TaskCreateActivity);
        assertEquals("我的作品", ((TextView) app.find("tv_work_res", 0)).getText().toString());
        // The task's text is filled from the work's lyric resource.
        assertTrue(shows(app, "风吹过山岗"));   // the lyric task takes the work's lyric
    }

    @Test
    public void aUserWithNoWorksMakesOneFromTheTaskWorkPicker() {
        AppDriver app = login("13800138121");
        app.tap("iv_tab_add", 0);
        app.tap("layout_publish_task", 0);
        app.tap("layout_work_res", 0);
        app.tap("tv_choose_work", 0);
        assertTrue(app.current() instanceof WorkSelectorListActivity);
        // With no works, the picker offers 创建, which leads to the quick-create form.
        app.tap("创建", 0);
        assertTrue(app.screen(), app.current() instanceof WorkQuickCreateActivity);
    }

    @Test
    public void addACoCreatorWithAnIncomeShare() {
        // Names the co-creator before the search, so the found user shows as 合作者9501.
        BackendServer.STORE.userForPhone("13900139501").nickName = "合作者9501";
        AppDriver app = login("13800138107");
        Map<String, Object> work = seedMyWork("合作曲");
        app.tap("layout_tab_mine", 0);
        app.tap("layout_my_work", 0);
        app.tap("layout_digit_certificate", 0);
        assertTrue(app.current() instanceof WorkCreatorListActivity);
        app.tap("tv_enter", 0);
        assertTrue(app.current() instanceof WorkCreatorRegisterActivity);
        // The role group stays absent until a phone search finds a creator.
        assertTrue(app.screen(), app.find("role_group", 0) == null);   // roles and share come with the creator found
        app.type("et_phone", "13900139501");
        app.tap("btn_search", 0);
        assertTrue(shows(app, "合作者9501"));
        assertNotNull(app.screen(), app.find("role_group", 0));
        app.type("et_surplus", "100");
        app.tap("btn_submit", 0);

        assertTrue(app.current() instanceof WorkCreatorListActivity);
        // Deleting and adding the same creator again must still end with one listed creator and a
        // stored income row.
        app.tap("btn_delete", 0);           // deleted, then added again
        app.tap("tv_enter", 0);
        app.type("et_phone", "13900139501");
        app.tap("btn_search", 0);
        app.type("et_surplus", "100");
        app.tap("btn_submit", 0);
        assertTrue(app.current() instanceof WorkCreatorListActivity);
        assertTrue(shows(app, "合作者9501"));
        // Takes the first income row for this work; get throws if none was saved.
        Map<String, Object> income = BackendServer.STORE.table("income").stream()
                .filter(i -> work.get("id").equals(i.get("workId"))).findFirst().get();
        // The 100 typed into et_surplus is stored as a ratio of 100.0, compared within 0.001.
        assertEquals(100.0, ((Number) income.get("equityRatio")).doubleValue(), 0.001);

        // The confirmation is set on the stored row directly, with no screen involved.
        income.put("isConfirm", 1);   // the co-creator confirms on the rights page their QR code opens
        // Leaving and reopening the certificate page makes it read the confirmed row again.
        app.back();
        app.tap("layout_digit_certificate", 0);
        app.tap("btn_submit", 0);   // judicial copyright registration
        // seedMyWork removed milianRegisterId, so a value here means the submit registered the
        // work.
        assertNotNull(work.get("milianRegisterId"));
        assertEquals("司法版权保护申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.find("btn_show_milian", 0).isShown());
    }

    /** Answers the media chooser that the app's picker opened with a file of the given name. */
    static void pick(AppDriver app, String name) throws Exception {
        // Written into the activity's cache dir, then handed to the chooser the app opened.
        java.io.File f = new java.io.File(app.current().getCacheDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            // Picture names get a real 40 by 40 PNG that image decoders accept; any other name
            // gets 2048 zero bytes, used for audio.
            if (name.endsWith(".png")) android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            else out.write(new byte[2048]);
        }
        // The file is closed before being handed over; app.pick must report that a chooser was
        // waiting.
        assertTrue(app.pick(f));
    }

    /** Marks the signed-in user's identity as certified, as the certification flow leaves it. */
    static void certified() {
        Map<String, Object> c = new java.util.LinkedHashMap<>();
        // Adds a certify row with status 3 for the signed-in user, read when creating works; it
        // must run after login.
        c.put("userId", UserSession.getUserId());
        c.put("status", 3);
        BackendServer.STORE.table("certify").add(c);
    }

    /** The work form's style (民谣), cover, one background and a lyric by 阿山. */
    private static void styleCoverBackgroundAndLyric(AppDriver app, String lyric) throws Exception {
        app.tap("style_box", 0);
        app.tap("民谣", 0);
        // Index 1 skips the form's own submit_btn and presses the style sheet's.
        app.tap("submit_btn", 1);           // the style sheet's button
        app.tap("封面", 0);                  // the cover's row picks the cover
        pick(app, "cover.png");
        // Each tap that opens the chooser is followed by pick, which answers it.
        app.tap("layout_container", 0);     // the background grid's add tile
        pick(app, "bg.png");
        // The lyric editor is filled and saved, returning to the work form.
        app.tap("lyric_head", 0);
        app.type("author", "阿山");
        app.type("content", lyric);
        app.tap("保存", 0);
    }

    @Test
    public void createAFullWorkWithALyricAndAnUploadedSong() throws Exception {
        AppDriver app = login("13800138108");
        // Certification is stored before the create screen opens.
        certified();
        app.tap("iv_tab_add", 0);
        app.tap("layout_publish_work", 0);
        assertTrue(app.screen(), app.current() instanceof WorkCreateActivity);
        app.type("name", "山间小路");
        app.type("intro", "写给故乡");
        app.tap("layout_authorize_way", 0);
        app.tap("非独家授权", 0);            // each choice reads its own word
        // Choosing 非独家授权 shows the non_copyright_protocol text; the screen dump is the failure
        // message.
        assertEquals(app.screen(), app.current().getString(R.string.non_copyright_protocol),
                ((TextView) app.find("tv_intro", 0)).getText().toString());
        // The test settles on 独家授权, which the form then shows as its choice.
        app.tap("独家授权", 0);
        app.tap("cb_agree_protocol", 1);   // the dialog's box, drawn over the screen's own
        app.tap("tv_sure", 0);
        assertEquals(app.screen(), "独家授权", ((TextView) app.find("tv_authorize_text", 0)).getText().toString());
        styleCoverBackgroundAndLyric(app, "小路弯弯到山间");
        app.tap("sing_head", 0);
        assertTrue(app.screen(), app.current() instanceof SingCreateActivity);
        app.type("author", "阿山");
        assertTrue(app.screen(), app.find("player", 0) == null);   // no song yet, no player
        // btn_plus opens the chooser; the song is uploaded and only then does a player appear.
        app.tap("btn_plus", 0);
        pick(app, "voice.mp3");
        assertNotNull(app.screen(), app.await("player", 0));       // the uploaded song's
        app.tap("保存", 0);
        assertTrue(app.screen(), app.current() instanceof WorkCreateActivity);

        app.tap("up", 0);                   // publish
        app.tap("btn_permit_resing", 0);    // 允许翻唱 opens on, as the work would be sent: off
        app.tap("submit_btn", 0);
        app.waitFor(1500);                  // the cover, then the backgrounds, go up one after the other
        assertTrue(ShadowToast.getTextOfLatestToast(), app.current() instanceof com.nornedex.app.ui.mine.MyContractDetailActivity);
        // Finds the work by name; get throws if the publish stored nothing.
        Map<String, Object> work = BackendServer.STORE.table("work").stream().filter(w -> "山间小路".equals(w.get("name"))).findFirst().get();
        assertEquals("小路弯弯到山间", ((Map<?, ?>) work.get("lyricResource")).get("content"));
        String song = (String) ((Map<?, ?>) work.get("singResource")).get("content");
        // The song URL's part after "/oss/" (the +5 skips those five characters) must be a key the
        // upload stored, e.g. ".../oss/a/b.mp3" gives "a/b.mp3".
        assertTrue(song, BackendServer.STORE.objects.containsKey(song.substring(song.indexOf("/oss/") + 5)));
        // Picking 民谣 sends style id 2, the same id the editing test maps back to 民谣.
        assertEquals(java.util.Arrays.asList(2), work.get("styleIds"));
        assertEquals(1, work.get("status"));
        assertEquals(0, work.get("cover"));
    }

    @Test
    public void aWorkMadeWithPublishOffIsListedInMyLocalWorks() throws Exception {
        AppDriver app = login("13800138122");
        certified();
        app.tap("iv_tab_add", 0);
        app.tap("layout_publish_work", 0);
        app.type("name", "未发布的歌");
        app.type("intro", "先存着");
        app.tap("layout_authorize_way", 0);
        // The authorize dialog is accepted with its default choice.
        app.tap("cb_agree_protocol", 1);
        app.tap("tv_sure", 0);
        styleCoverBackgroundAndLyric(app, "还没写完的词");
        app.tap("submit_btn", 0);           // 发布 left off
        // Waits up to 10 seconds, since uploads must finish before the local works list opens.
        app.waitUntil(() -> app.current() instanceof com.nornedex.app.ui.mine.MyWorkLocalActivity, 10_000);
        assertTrue(app.screen(), app.current() instanceof com.nornedex.app.ui.mine.MyWorkLocalActivity);
        assertNotNull(app.screen(), app.await("未发布的歌", 0));
        app.tap("iv_order_by", 0);          // 筛选 by kind: a work of a lyric alone
        // The work has only a lyric, so the 演唱作品 filter hides it and 歌词作品 shows it again.
        app.tap("演唱作品", 0);
        assertEquals(app.screen(), null, app.find("未发布的歌", 0));
        app.tap("iv_order_by", 0);
        app.tap("歌词作品", 0);
        assertNotNull(app.screen(), app.await("未发布的歌", 0));
        app.tap("tv_mine_work_pull", 0);    // 上架: the row puts it online
        // The row's button turns to 下架 once online; the latest toast is the failure message.
        assertNotNull(ShadowToast.getTextOfLatestToast(), app.await("下架", 0));
        // Putting it online sets status 1 on the stored work.
        assertEquals(1, BackendServer.STORE.table("work").stream().filter(w -> "未发布的歌".equals(w.get("name"))).findFirst().get().get("status"));
        app.tap("iv_release_work", 0);      // the title bar's own way to make another
        assertTrue(app.screen(), app.current() instanceof WorkCreateActivity);
    }

    @Test
    public void anEmptySearchOfMyWorksOffersUploadingOne() {
        AppDriver app = login("13800138123");
        app.tap("layout_tab_mine", 0);
        app.tap("layout_my_work", 0);
        app.tap("iv_search", 0);
        // The first iv_search opens the search, the second runs it with the typed key.
        app.type("et_search_key", "没有这首");
        app.tap("iv_search", 0);
        // Waits up to 10 seconds for the empty result to show its upload offer.
        app.waitUntil(() -> shows(app, "上传作品"), 10_000);   // on the search's own page, not the list's below it
        assertTrue(app.screen(), shows(app, "暂无作品") && shows(app, "上传作品"));
        app.tap("上传作品", 0);
        assertTrue(app.screen(), app.current() instanceof WorkCreateActivity);
    }

    @Test
    public void quickPublishAWorkFromTheHomePage() throws Exception {
        AppDriver app = login("13800138109");
        certified();
        app.tap("iv_one_key_copyright", 0);
        assertTrue(app.screen(), app.current() instanceof WorkQuickCreateActivity);
        app.type("et_work_name", "一键发布");
        app.type("et_lyric_author", "甲");
        app.type("et_composition_author", "乙");
        app.type("et_sing_author", "丙");
        app.tap("iv_add_lyric", 0);
        app.type("et_lyric", "一键写下的歌词");
        // tv_complete saves the typed lyric and closes its editor.
        app.tap("tv_complete", 0);
        app.tap("iv_add_composition", 0);
        pick(app, "melody.mp3");
        app.tap("iv_add_sing", 0);
        pick(app, "song.mp3");
        app.tap("iv_work_bg", 0);
        pick(app, "work_bg.png");
        app.tap("iv_composition_bg", 0);
        pick(app, "project_bg.png");
        for (String mask : new String[]{"view_work_bg_mask", "view_composition_bg_mask"})   // the picked pictures show through
            assertTrue(mask, ((android.graphics.drawable.ColorDrawable) app.find(mask, 0).getBackground()).getAlpha() < 255);
        app.tap("layout_check", 0);
        app.tap("btn_publisher", 0);

        // The latest toast is the failure message if publishing did not reach the contract page.
        assertTrue(ShadowToast.getTextOfLatestToast(), app.current() instanceof com.nornedex.app.ui.mine.MyContractDetailActivity);
        Map<String, Object> work = BackendServer.STORE.table("work").stream().filter(w -> "一键发布".equals(w.get("name"))).findFirst().get();
        assertEquals("一键写下的歌词", ((Map<?, ?>) work.get("lyricResource")).get("content"));
        String song = (String) ((Map<?, ?>) work.get("singResource")).get("content");
        // As in the full work, the song's key after "/oss/" must exist among the stored objects.
        assertTrue(song, BackendServer.STORE.objects.containsKey(song.substring(song.indexOf("/oss/") + 5)));
    }

    @Test
    public void editingMyWorkShowsItsStyle() {
        AppDriver app = login("13800138113");
        certified();
        // Style id 2 is set on the seeded work's map after it is stored, so the edit form loads
        // it.
        seedMyWork("有曲风的歌").put("styleIds", java.util.Arrays.asList(2));   // 民谣
        app.tap("layout_tab_mine", 0);
        app.tap("layout_my_work", 0);
        app.tap("tv_edit", 0);
        assertTrue(app.current() instanceof WorkCreateActivity);
        assertEquals("有曲风的歌", ((TextView) app.find("name", 0)).getText().toString());
        // The edit form turns the stored style id back into the name 民谣.
        assertEquals("民谣", ((TextView) app.find("style_values", 0)).getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void reSavingASongWithoutPickingAudioAgainKeepsItsLength() {
        AppDriver app = login("13800138115");
        certified();
        Map<String, Object> w = seedMyWork("有时长的歌");
        for (String part : new String[]{"composition", "sing"}) {
            // Each resource map is the same object the work holds, so adding it to the resource
            // table lets edits through either one show in w.
            Map<String, Object> r = (Map<String, Object>) w.get(part + "Resource");
            r.put("userId", UserSession.getUserId());
            r.put("author", "阿山");
            // A stored size of 215 that the edit must keep.
            r.put("size", 215);
            BackendServer.STORE.table("resource").add(r);
        }
        app.tap("layout_tab_mine", 0);
        app.tap("layout_my_work", 0);
        app.tap("tv_edit", 0);
        for (String part : new String[]{"composition", "sing"}) {
            // Each part's editor is opened, only its author changed, then saved, with no new audio
            // picked.
            app.tap(part + "_head", 0);
            app.type("author", "阿水");     // only the author changes
            app.tap("保存", 0);
            assertTrue(app.screen(), app.current() instanceof WorkCreateActivity);
            Map<?, ?> r = (Map<?, ?>) w.get(part + "Resource");
            assertEquals("阿水", r.get("author"));
            // The size stays 215 because no audio was picked again; the part name is the failure
            // message.
            assertEquals(part, 215, r.get("size"));
        }
    }

    @Test
    public void showTheCopyrightCertificateOfARegisteredWork() throws Exception {
        AppDriver app = login("13800138110");
        Map<String, Object> work = seedMyWork("登记过的歌");
        // Sets the fields that mark the work as registered, so the certificate can be shown.
        work.put("linkin", 1);
        work.put("milianRegisterId", "MR" + work.get("id"));
        work.put("certifiedTime", "2026-12-01 10:00:00");
        Map<String, Object> income = new java.util.LinkedHashMap<>();
        // The id is 700000 plus the current income count.
        income.put("id", 700000 + BackendServer.STORE.table("income").size());
        income.put("workId", work.get("id"));
        income.put("userId", UserSession.getUserId());
        income.put("nickName", "歌手8110");
        income.put("equityRatio", 100.0);
        // The income row is confirmed and carries the work's registration id, so the certificate
        // page treats the owner's share as complete.
        income.put("isConfirm", 1);
        income.put("status", 1);
        income.put("milianRegisterId", work.get("milianRegisterId"));
        income.put("milianRegisterStatus", 1);
        BackendServer.STORE.table("income").add(income);
        app.tap("layout_tab_mine", 0);
        app.tap("layout_my_work", 0);
        app.tap("layout_digit_certificate", 0);
        // a user who refused storage sees the certificate on screen instead of a downloaded file
        org.robolectric.Shadows.shadowOf(app.current().getApplication()).denyPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.tap("btn_show_milian", 0);

        assertTrue(app.screen(), app.current() instanceof WorkCertificateShowActivity);
        app.waitFor(1500);   // the backend draws the PDF's page; Glide decodes it off the main thread
        app.settle();
        // The certificate page's image must have loaded a picture.
        android.graphics.drawable.Drawable page = ((android.widget.ImageView) app.find("iv_certificate", 0)).getDrawable();
        assertNotNull(page);
        assertEquals(595, page.getIntrinsicWidth());   // an A4 page, as the certificate PDF is
    }

    @Test
    public void appreciatePagesShowPicturesWithTheirMusic() {
        AppDriver app = login("13800138111");
        android.view.View dubbing = app.find("include_dubbing_show", 0);
        // Switches the dubbing section to its second tab before opening its more page.
        dubbing.findViewById(R.id.tv_title2).performClick();   // the "visual music" tab
        // Scoping to the include picks this section's bottom "more" button.
        dubbing.findViewById(R.id.tv_bottom_more).performClick();
        app.settle();
        assertTrue(app.screen(), app.current() instanceof com.nornedex.app.ui.appreciate.AppreciatePageActivity);
        assertTrue(app.screen(), shows(app, "看图听歌"));           // the newest page: pictures over a song
        // 1张 is the picture count of the newest page.
        assertTrue(shows(app, "1张"));
        com.zhpan.bannerview.BannerViewPager<?> pictures = (com.zhpan.bannerview.BannerViewPager<?>) app.find("bvp_image", 0);
        // The banner holds that page's single picture.
        assertEquals(1, pictures.getData().size());
    }
}
