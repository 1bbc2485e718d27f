/*
 * Shows the playing music's lyrics in a LyricView. onReady sets up the view (text size from Prefs,
 * no touch, no indicator, tap-to-seek) and loads the lyric; setCurrentTimeMillis moves the view to
 * the playback position. Both do nothing while binding is null.
 */
package com.nornedex.app.ui.player.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import com.nornedex.app.bean.Music;
import com.nornedex.app.databinding.FragmentPlayerLrcviewBinding;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.util.Prefs;
import com.nornedex.app.widget.LyricView;

public class LyricFragment extends BaseFragment<FragmentPlayerLrcviewBinding> {
    private LyricView lyricShow;

    public void onReady(Music music) {
        if (binding == null) {
            return;
        }
        lyricShow = binding.lyricShow;
        lyricShow.setTextSize(Prefs.getDesktopLyricSize());
        lyricShow.setTouchable(false);
        lyricShow.setIndicatorShow(false);
        // Seeks to the tapped line's progress, then resumes if paused, so a tap always leaves
        // playback running.
        lyricShow.setOnPlayerClickListener((progress, content)->{
            PlayerManager.seekTo((int) progress);

            if (!PlayerManager.isPlaying()) {
                PlayerManager.playPause();
            }
        });
        // The music passed in must not be null, since its lyric is read directly.
        binding.lyricShow.setLyricContent(music.getLyric());
    }


    public void setCurrentTimeMillis(int playbackProgress) {

        // Grabs the view itself when called before onReady, so progress can show before setup
        // finishes.
        if (lyricShow == null && binding != null) {
            lyricShow = binding.lyricShow;
        }
        if(lyricShow == null) {
            return;
        }
        lyricShow.setCurrentTimeMillis(playbackProgress);
    }

    @Override
    public FragmentPlayerLrcviewBinding createBinding(ViewGroup container) {
        return FragmentPlayerLrcviewBinding.inflate(getLayoutInflater());
    }


    public static LyricFragment newInstance() {
        LyricFragment f = new LyricFragment();
        Bundle b = new Bundle();
        f.setArguments(b);
        return f;
    }
}
