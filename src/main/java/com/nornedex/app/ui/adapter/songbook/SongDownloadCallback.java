package com.nornedex.app.ui.adapter.songbook;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nornedex.app.R;
import com.nornedex.app.bean.SongbookBean;
import com.nornedex.app.util.AudioDownloader;
import com.nornedex.app.util.ToastUtil;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

class SongDownloadCallback implements AudioDownloader.DownloadListener{
    final SongbookAdapter adapter;
    final BaseViewHolder holder;
    final boolean autoPlay;
    final SongbookBean bean;
    SongDownloadCallback(final SongbookAdapter adapter, final BaseViewHolder holder,
                         final boolean autoPlay, final SongbookBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.autoPlay = autoPlay;
        this.bean = bean;
    }

    /**
     * The view of the row that shows this song now, or null while no row on screen shows it. The
     * holder the download started from may show another song by then.
     */
    View rowView(int id) {
        return adapter.getViewByPosition(adapter.getItemPosition(bean) + adapter.getHeaderLayoutCount(), id);
    }

    @Override
    public void onProgress(int progress, int total) {
        // Integer math: 512 of 2048 gives 25%. total must not be 0.
        final int percent = progress * 100 / total;
        TextView progressView = (TextView) rowView(R.id.tv_progress);
        if (progressView != null) progressView.setText(String.format("%s%%", percent));
    }
    @Override
    public void onSuccess(String filePath) {
        if (adapter.loadingPopup != null) adapter.loadingPopup.dismiss();
        TextView progressView = (TextView) rowView(R.id.tv_progress);
        if (progressView != null) progressView.setText("已下载");
        // Playback only starts for downloads begun by the play button. Download-only taps just
        // mark the row. A row off screen gets no views here; it hands its own when it is bound.
        if (autoPlay && adapter.playbackListener != null) {
            adapter.playbackListener.onDownloaded((ImageView) rowView(R.id.iv_player),
                    (SeekBar) rowView(R.id.progressSb), (TextView) rowView(R.id.tv_start_time),
                    (TextView) rowView(R.id.tv_end_time), bean);
        }
    }
    @Override
    public void onFailure(String error) {
        // The first failure refreshes the play URL and retries once. The flag set below makes a
        // failure of that retry final.
        if (!adapter.downloadFailed) {
            // 首次失败时重新获取播放地址后再试一次
            AudioDownloader.fetchPlayUrl(bean.transToKaraokeBean(), new PlayUrlCallback(this));
        } else {
            if (adapter.loadingPopup != null) adapter.loadingPopup.dismiss();
            TextView progressView = (TextView) rowView(R.id.tv_progress);
            if (progressView != null) progressView.setText("下载失败");
            if (autoPlay) ToastUtil.showToastOnMain("歌曲加载失败");
        }
        // Set on every failure, so the retry started above sees true and will not open another
        // popup or retry again.
        adapter.downloadFailed = true;
    }
}
