/*
 * Handles the result of fetching a fresh play URL after a first download failure. On success it
 * stores the path on the bean and restarts the download; on failure it closes the loading popup,
 * marks the row "下载失败" and shows a toast for play taps.
 */
package com.nornedex.app.ui.adapter.songbook;

import android.widget.TextView;

import com.nornedex.app.R;
import com.nornedex.app.util.AudioDownloader;
import com.nornedex.app.util.ToastUtil;

class PlayUrlCallback implements AudioDownloader.AudioDownloadErrorCallback{
    final SongDownloadCallback parent;
    PlayUrlCallback(final SongDownloadCallback parent) { this.parent = parent; }
    @Override
    public void onSuccess(String path) {
        parent.bean.setPlayUrl(path);
        parent.adapter.startDownload(parent.bean, parent.holder, parent.autoPlay);
    }
    @Override
    public void onFailure(String error) {
        if (parent.adapter.loadingPopup != null) parent.adapter.loadingPopup.dismiss();
        TextView progressView = (TextView) parent.rowView(R.id.tv_progress);
        if (progressView != null) progressView.setText("下载失败");
        if (parent.autoPlay) ToastUtil.showToastOnMain("歌曲加载失败");
    }
}
