/*
 * Receives the outcome of an AudioDownloader download started by
 * GroupDynamicDetailActivity.loadAndPlaySong. It dismisses the activity's loading popup and, when
 * play is set, plays the local file through the activity's MusicPlayer. On a failure while the
 * activity's songLoading flag is still false, it asks for a fresh play URL and passes the result
 * to AudioDownloadRetryCallback. It then sets songLoading, so a later failure gives up.
 */
package com.nornedex.app.ui.group;

import android.widget.ImageView;

import com.nornedex.app.util.AudioDownloader;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.util.ToastUtil;

class AudioDownloadCallback implements AudioDownloader.DownloadListener {
    final GroupDynamicDetailActivity activity;
    
    final boolean play;
    final int audioId;
    final String name;
    final String url;
    final ImageView view;
    
    AudioDownloadCallback(
                          GroupDynamicDetailActivity activity, boolean play, int audioId, String name, String url,
                          ImageView imageView) {
        this.activity = activity;
        this.play = play;
        this.audioId = audioId;
        this.name = name;
        this.url = url;
        this.view = imageView;
    }
    
    @Override
    public void onSuccess(String filePath) {
        if (activity.loadingPopup != null) {
            activity.loadingPopup.dismiss();
        }
        if (play) {
            //播放本地文件
            String localPath = AudioDownloader.getLocalFilePath(audioId, name, url, ".mp3");
            if (FileUtils.exists(localPath)) {
                activity.audioPlayer.play(view, null, localPath, null);
            } else {
                ToastUtil.showToastOnMain("播放失败，播放地址不可用");
            }
        }
        
    }
    
    @Override
    public void onFailure(String errorMessage) {
        // 首次失败时重试下载
        if (!activity.songLoading) {
            AudioDownloader.fetchPlayUrl(audioId,
                    new AudioDownloadRetryCallback(this));
        } else {
            if (activity.loadingPopup != null) {
                activity.loadingPopup.dismiss();
            }
            if (play) {
                ToastUtil.showToastOnMain("歌曲加载失败");
            }
        }
        activity.songLoading = true;
    }
    
    @Override
    public void onProgress(int downloaded, int total) {
    }
}
