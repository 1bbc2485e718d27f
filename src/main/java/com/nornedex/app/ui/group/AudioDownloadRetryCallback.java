package com.nornedex.app.ui.group;

import com.nornedex.app.util.AudioDownloader;
import com.nornedex.app.util.ToastUtil;

/**
 * Handles the single retry started by AudioDownloadCallback. The retried file path is fed back
 * into loadAndPlaySong as the asset path while songLoading is already true.
 */
class AudioDownloadRetryCallback implements AudioDownloader.AudioDownloadErrorCallback {
    final AudioDownloadCallback callback;
    
    AudioDownloadRetryCallback(
            AudioDownloadCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void onSuccess(String filePath) {
        callback.activity.loadAndPlaySong(callback.view, callback.audioId, callback.name, filePath, callback.play);
    }
    
    @Override
    public void onFailure(String errorMessage) {
        // The retry failed as well. dismiss() is called on the popup, and the toast appears only when
        // playback was requested.
        if (callback.activity.loadingPopup != null) {
            callback.activity.loadingPopup.dismiss();
        }
        if (callback.play) {
            ToastUtil.showToastOnMain("歌曲加载失败");
        }
    }
}
