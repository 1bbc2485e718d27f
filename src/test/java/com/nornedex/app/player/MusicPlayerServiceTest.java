package com.nornedex.app.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nornedex.app.bean.Music;
import com.nornedex.app.event.FlagsState;
import com.nornedex.app.event.MusicSelection;
import com.nornedex.app.player.mode.PlayModeHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
/** The music service behind the player: plays a list through MediaPlayer, pauses, resumes, moves on, clears. */
public class MusicPlayerServiceTest {
    final List<Object> events = new ArrayList<>();
    @Subscribe public void on(MusicSelection e) { events.add(e); }
    @Subscribe public void on(FlagsState e) { events.add(e); }

    static Music music(int id) {
        Music m = new Music(); m.setMid(id); m.setTitle("t" + id); m.setArtist("a"); m.setPlayUri("/sdcard/m" + id + ".mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/m" + id + ".mp3"), new ShadowMediaPlayer.MediaInfo(3000, 10));
        return m;
    }

    @Test
    public void playsListInOrderAndAdvances() {
        EventBus.getDefault().register(this);
        MusicPlayerService svc = Robolectric.buildService(MusicPlayerService.class).create().get();
        PlayModeHolder.PlayModeManager.setPlayMode(0);
        svc.setPlaylist(Arrays.asList(music(1), music(2)));
        PlayerManager.play(svc.getPlaylist().get(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(PlayerManager.isPlaying());
        assertEquals(1, PlayerManager.getCurrentMusic().getMid());
        PlayerManager.playPause();
        assertFalse(PlayerManager.isPlaying());
        PlayerManager.play();
        assertTrue(PlayerManager.isPlaying());
        PlayerManager.next();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, PlayerManager.getCurrentMusic().getMid());
        assertEquals(1, svc.getPlayIndex());
        // end of track 2 wraps to track 1 in loop mode
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(1, PlayerManager.getCurrentMusic().getMid());
        PlayerManager.clearQueue();
        assertNull(PlayerManager.getCurrentMusic());
        assertTrue(events.stream().anyMatch(e -> e instanceof MusicSelection && ((MusicSelection) e).getSelected()));
        assertTrue(events.stream().anyMatch(e -> e instanceof FlagsState && ((FlagsState) e).getVisible()));
    }
}
