/*
 * List adapter for songbook rows, where each bind draws the row from shared state. selectedSong
 * expands one row, playingSong shows a pause icon and hands the row's player views to
 * playbackListener, and mode 2 adds a download column based on whether the local mp3 exists. Play
 * and download taps go through startDownload, which shows a loading popup and runs AudioDownloader
 * with a SongDownloadCallback. That callback finds the row again by its bean and retries once
 * through a fresh play URL. The downloadFailed flag decides whether it retries and whether a popup
 * is shown.
 */
package com.nornedex.app.ui.adapter.songbook;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.bean.SongbookBean;
import com.nornedex.app.ui.songbook.SongbookResingActivity;
import com.nornedex.app.ui.songbook.SongbookSameActivity;
import com.nornedex.app.util.AudioDownloader;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torrilor.roundview.RoundButton;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.List;

public class SongbookAdapter extends BaseQuickAdapter<SongbookBean, BaseViewHolder> {
    /**
     * Holds the one expanded row, or null. It is matched by id, so another instance of the same
     * song also counts as selected.
     */
    private SongbookBean selectedSong;
    private Context context;
    private int mode;
    /**
     * Set as soon as play is tapped, before the download ends, so a rebind during the download
     * already shows the pause icon.
     */
    private SongbookBean playingSong;
    /**
     * Package-private so SongDownloadCallback can call onDownloaded.
     */
    PlaybackListener playbackListener;

    public void setPlayingSong(SongbookBean playingSong) {
        this.playingSong = playingSong;
    }

    public void setPlaybackListener(PlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    /**
     * onPlayStarted gets the playing row's views on every bind, onDownloaded runs after a download
     * started from the play button, and pause runs when play is toggled off or another screen is
     * opened.
     */
    public interface PlaybackListener{
        void onPlayStarted(ImageView btnPlay, SeekBar progressSb, TextView tvStartTime, TextView tvEndTime);
        void onDownloaded(ImageView btnPlay, SeekBar progressSb, TextView tvStartTime, TextView tvEndTime, SongbookBean bean);
        void pause();
    }


    public SongbookAdapter(Context context, @Nullable List<SongbookBean> data,int mode) {
        super(R.layout.item_songbook_view, data);
        this.context = context;
        this.mode = mode;
    }

    /**
     * Package-private; both download callbacks dismiss it when they finish.
     */
    LoadingPopupView loadingPopup;
    /**
     * Reset to false by every play or download tap. After the first failure it is set to true,
     * which makes the next failure final and stops startDownload from opening a second popup
     * during the retry.
     */
    boolean downloadFailed=false;
    final void startDownload(SongbookBean bean, BaseViewHolder holder, boolean play) {
        // A null holder returns before any popup is shown or download started.
        if (holder == null) return;
        
        if (!downloadFailed) {
            loadingPopup = new com.lxj.xpopup.XPopup.Builder(getContext()).dismissOnBackPressed(Boolean.TRUE).dismissOnTouchOutside(Boolean.FALSE)
                    .isDestroyOnDismiss(true)
                    .isLightNavigationBar(true)
                    .asLoading("加载中...");
            loadingPopup.show();
        }
        // The callback keeps the bean rather than relying on the holder alone, because the holder
        // may be rebound to another song before the download ends.
        AudioDownloader.download(bean.transToKaraokeBean(),
             new SongDownloadCallback(this, holder, play, bean));
    }
    @Override
    protected void convert(@NonNull BaseViewHolder holder, SongbookBean item) {
        if (context==null||item==null){
            return;
        }
        LinearLayout layoutTime = holder.getView(R.id.layout_time);
        LinearLayout senon_layout = holder.getView(R.id.layout_opera_choose);
        FrameLayout layoutPlayer = holder.getView(R.id.layout_player);
        ImageView ivMusicBg = holder.getView(R.id.iv_music_bg);
        ImageView ivPlayer = holder.getView(R.id.iv_player);
        FrameLayout layoutDownload = holder.getView(R.id.layout_download);
        ImageView ivDownload = holder.getView(R.id.iv_download);
        TextView textPgoress = holder.getView(R.id.tv_progress);
        SeekBar progressSb = holder.getView(R.id.progressSb);
        RoundButton btnResing = holder.getView(R.id.btn_resing);
        RoundButton btnSameWork = holder.getView(R.id.btn_same_work);
        TextView tvStartTime = holder.getView(R.id.tv_start_time);
        TextView tvEndTime = holder.getView(R.id.tv_end_time);
        TextView tvIntro = holder.getView(R.id.tv_intro);
        // In mode 2 the local path is built from id, name and play URL with ".mp3". An existing
        // file hides the download icon and shows "已下载".
        if (mode==2){
            String filePath = AudioDownloader.getLocalFilePath(item.getId(),item.getName(),item.getPlayUrl(), ".mp3");
            if (FileUtils.isFileExists(filePath)){
                ivDownload.setVisibility(View.GONE);
                textPgoress.setText("已下载");
            }else {
                ivDownload.setVisibility(View.VISIBLE);
                textPgoress.setText("");
            }
            layoutDownload.setVisibility(View.VISIBLE);
        }else {
            layoutDownload.setVisibility(View.GONE);
        }
        if (selectedSong!=null&&item.getId()==selectedSong.getId()){
            layoutTime.setVisibility(View.VISIBLE);
            // The expanded row hides the option layout in mode 2 and shows it in other modes.
            if (mode==2){
                senon_layout.setVisibility(View.GONE);
            }else {
                senon_layout.setVisibility(View.VISIBLE);
            }
        }else {
            layoutTime.setVisibility(View.GONE);
            senon_layout.setVisibility(View.GONE);
        }
        if (playingSong!=null&&playingSong.getId()==item.getId()){
            ivPlayer.setImageResource(R.drawable.ic_pause_red);
            // The views are handed over on every bind, so after scrolling the listener drives the
            // views currently on screen.
            if (playbackListener!=null){
                playbackListener.onPlayStarted(ivPlayer, progressSb, tvStartTime, tvEndTime);
            }
        }else {
            ivPlayer.setImageResource(R.drawable.ic_play_red);
        }
        ImageLoader.loadImageWithPlaceholder(context, ivMusicBg, item.getPoster(), R.drawable.ic_default_cover);
        holder.setText(R.id.tv_name, item.getName());
        // An empty or null singer hides the intro and clears its text, so a reused row does not
        // keep an old singer.
        if (TextUtils.isEmpty(item.getSinger())){
            tvIntro.setVisibility(View.GONE);
            tvIntro.setText("");
        }else {
            tvIntro.setVisibility(View.VISIBLE);
            tvIntro.setText(item.getSinger());
        }
        // A usage of zero or less hides the count; 12 shows "12人使用".
        if (item.getUsageAmount()<=0){
            holder.getView(R.id.tv_use_count).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.tv_use_count).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_use_count, String.format("%s人使用", item.getUsageAmount()));
        }

        layoutPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the playing row clears playingSong and pauses. Any other row becomes
                // playing, gets a fresh failure flag and starts at "0%". The download runs with
                // autoPlay true, and playback starts from onDownloaded.
                if (playingSong != null && playingSong.getId() == item.getId()) {
                    playingSong = null;
                    if (playbackListener != null) playbackListener.pause();
                } else {
                    playingSong = item;
                    downloadFailed = false;
                    ivDownload.setVisibility(View.GONE);
                    textPgoress.setText("0%");
                    startDownload(item, holder, true);
                }
            }
        });
        btnResing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Playback is paused and cleared only when a listener is set, before the new
                // screen opens.
                if (playbackListener!=null){
                    playingSong=null;
                    playbackListener.pause();
                }
                SongbookResingActivity.start(context,item.getId());
            }
        });
        btnSameWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playbackListener!=null){
                    playingSong=null;
                    playbackListener.pause();
                }
                SongbookSameActivity.start(context,item);
            }
        });
        holder.getView(R.id.layout_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previous row's position is found before selectedSong is replaced, so both
                // rows rebind. For example, tapping row 3 while row 1 is expanded collapses 1 and
                // expands 3. Tapping the expanded row collapses it.
                if (selectedSong == null||selectedSong.getId()!=item.getId()) {
                    int lastSelectedIndex  = -1;
                    if (selectedSong != null) {
                        lastSelectedIndex  = getItemPosition(selectedSong);
                    }
                    selectedSong = item;
                    if (lastSelectedIndex  != -1) {
                        notifyItemChanged(lastSelectedIndex );
                    }
                    notifyItemChanged(getItemPosition(selectedSong));
                } else {
                    selectedSong = null;
                    notifyItemChanged(getItemPosition(item));
                }
            }
        });
        layoutDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeat taps and songs already on disk do nothing. Otherwise the download
                // runs with autoPlay false, so it only updates the row's progress text.
                if (ClickUtils.isFastClick()) return;

                String filePath = AudioDownloader.getLocalFilePath(item.getId(), item.getName(), item.getPlayUrl(), ".mp3");
                if (FileUtils.isFileExists(filePath)){
                    return;
                }
                ivDownload.setVisibility(View.GONE);
                textPgoress.setText("0%");
                downloadFailed = false;
                startDownload(item, holder, false);
            }
        });

    }
}
