/*
 * Handles the result of the play-URL refetch that SongLoadCallback starts after a failed download,
 * reaching adapter state through that callback.
 */
package com.nornedex.app.ui.adapter;

import com.nornedex.app.util.AudioDownloader;
import com.nornedex.app.util.ToastUtil;

class PlayUrlCallback implements AudioDownloader.AudioDownloadErrorCallback {
    final SongLoadCallback callback;

    PlayUrlCallback(SongLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(String message) {

        // A refetch failure ends the attempt: the popup closes, and the toast shows only for loads
        // meant to play.
        if (callback.adapter.loadingPopup != null) {
            callback.adapter.loadingPopup.dismiss();
        }

        if (callback.shouldPlay) {
            ToastUtil.showToastOnMain("歌曲加载失败");
        }
    }

    @Override
    public void onSuccess(String newUrl) {
        // The new URL goes onto the bean before loadAndPlay repeats the download with the same
        // holder and play flag.
        callback.bean.setPlayUrl(newUrl);
        callback.adapter.loadAndPlay(callback.bean, callback.holder, callback.shouldPlay);
    }
}
