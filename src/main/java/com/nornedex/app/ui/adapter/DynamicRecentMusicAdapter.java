/*
 * Binds music works into rows showing a cover, title, singer and a play or pause icon, and tracks
 * one playing work by music id. Tapping a row either clears the playing work and reports the
 * deselection, or makes that work the playing one and calls loadAndPlay. loadAndPlay shows a
 * loading popup and hands the converted song to AudioDownloader through a SongLoadCallback. That
 * callback and PlayUrlCallback read and write loadFailed, loadingPopup and listener directly, so
 * these package-visible fields are the state shared across one load and its single URL-refetch
 * retry.
 */
package com.nornedex.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.KaraokeSongBean;
import com.nornedex.app.bean.MusicWorks;
import com.nornedex.app.util.AudioDownloader;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.List;

/**
 * 动态歌曲适配器
 */
public class DynamicRecentMusicAdapter extends BaseQuickAdapter<MusicWorks, BaseViewHolder> {

    private Context context;

    /**
     * Set true by SongLoadCallback after a download failure. While it is true, loadAndPlay builds
     * no new popup, and a further download failure ends with a toast instead of another URL fetch;
     * each row click resets it.
     */
    boolean loadFailed = false;
    /**
     * Popup from the latest loadAndPlay call that built one; the callbacks dismiss it on success
     * or final failure, and a retry keeps the one already showing.
     */
    LoadingPopupView loadingPopup;
    /**
     * Row whose icon shows pause; matched by music id, so a different MusicWorks instance with the
     * same id also counts as playing.
     */
    private MusicWorks playingWorks;
    PlayerListener listener;

    /**
     * onSongReady fires only after a clicked song downloads successfully; onItemClicked fires
     * after every row click, whichever branch ran.
     */
    public interface PlayerListener {
        void onItemClicked(MusicWorks musicWorks, int position);
        void onAddClicked(KaraokeSongBean songBean, int position);
        void onSongDeselected(KaraokeSongBean songBean, int position);
        void onSongReady(KaraokeSongBean songBean, ImageView playButtonImageView);
        void onPlayingItemBound(ImageView playStatusImageView, SeekBar seekBar, TextView currentTimeTextView, TextView totalTimeTextView);
    }

    public DynamicRecentMusicAdapter(Context context, @Nullable List<MusicWorks> data) {
        super(R.layout.item_dynamic_add_music, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MusicWorks item) {
        if (item == null) {
            return;
        }

        // 获取视图
        ImageView ivPlayStatus = helper.getView(R.id.iv_play_status);

        // 设置播放状态
        if (playingWorks != null && playingWorks.getMusicId() == item.getMusicId()) {
            // The playing row hands its icon to the listener on every bind; the seek bar and both
            // time views are passed as null, so receivers must accept null for them.
            ivPlayStatus.setImageResource(R.drawable.ic_dynamic_pause); // 播放中图标
            // 在这里直接调用onPlayingItemBound
            if (listener != null) {
                listener.onPlayingItemBound(ivPlayStatus, null, null,null);
            }
        } else {
            ivPlayStatus.setImageResource(R.drawable.ic_dynamic_play); // 停止状态图标
        }

        ImageLoader.loadImage(getContext(), helper.getView(R.id.riv_autor), item.getPoster());

        // Holders are recycled, so visibility and background are set on every bind: selected works
        // show the add button and play flag on color_F7F7F7, others hide both on white.
        helper
                .setText(R.id.tv_song_title, item.getName())
                .setText(R.id.tv_nick_name, item.getSinger())
                .setGone(R.id.bltv_add, !item.isSelected())
                .setGone(R.id.iv_play_flag, !item.isSelected())
                .setBackgroundColor(R.id.container,item.isSelected() ? getContext().getResources().getColor(R.color.color_F7F7F7)
                        : getContext().getResources().getColor(R.color.white));


        // The listener is rebuilt on each bind and captures this row's item, so a click always
        // acts on the work currently bound to the holder.
        helper.getView(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 判断是否点击了正在播放的item
                if (playingWorks != null && playingWorks.getMusicId() == item.getMusicId()) {
                    // 点击了正在播放的item，停止播放
                    playingWorks = null;

                    if (listener != null) {
                        listener.onSongDeselected(toSongBean(item),getItemPosition(item));
                    }

                } else {
                    // 点击了非正在播放的item
                    playingWorks = item;
                    // Clearing the flag gives each new click its own popup and one URL-refetch
                    // retry.
                    loadFailed = false;
                    loadAndPlay(toSongBean(item), helper, true);
                }

                // Runs after either branch, with playingWorks already updated; no rebind happens
                // here, so the icon changes on a later bind.
                if (listener != null) {
                    listener.onItemClicked(item, getItemPosition(item));
                }
            }
        });

        helper.getView(R.id.bltv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddClicked(toSongBean(item),getItemPosition(item));
                }
            }
        });
    }

    /**
     * 加载并播放歌曲
     */
    final void loadAndPlay(KaraokeSongBean song, BaseViewHolder helper, boolean shouldPlay) {
        // The holder is required because SongLoadCallback later reads the row's play icon from it.
        if (helper == null) return;
        // On the retry started by PlayUrlCallback the flag is already true, so the popup from the
        // first attempt stays up rather than a second one being stacked.
        if (!loadFailed) {
            // Closable with the back key but not by touching outside, and destroyed on dismiss so
            // each load gets a fresh instance.
            loadingPopup = new com.lxj.xpopup.XPopup.Builder(getContext())
                    .dismissOnBackPressed(Boolean.TRUE)
                    .dismissOnTouchOutside(Boolean.FALSE)
                    .isDestroyOnDismiss(true)
                    .isLightNavigationBar(true)
                    .asLoading("加载中...");

            loadingPopup.show();
        }
        // The callback carries this adapter, the song and the holder so that a failed download can
        // refetch the URL and come back into loadAndPlay.
        AudioDownloader.download(song, new SongLoadCallback(this, shouldPlay, song, helper));
    }

    // MusicWorks到KaraokeSongBean的转换方法
    private KaraokeSongBean toSongBean(MusicWorks worksBean) {
        KaraokeSongBean songBean = new KaraokeSongBean();
        songBean.setId(worksBean.getMusicId());
        songBean.setName(worksBean.getName());
        songBean.setPlayUrl(worksBean.getPlayUrl());
        songBean.setSinger(worksBean.getSinger());
        songBean.setPoster(worksBean.getPoster());
        return songBean;
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the value; rows keep their icons until they are rebound.
     */
    public void setPlayingWorks(MusicWorks playingWorks) {
        this.playingWorks = playingWorks;
    }
}
