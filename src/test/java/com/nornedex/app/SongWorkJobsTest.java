package com.nornedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Map;

import backend.BackendServer;

/** Songbook, covers and choruses, singing (issue 8); works and copyright (issue 9). */
@RunWith(RobolectricTestRunner.class)
public class SongWorkJobsTest {

    @Before
    public void audioPlays() throws Exception {
        // Each test's clock starts again at 0; the fast-click guard's last tap is from the test before.
        java.lang.reflect.Field last = com.nornedex.app.util.ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        // Robolectric's MediaPlayer plays whatever it is given as a minute of audio, ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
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
            app.type("et_username", "歌手" + phone.substring(7));
            app.tap("btn_save", 0);
        }
        assertTrue(app.current() instanceof MainActivity);
        return app;
    }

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
        assertNotNull(app.find("晴天", 0));

        app.tap("layout_player", 0);
        assertEquals(MusicPlayer.State.PLAYING, MusicPlayer.getInstance().getState());
        assertEquals("晴天", MusicRepository.PlayRecordUploader.getRecentWorks(UserSession.getUserId()).get(0).getName());
    }

    @Test
    public void singACoverAndPublishIt() {
        AppDriver app = openSongbook("13800138102");
        app.tap("btn_resing", 0);
        assertTrue(app.current() instanceof SongbookResingActivity);
        app.tap("layout_start_record", 0);   // records over the backing track
        app.tap("layout_start_record", 0);   // stops
        app.tap("dtv_complete", 0);
        assertTrue(app.current() instanceof SongbookPublisherActivity);
        app.type("et_emotion", "我的第一首翻唱");
        app.tap("tv_publisher", 0);

        Map<String, Object> cover = BackendServer.STORE.table("cover").get(BackendServer.STORE.table("cover").size() - 1);
        assertEquals("我的第一首翻唱", cover.get("content"));
        assertEquals("晴天", cover.get("name"));
        assertTrue(app.current() instanceof SongbookResingActivity);
    }

    /** A cover of the library song 晴天 by another user, as the stand-in keeps it. */
    static Map<String, Object> seedCover(String authorPhone, String content) {
        BackendServer.Store.User author = BackendServer.STORE.userForPhone(authorPhone);
        author.nickName = "作者" + authorPhone.substring(7);
        Map<String, Object> song = BackendServer.STORE.table("musicLibrary").get(0);
        Map<String, Object> cover = new java.util.LinkedHashMap<>(song);
        int id = 900000 + BackendServer.STORE.table("cover").size();
        cover.put("id", id);
        cover.put("coverId", id);
        cover.put("musicId", song.get("id"));
        cover.put("audio", song.get("playUrl"));
        cover.put("content", content);
        cover.put("userId", author.id);
        BackendServer.STORE.table("cover").add(cover);
        return cover;
    }

    @Test
    public void playLikeFollowAndCommentOnACover() {
        Map<String, Object> cover = seedCover("13900139201", "雨天听晴天");
        AppDriver app = openSongbook("13800138103");
        app.tap("tab_chorus", 0);
        assertNotNull(app.find("作者9201", 0));

        app.tap("layout_playing", 0);
        assertEquals(MusicPlayer.State.PLAYING, MusicPlayer.getInstance().getState());
        app.tap("tv_follow", 0);
        assertNotNull(app.find("已关注", 0));
        app.tap("dtv_like_count", 0);
        assertNotNull(app.find("1", 0));
        int me = UserSession.getUserId();
        assertTrue(BackendServer.STORE.table("like").stream().anyMatch(l -> "cover".equals(l.get("kind"))
                && cover.get("id").equals(l.get("targetId")) && Integer.valueOf(me).equals(l.get("userId"))));

        app.tap("dtv_comment_count", 0);
        assertTrue(app.current() instanceof SongbookCommentActivity);
        app.tap("tv_edit_comment", 0);
        app.type("et_input_message", "唱得真好");
        app.tap("btn_send", 0);
        assertNotNull(app.find("唱得真好", 0));
        assertEquals("1", ((TextView) app.find("tv_comment_count", 0)).getText().toString());
    }

    @Test
    public void sameSongListShowsTheCoversOfASong() {
        seedCover("13900139202", "同一首歌");
        AppDriver app = openSongbook("13800138104");
        app.tap("btn_same_work", 0);
        assertTrue(app.current() instanceof SongbookSameActivity);
        System.out.println(app.screen());
        assertNotNull(app.find("同一首歌", 0));
    }
}
