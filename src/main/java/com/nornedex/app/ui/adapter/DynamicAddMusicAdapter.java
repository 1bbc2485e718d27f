/*
 * Lists karaoke songs with play state, cover, title and singer per row. A tap toggles the single
 * selectedSong by id: selecting starts a download through the DownloadMusicAdapter base, and
 * deselecting only notifies. onMusicDownloaded then tells the listener that playback can start.
 * Playing, adding and refreshing rows are left to the OnSongActionListener, which the adapter
 * informs of each step.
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
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.ui.base.DownloadMusicAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 动态绑定歌曲适配器
 * 用于动态添加音乐时的歌曲列表展示，支持选择、播放等功能
 */
public class DynamicAddMusicAdapter extends DownloadMusicAdapter<KaraokeSongBean, BaseViewHolder> {

    // 上下文对象
    private Context context;
    private int mode;
    // 当前选中的歌曲
    private KaraokeSongBean selectedSong;
    // 歌曲操作监听器
    private OnSongActionListener actionListener;

    public DynamicAddMusicAdapter(Context context, @Nullable List<KaraokeSongBean> data, int mode) {
        super(R.layout.item_dynamic_add_music, data);
        this.context = context;
        this.mode = mode;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, KaraokeSongBean song) {
        if (song == null) return;

        // 设置播放状态图标
        ImageView ivPlayStatus = helper.getView(R.id.iv_play_status);
        // Selection is matched by id rather than by object identity, so a reloaded bean with the
        // same id still shows as selected. Only that row hands its play icon to the listener, with
        // null for the seek bar and time texts this layout does not supply.
        if (selectedSong != null && selectedSong.getId() == song.getId()) {
            // 当前选中歌曲显示暂停图标
            ivPlayStatus.setImageResource(R.drawable.ic_dynamic_pause);
            if (actionListener != null) {
                actionListener.onPlayViewsReady(ivPlayStatus, null, null, null);
            }
        } else {
            // 其他歌曲显示播放图标
            ivPlayStatus.setImageResource(R.drawable.ic_dynamic_play);
        }

        // 加载歌曲封面图片
        ImageView ivCover = helper.getView(R.id.riv_autor);
        // The add button, play flag and grey background set below follow the bean's own isSelected
        // flag. That flag is separate from selectedSong, and this class never sets it.
        ImageLoader.loadImage(getContext(), ivCover, song.getPoster());

        // 设置歌曲信息文本
        helper.setText(R.id.tv_song_title, song.getName())
                .setText(R.id.tv_nick_name, song.getSinger())
                .setGone(R.id.bltv_add, !song.isSelected())        // 选中时显示添加按钮
                .setGone(R.id.iv_play_flag, !song.isSelected())    // 选中时显示播放标识
                .setBackgroundColor(R.id.container, song.isSelected() ?
                        getContext().getResources().getColor(R.color.color_F7F7F7) :  // 选中时灰色背景
                        getContext().getResources().getColor(R.color.white));         // 未选中时白色背景

        // 设置容器点击事件 - 选择/取消选择歌曲
        helper.getView(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up at click time, so it matches the current list.
                int position = getItemPosition(song);
                // Tapping the selected song clears the selection without downloading; tapping any
                // other song replaces the selection and starts its download. onSongDeselected,
                // when it fires, always comes before onSongSelected. No notify call is made here,
                // so icons change only when rows are rebound.
                if (selectedSong != null && selectedSong.getId() == song.getId()) {
                    // 取消选择当前歌曲
                    selectedSong = null;
                    if (actionListener != null) {
                        actionListener.onSongDeselected(song, position);
                    }
                } else {
                    // 选择新歌曲
                    selectedSong = song;

                    // 开始下载歌曲
                    downloading = false;
                    // The inherited downloading flag is cleared just before this call. Then the
                    // song's id, name and play URL, plus this row's holder, go to the base class
                    // download.
                    downloadMusic(song, song.getId(), song.getName(), song.getPlayUrl(), helper, true);
                }
                if (actionListener != null) {
                    actionListener.onSongSelected(song, position);
                }
            }
        });

        // 设置添加按钮点击事件
        helper.getView(R.id.bltv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the add tap with the song's current position and leaves the selection
                // unchanged.
                if (actionListener != null) {
                    // 通知添加操作已触发
                    actionListener.onAddClicked(song, getItemPosition(song));
                }
            }
        });
    }

    // MARK: - 设置方法区域

    /**
     * 设置歌曲操作监听器
     *
     * @param listener 监听器实例
     */
    public void setOnSongActionListener(OnSongActionListener listener) {
        // Replaces any earlier listener. It is read at bind and click time, so rows bound before
        // this call still report to it when tapped.
        this.actionListener = listener;
    }

    /**
     * 设置当前选中的歌曲
     *
     * @param song 歌曲对象
     */
    public void setSelectedSong(KaraokeSongBean song) {
        // Only stores the song; rows show the new selection after the caller rebinds them, and
        // passing null clears the selection.
        this.selectedSong = song;
    }

    // MARK: - DownloadMusicAdapter 回调实现

    /**
     * 音乐下载完成回调
     *
     * @param downloadUrl 地址
     * @param song        歌曲对象
     * @param helper      ViewHolder
     */
    @Override
    public void onMusicDownloaded(String downloadUrl, KaraokeSongBean song, BaseViewHolder helper) {
        // 通知监听器开始播放
        if (actionListener != null) {
            // Passes this row's play icon so the listener can switch it during playback; the
            // position is looked up again when the callback runs.
            actionListener.onPlayStarted(song, getItemPosition(song),
                    helper.getView(R.id.iv_play_status));
        }
    }

    // MARK: - 监听器接口

    /**
     * 歌曲操作监听器接口
     */
    public interface OnSongActionListener {
        /**
         * 歌曲条目被点击后的回调（选中或取消选中之后都会调用）
         *
         * @param song 歌曲对象
         * @param pos  位置索引
         */
        void onSongSelected(KaraokeSongBean song, int pos);

        /**
         * 歌曲取消选中时的回调
         *
         * @param song 歌曲对象
         * @param pos  位置索引
         */
        void onSongDeselected(KaraokeSongBean song, int pos);

        /**
         * 添加按钮被点击时的回调
         *
         * @param song 歌曲对象
         * @param pos  位置索引
         */
        void onAddClicked(KaraokeSongBean song, int pos);

        /**
         * 播放开始时的回调
         *
         * @param song   歌曲对象
         * @param pos    位置索引
         * @param icPlay 播放图标ImageView
         */
        void onPlayStarted(KaraokeSongBean song, int pos, ImageView icPlay);

        /**
         * 播放相关视图准备就绪时的回调
         *
         * @param icPlay       播放图标
         * @param seekBar      进度条
         * @param tvDuration   总时长文本
         * @param tvCurrentPos 当前位置文本
         */
        void onPlayViewsReady(ImageView icPlay, SeekBar seekBar, TextView tvDuration, TextView tvCurrentPos);
    }

}
