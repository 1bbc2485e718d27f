/*
 * Robolectric tests of playback. Each test opens the player for a work found through search, then
 * checks what PlayerManager, MusicPlayerService and BackendServer.STORE report after taps. signIn
 * writes the user straight into the store and UserSession, so the app starts already signed in.
 * Choreographer frames are paused and the main looper only advances when a test calls wait or
 * idleFor, so playback positions and the highlighted lyric depend on how much time each test lets
 * pass. row reads store tables to confirm what the app sent to the backend.
 */
package com.nornedex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.bean.User;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.cursor.MusicRepository;
import com.nornedex.app.player.MusicPlayerService;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.player.mode.PlayModeHolder;
import com.nornedex.app.ui.main.MainActivity;
import com.nornedex.app.ui.mine.FeedBackActivity;
import com.nornedex.app.ui.player.LockScreenPlayerActivity;
import com.nornedex.app.ui.player.NewResingActivity;
import com.nornedex.app.ui.player.PlayerActivity;
import com.nornedex.app.util.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** Play a work in the player with lyrics, the mini bar, lock screen and notification. */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {

    @Before
    public void realTime() {
        // The spinning cover is an endless animation: with Robolectric's self-advancing frames the
        // clock would race through the track while the screen opens. Frames come as time passes.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Takes the store's user for the phone and sets its nickname. The token "t" plus the phone is
     * assigned only on the first call and registered in byToken, so a bearer token sent by the app
     * resolves to this user, and later calls keep that token. The User saved in UserSession
     * carries the store id, so UserSession.getUserId matches the userId in store rows.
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

    /** Signs in, finds the work by search from the home page, opens it and steps through the guide. */
    static AppDriver openPlayer(String phone, String work) {
        // The nickname is 听众 plus the phone from index 7 on. The search runs through a dispatched
        // ENTER key, and the first result must be the work before it is opened. Each of the four
        // tv_next taps must land, and the first test then expects tv_next to be gone, so the guide
        // has exactly four steps.
        signIn(phone, "听众" + phone.substring(7));
        AppDriver app = new AppDriver().start();
        app.tap("tv_search", 0);
        app.type("et_search_key", work);
        app.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        app.settle();
        assertEquals(work, text(app, "tv_work_name"));
        app.tap("tv_work_name", 0);
        assertTrue(app.current() instanceof PlayerActivity);
        for (int step = 0; step < 4; step++) {
            View hand = app.find("img_hand", 0); // keeps its size, so 下一步 stays on the screen
            // A null hand is accepted on a step where it is not shown.
            assertTrue(hand == null || hand.getLayoutParams().height > 0);
            assertTrue(app.tap("tv_next", 0));
        }
        return app;
    }

    static String text(AppDriver app, String id) {
        return ((TextView) app.find(id, 0)).getText().toString();
    }

    /** The lyric lines drawn highlighted, as the listener sees them. */
    static List<String> highlighted(View lyricView) {
        List<String> lines = new ArrayList<>();
        // createBitmap rejects a zero width or height, so Math.max keeps the bitmap at least 1×1
        // even for a view that has not been laid out. Only this drawText overload is captured, so
        // text drawn through the other overloads is not collected.
        lyricView.draw(new Canvas(Bitmap.createBitmap(Math.max(1, lyricView.getWidth()), Math.max(1, lyricView.getHeight()),
                Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (paint.getColor() == 0xFFC2410C) lines.add(text); // the theme colour, readable on the white page
            }
        });
        return lines;
    }

    static void wait(AppDriver app, int ms) {
        // idleFor moves the main looper's clock forward by ms and runs the tasks that fall due,
        // and settle then lets the app finish its follow-up work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        app.settle();
    }

    static Map<String, Object> row(String table, String key, Object value) {
        // The loop runs while holding the table list's monitor, so writers that lock the same list
        // cannot change it mid-loop. It returns the first row whose key equals value, or null if
        // none does. The value is boxed here, so an int matches only Integer cell values.
        synchronized (BackendServer.STORE.table(table)) {
            for (Map<String, Object> r : BackendServer.STORE.table(table)) if (value.equals(r.get(key))) return r;
        }
        return null;
    }

    @Test
    public void playsAWorkWithItsLyricsSeeksAndPauses() {
        AppDriver app = openPlayer("13800138301", "夜空中的歌");
        assertNull(app.find("tv_next", 0));
        assertTrue(Prefs.getBoolean2("sp_is_first_play", false));
        assertTrue(PlayerManager.isPlaying());
        assertEquals("夜空中的歌", text(app, "nav_title"));
        assertEquals("星河乐队", text(app, "nav_user_name"));
        // 01:00 makes the track 60 seconds long, which the drag and the repeat-one wait below rely
        // on.
        assertEquals("01:00", text(app, "durationTv"));
        assertEquals("夜空中的歌", MusicRepository.PlayRecordUploader.getRecentWorks(UserSession.getUserId()).get(0).getName());

        // drags the seek bar to a tenth of the track: six seconds in, the third lyric line is sung
        assertTrue(app.drag("progressSb", 0.1f));
        // Dragging to 0.1 of 60,000 ms puts the position at 6,000 ms. Integer division by 1000
        // gives 6 for any position from 6,000 to 6,999, and progressTv shows 00:06.
        assertEquals(6, MusicPlayerService.getInstance().getCurrentPosition() / 1000);
        assertEquals("00:06", text(app, "progressTv"));

        app.tap("play_pause_iv", 0);
        assertFalse(PlayerManager.isPlaying());
        String paused = text(app, "progressTv");
        // Three seconds of looper time pass while paused, and progressTv must not move.
        wait(app, 3000);
        assertEquals(paused, text(app, "progressTv"));
        // Exactly one line is drawn in the highlight colour, and it must be the line at the paused
        // position.
        assertEquals(List.of("灯火一盏一盏亮起"), highlighted(app.find("lyricShow", 0)));
        View lyric = app.find("lyricShow", 0);
        assertTrue(lyric.getBottom() <= ((View) lyric.getParent()).getHeight()); // the sung line is within the page
        app.tap("play_pause_iv", 0);
        assertTrue(PlayerManager.isPlaying());
    }

    @Test
    public void likesCollectsAndFollowsFromThePlayer() {
        // Like, collect and follow are checked both on the screen and in the store. The collect
        // row's workId must equal the like row's targetId, so both point at the same work. A
        // second like tap must delete the row and bring the count back to 0.
        AppDriver app = openPlayer("13800138302", "夜空中的歌");
        int me = UserSession.getUserId();
        app.tap("btn_like", 0);
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(app, "like_count"));
        app.tap("btn_collect", 0);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        app.tap("follow_btn", 0);
        assertNotNull(app.find("unfollow_btn", 0));
        assertEquals("粉丝1", text(app, "nav_fans_tv"));

        Map<String, Object> like = row("like", "userId", me);
        assertEquals("work", like.get("kind"));
        Map<String, Object> collect = row("collect", "userId", me);
        assertEquals(like.get("targetId"), collect.get("workId"));
        assertNotNull(row("follow", "fromUserId", me));

        app.tap("btn_like", 0);
        assertEquals("取消点赞成功", ShadowToast.getTextOfLatestToast());
        assertNull(row("like", "userId", me));
        assertEquals("0", text(app, "like_count"));

        // 分享 to WeChat hands the platform the work with its cover picture
        app.tap("btn_share", 0);
        app.tap("layout_wechat_share", 0);
        // The newest entry in ShareSDK.sharedItems is the last one in the list; its platform and
        // title must match the share that was just tapped.
        Map<String, Object> shared = cn.sharesdk.framework.ShareSDK.sharedItems.get(cn.sharesdk.framework.ShareSDK.sharedItems.size() - 1);
        assertEquals(List.of("Wechat", "夜空中的歌"), List.of(shared.get("platform"), shared.get("title")));
    }

    @Test
    public void movesOverThePlaylistAndChangesPlayMode() {
        AppDriver app = openPlayer("13800138303", "夜空中的歌");
        // a work of the same style joins the playlist
        app.tap("next_play_iv", 0);
        // The next track is a different work, 清晨, and previous returns to the first one, so the
        // playlist holds both.
        assertEquals("清晨", text(app, "nav_title"));
        assertEquals("清晨", PlayerManager.getCurrentMusic().getTitle());
        app.tap("pre_music_play_iv", 0);
        assertEquals("夜空中的歌", text(app, "nav_title"));

        app.tap("play_mode_iv", 0);
        assertEquals(PlayModeHolder.MODE_REPEAT_ONE, PlayModeHolder.PlayModeManager.getPlayMode());
        // at the end of the track the same work starts again
        wait(app, 61_000 - MusicPlayerService.getInstance().getCurrentPosition());
        assertEquals("夜空中的歌", PlayerManager.getCurrentMusic().getTitle());
        assertTrue(MusicPlayerService.getInstance().getCurrentPosition() < 10_000);
    }

    @Test
    public void commentsOnTheWorkAndSeesItInTheCarousel() {
        AppDriver app = openPlayer("13800138304", "清晨");
        app.tap("comment_btn", 0);
        app.tap("layout_comment", 0);
        app.type("et_input_message", "清晨听着真舒服");
        app.tap("btn_send", 0);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> comment = row("comment", "content", "清晨听着真舒服");
        assertNotNull(comment);
        assertEquals("work", comment.get("kind"));
        assertEquals("TA们都在说（1条评论）", text(app, "tv_count"));
        // The grandparent of tv_count must have a background, which is what makes the comments a
        // sheet drawn over the player.
        assertNotNull(((View) app.find("tv_count", 0).getParent().getParent()).getBackground()); // a sheet over the player
        assertTrue(text(app, "tv_comment_content").startsWith("清晨听着真舒服"));
        app.tap("tv_close", 0);
        // Closing the sheet removes tv_count from the screen. After that, the carousel must hold
        // the new comment and comment_count must read 1.
        assertNull(app.find("tv_count", 0));
        // the carousel under the cover now holds the comment
        assertEquals(1, ((RecyclerView) app.find("music_comment_recycler", 0)).getAdapter().getItemCount());
        assertEquals("1", text(app, "comment_count"));
    }

    @Test
    public void commentsOpenedAfterMovingOnAreTheNextWorks() {
        AppDriver app = openPlayer("13800138308", "清晨");
        app.tap("comment_btn", 0);
        app.tap("tv_close", 0);
        app.tap("next_play_iv", 0);
        assertEquals("夜空中的歌", text(app, "nav_title"));
        app.tap("comment_btn", 0);
        app.tap("layout_comment", 0);
        app.type("et_input_message", "换到夜空再评论");
        app.tap("btn_send", 0);
        // The comment made after moving on must target the id of 夜空中的歌, the current work, rather
        // than 清晨, the work whose sheet was opened first.
        assertEquals(row("work", "name", "夜空中的歌").get("id"), row("comment", "content", "换到夜空再评论").get("targetId"));
    }

    @Test
    public void miniBarNotificationAndLockScreenControlThePlayer() throws Exception {
        AppDriver app = openPlayer("13800138305", "夜空中的歌");
        // Two back presses lead to MainActivity, where the mini bar shows the work and its
        // pause_btn and play_btn switch PlayerManager's state.
        app.back();
        app.back();
        assertTrue(app.current() instanceof MainActivity);
        assertEquals("夜空中的歌", text(app, "name"));
        app.tap("pause_btn", 0);
        assertFalse(PlayerManager.isPlaying());
        app.tap("play_btn", 0);
        assertTrue(PlayerManager.isPlaying());

        NotificationManager nm = (NotificationManager) app.current().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification carries the work as its title. Sending its contentIntent
        // must reopen PlayerActivity on the same work.
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("夜空中的歌", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        n.contentIntent.send();
        app.settle();
        assertTrue(app.current() instanceof PlayerActivity);
        assertEquals("夜空中的歌", text(app, "nav_title"));
        app.back();

        // the screen goes off while the music plays
        app.lock();
        assertTrue(app.current() instanceof LockScreenPlayerActivity);
        assertEquals("夜空中的歌", text(app, "songNameTv"));
        int[] song = new int[2], prev = new int[2], next = new int[2];
        app.find("songNameTv", 0).getLocationOnScreen(song);
        app.find("prevIv", 0).getLocationOnScreen(prev);
        app.find("nextIv", 0).getLocationOnScreen(next);
        // Screen y grows downward. The previous button must sit lower than the song name, on the
        // same row as next, and to its left.
        assertTrue(prev[1] > song[1] && prev[1] == next[1] && prev[0] < next[0]); // previous | play | next, under the song
        app.tap("playPauseIv", 0);
        assertFalse(PlayerManager.isPlaying());
        // After the pause, the button's drawable must have been created from R.drawable.ic_play.
        assertEquals(R.drawable.ic_play, shadowOf(((ImageView) app.find("playPauseIv", 0)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void picksFromThePlaylistTabAndReportsFromTheMoreSheet() {
        AppDriver app = openPlayer("13800138306", "清晨");
        app.tap("iv_music_list", 0);
        // The header must count two works in the playlist, and picking the other one must switch
        // both the title and PlayerManager's current music.
        assertEquals("顺序播放(2首)", text(app, "tv_title_name"));
        app.tap("夜空中的歌", 0);
        assertEquals("夜空中的歌", text(app, "nav_title"));
        assertEquals("夜空中的歌", PlayerManager.getCurrentMusic().getTitle());

        app.tap("nav_more", 0);
        assertEquals("写给夜行人的一首慢歌", text(app, "tv_brief_introduction"));
        assertEquals("星河乐队", text(app, "zuoqu"));
        app.tap("tousu", 0);
        assertTrue(app.current() instanceof FeedBackActivity);
        assertNotNull(app.find("侵权抄袭", 0));
        app.back();
        app.tap("nav_more", 0);
        app.tap("ll_cunzhi", 0); // 存证: the work's record
        String page = app.screen();
        // The record page has to show the work name, 作者 and 演唱, each as a "(page)" line in the
        // screen dump.
        assertTrue(page, page.contains("(page) \"夜空中的歌\"") && page.contains("(page) \"作者：星河乐队\"") && page.contains("(page) \"演唱：星河乐队\""));
    }

    @Test
    public void singsACoverOfTheWorkAndUploadsIt() throws Exception {
        AppDriver app = openPlayer("13800138307", "夜空中的歌");
        // The mid of the playing music is kept, so it can be compared later with the sourceWorkId
        // of the uploaded cover.
        int workId = PlayerManager.getCurrentMusic().getMid();
        app.tap("more_operation_iv", 0);
        app.tap("layout_music_sing", 0);
        app.tap("layout_sing_song", 0);
        assertTrue(app.current() instanceof NewResingActivity);
        assertEquals("夜空中的歌", text(app, "work_name"));
        // Opening the resing screen must stop the player.
        assertFalse(PlayerManager.isPlaying());

        app.tap("play_btn", 0);
        assertNotNull(app.find("recording_box", 0));
        // the backing track plays to its end; the take stops and is played back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Thread.sleep(700);
        app.settle();
        assertNotNull(app.find("recorded", 0));
        app.tap("save_btn", 0);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof PlayerActivity);
        Map<String, Object> cover = row("resing", "userId", UserSession.getUserId());
        // The saved cover is the user's resing row, and it must point back at the work that was
        // playing.
        assertEquals(workId, cover.get("sourceWorkId"));
    }
}
