/*
 * Adapter base that downloads a row's track with one retry. downloadMusic shows a loading popup
 * and calls AudioDownloader.download. The first failure sets downloading, asks fetchPlayUrl for a
 * fresh address and calls downloadMusic again with it, while a second failure, or a failed lookup,
 * ends the attempt. On success the popup closes, the media scanner is told about the file and,
 * when load is set, onMusicDownloaded receives the path.
 */
package com.nornedex.app.ui.base;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.nornedex.app.MusicApp;
import com.nornedex.app.util.AudioDownloader;
import com.nornedex.app.util.LogUtils;
import com.nornedex.app.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.io.File;
import java.util.List;

public abstract class DownloadMusicAdapter<T,VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    /**
     * True only between a first failure and the end of its retry; one flag serves the whole
     * adapter, so overlapping downloads of different rows share it.
     */
    public boolean downloading = false;
    /**
     * Popup from the latest first attempt; a retry reuses it, and every path that ends an attempt
     * dismisses it.
     */
    LoadingPopupView loadingPopup;

    public DownloadMusicAdapter(int layoutResId) {
        super(layoutResId);
    }

    public DownloadMusicAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * 下载歌曲；首次失败时重新获取地址再下载一次
     */
    public void downloadMusic(T item, int position, String apiType, String platform, BaseViewHolder holder, boolean load) {
        // A null holder cancels the whole call: no popup and no download.
        if (holder == null) {
            return;
        }
        // During a retry downloading is true, so no second popup opens over the one still showing.
        if (downloading != true) {
            loadingPopup = new com.lxj.xpopup.XPopup.Builder(getContext())

                    .dismissOnBackPressed(Boolean.TRUE).dismissOnTouchOutside(Boolean.FALSE)
                    .isDestroyOnDismiss(true).isLightNavigationBar(true)
                    //设置弹窗显为：加载中…
                    .asLoading("加载中...");
            loadingPopup.show();
        }
        AudioDownloader.download(position, apiType, platform, new AudioDownloader.DownloadListener() {
            @Override
            public void onFailure(String fileName) {
                if (downloading != true) {
                    // Set on the first failure, so a failure of the retry dismisses the popup
                    // instead of fetching again.
                    downloading = true;
                    AudioDownloader.fetchPlayUrl(position, new AudioDownloader.AudioDownloadErrorCallback() {

                        @Override
                        public void onFailure(String cookie) {
                            // A failed address lookup ends the attempt the same way as a failed
                            // retry, with the flag cleared and the popup closed.
                            downloading = false;
                            if (loadingPopup != null) {
                                loadingPopup.dismiss();
                            }
                            if (load) {
                                ToastUtil.showToastOnMain("歌曲加载失败");
                            }
                        }

                        @Override
                        public void onSuccess(String audioDirectLink) {
                            // The fetched link goes into the platform parameter; downloading stays
                            // true, so a further failure takes the else branch.
                            downloadMusic(item, position, apiType, audioDirectLink, holder, load);
                        }
                    });
                } else {
                    downloading = false;
                    if (loadingPopup != null) {
                        loadingPopup.dismiss();
                    }
                    if (load) {
                        ToastUtil.showToastOnMain("歌曲加载失败");
                    }
                }


            }

            @Override
            public void onProgress(int progress, int total) {
            }

            @Override
            public void onSuccess(String localPath) {
                downloading = false;
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
                //通知媒体库扫描文件
                MusicApp.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(localPath))));
                LogUtils.logMessage("localPath : " + localPath + " , exist : " + new File(localPath).exists());
                // With load false the file is saved silently: no callback here and no failure
                // toast either.
                if (load) {
                    onMusicDownloaded(localPath, item, holder);
                }
            }
        });

    }

    /**
     * Called only after a successful download with load set; localPath is the saved file's path.
     */
    public abstract void onMusicDownloaded(String localPath, T  item, BaseViewHolder holder);
}
