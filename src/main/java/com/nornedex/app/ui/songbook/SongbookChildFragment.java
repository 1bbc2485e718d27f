/*
 * Shows a pageable list of songbook entries from the music library endpoint, filtered by a "type"
 * argument and, in search mode, by a keyword; each row can play an already downloaded local audio
 * file through the shared MusicPlayer. initViews reads the arguments, lets ListFragment set up the
 * list, adds the type request parameter, then attaches a playback listener to songbookAdapter,
 * which is only assigned in createAdapter and so must exist by then. A successful play also saves
 * a play record built from the entry via MusicRepository. Pausing clears the adapter's playing
 * song and pauses the player, and destroying the fragment releases the player.
 */
package com.nornedex.app.ui.songbook;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.MusicWorks;
import com.nornedex.app.bean.SongbookBean;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.cursor.MusicRepository;
import com.nornedex.app.databinding.FragmentSongbookChildBinding;
import com.nornedex.app.databinding.ViewEmptyLayoutBinding;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.ui.adapter.songbook.SongbookAdapter;
import com.nornedex.app.ui.base.ListFragment;
import com.nornedex.app.util.AudioDownloader;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;

public class SongbookChildFragment extends ListFragment<SongbookBean, FragmentSongbookChildBinding> {
    /**
     * Defaults to 1 and is overwritten from the arguments; with arguments present but no "type"
     * key, getInt yields 0. The value picks the adapter's mode and is sent as the "type" request
     * parameter.
     */
    private int type = 1;
    /**
     * Only true when created through newSearchInstance; it turns off load-more paging.
     */
    private boolean searchMode = false;
    /**
     * Null until initViews takes the MusicPlayer singleton, and null again after onDestroy.
     */
    private MusicPlayer player;

    /**
     * Leaves "isSearchMode" out of the arguments, so searchMode stays false and load-more stays
     * on.
     */
    public static SongbookChildFragment newInstance(int type) {
        SongbookChildFragment fragment = new SongbookChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static SongbookChildFragment newSearchInstance(int type, boolean isSearchMode) {
        SongbookChildFragment fragment = new SongbookChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putBoolean("isSearchMode", isSearchMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        if (items.size() == 0) {
            ViewEmptyLayoutBinding binding = ViewEmptyLayoutBinding.inflate(activity.getLayoutInflater());
            binding.tvText.setText("没有数据哦");
            setEmptyView(binding.getRoot());
        }
    }

    @Override
    public Call<ListModel<SongbookBean>> createCall() {

        // getParams carries "type" and, once a search has run, the latest "keywords" value.
        return apiService.getMusicLibraryList(getParams());

    }

    /**
     * Typed reference to the adapter, kept so the fragment can set the playback listener and clear
     * the playing song.
     */
    private SongbookAdapter songbookAdapter;

    @Override
    public BaseQuickAdapter createAdapter(List<SongbookBean> items) {
        songbookAdapter = new SongbookAdapter(getActivity(), items, type);
        return songbookAdapter;
    }

    /**
     * A null or empty keyword clears the list locally with no request; any other keyword replaces
     * the "keywords" parameter and reloads from page 1, so typing "rain" requests page 1 filtered
     * by rain, whatever page was shown before.
     */
    public void onKeywordChanged(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            items.clear();
            adapter.setList(items);
            adapter.notifyDataSetChanged();
        } else {
            params.remove("keywords");
            params.put("keywords", keyword);
            page = 1;
            loadData(refreshLayout);
        }
    }


    @Override
    protected FragmentSongbookChildBinding createBinding(ViewGroup container) {
        return FragmentSongbookChildBinding.inflate(getLayoutInflater());
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recycler;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public void onDestroy() {
        // Releases the shared player only if initViews obtained it, and drops the reference.
        if (player != null) {
            player.release(); // 释放播放器资源
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (songbookAdapter != null) {
            // Clearing the playing song lets the rows stop showing a playing state while the
            // player is paused.
            songbookAdapter.setPlayingSong(null);
        }
        player.pause();
    }


    @Override
    protected void initViews() {

        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
            // Checked with containsKey so fragments made by newInstance keep the false default.
            if (arguments.containsKey("isSearchMode")) {
                searchMode = arguments.getBoolean("isSearchMode", false);
            }
        }
        setLoadMoreEnabled(!searchMode); // 在搜索模式下禁用加载更多
        super.initViews();
        putParam("type", type + "");
        player = MusicPlayer.getInstance();
        songbookAdapter.setPlaybackListener(new SongbookAdapter.PlaybackListener() {
            @Override
            public void onPlayStarted(ImageView playView, SeekBar progressView, TextView currentTv, TextView totalTv) {
                player.bindViews(playView, progressView, currentTv, totalTv);
            }

            @Override
            public void onDownloaded(ImageView playView, SeekBar progressView, TextView currentTv, TextView totalTv, SongbookBean songbookBean) {
                // Builds the expected local path from the id, name, play URL and ".mp3"; playback
                // happens only if a file already exists there.
                String name = AudioDownloader.getLocalFilePath(songbookBean.getId(), songbookBean.getName(), songbookBean.getPlayUrl(), ".mp3");
                if (FileUtils.exists(name)) {
                    // Icons and time views are set before play so the new playback shows on this
                    // row's views.
                    player.setPlayIcons(R.drawable.ic_play_red, R.drawable.ic_pause_red);
                    player.setTimeViews(currentTv, totalTv);
                    player.play(playView, progressView, name, null);
                    // Copies the entry's fields plus the current user id into a play record that
                    // is saved once playback has been started.
                    MusicWorks musicWorks = new MusicWorks();
                    musicWorks.setUserId(UserSession.getUserId());
                    musicWorks.setMusicId(songbookBean.getId());
                    musicWorks.setName(songbookBean.getName());
                    musicWorks.setPlayUrl(songbookBean.getPlayUrl());
                    musicWorks.setPoster(songbookBean.getPoster());
                    musicWorks.setSinger(songbookBean.getSinger());
                    MusicRepository.PlayRecordUploader.save(musicWorks);
                }  else {
                    // Shown when no local file exists at the computed path; nothing is played or
                    // recorded.
                    ToastUtil.showToastOnMain("播放失败，播放地址不可用");
                }
            }

            @Override
            public void pause() {
                // Pauses only while playing, so other player states are left untouched.
                if(player.getState() == MusicPlayer.State.PLAYING) {
                    player.pause();
                }
            }
        });

    }


}
