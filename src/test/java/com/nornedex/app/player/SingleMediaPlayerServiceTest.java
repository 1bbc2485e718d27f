package com.nornedex.app.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
/** The shared clip player: one owner at a time, resume of a paused clip, position ticks. */
public class SingleMediaPlayerServiceTest {
    static class Rec implements SingleMediaPlayerService.LoadListener {
        final List<String> calls = new ArrayList<>();
        public void onLoading() { calls.add("loading"); }
        public void onLoaded(MediaPlayer p) { calls.add("loaded"); }
        public void onCompletion() { calls.add("done"); }
        public void error() { calls.add("error"); }
    }

    @Test
    public void secondOwnerStopsFirstAndPositionsTick() {
        for (String p : new String[]{"/a.wav", "/b.wav"})
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(p), new ShadowMediaPlayer.MediaInfo(2000, 0));
        Rec a = new Rec(), b = new Rec();
        List<Integer> positions = new ArrayList<>();
        SingleMediaPlayerService.PositionListener pl = positions::add;
        SingleMediaPlayerService.INS.registerListener(pl);
        Object ownerA = new Object(), ownerB = new Object();
        SingleMediaPlayerService.INS.play(ownerA, "/a.wav", a);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(List.of("loading", "loaded"), a.calls);
        assertFalse(positions.isEmpty());
        SingleMediaPlayerService.INS.pause();
        SingleMediaPlayerService.INS.play(ownerA, "/a.wav", a);
        assertEquals("loaded", a.calls.get(a.calls.size() - 1));
        SingleMediaPlayerService.INS.play(ownerB, "/b.wav", b);
        assertEquals("done", a.calls.get(a.calls.size() - 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(List.of("loading", "loaded", "done"), b.calls);
        SingleMediaPlayerService.INS.unRegisterListener(pl);
    }
}
