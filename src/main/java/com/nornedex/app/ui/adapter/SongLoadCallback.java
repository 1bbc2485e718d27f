/*
 * Receives AudioDownloader results for one loadAndPlay call, holding that call's adapter, song,
 * holder and play flag. Success closes the popup and gives the row's play icon to the host; the
 * first failure starts a URL refetch.
 */
package com.nornedex.app.ui.adapter;

import com.nornedex.app.R;
import com.nornedex.app.bean.KaraokeSongBean;
import com.nornedex.app.util.AudioDownloader;
import com.nornedex.app.util.ToastUtil;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

class SongLoadCallback implements AudioDownloader.DownloadListener {
    final DynamicRecentMusicAdapter adapter;
    final boolean shouldPlay;
    final KaraokeSongBean bean;
    final BaseViewHolder holder;

    SongLoadCallback(DynamicRecentMusicAdapter adapter, boolean shouldPlay,
                     KaraokeSongBean song, BaseViewHolder helper) {
        this.adapter = adapter;
        this.shouldPlay = shouldPlay;
        bean = song;
        this.holder = helper;
    }

    @Override
    public void onFailure(String message) {

        // loadFailed false marks the first failure in this cycle, so the URL is refetched once and
        // the popup stays up.
        if (!adapter.loadFailed) {
            // 只重试一次
            AudioDownloader.fetchPlayUrl(bean, new PlayUrlCallback(this));
        } else {

            if(adapter.loadingPopup !=null){
                adapter.loadingPopup.dismiss();
            }

            if (shouldPlay) {

                ToastUtil.showToastOnMain("歌曲加载失败");
            }
        }


        // Set after every failure; once true, the next failure in this cycle dismisses the popup
        // and toasts instead of refetching.
        adapter.loadFailed = true;

    }


    @Override
    public void onSuccess(String filePath) {
        if(adapter.loadingPopup !=null){
            adapter.loadingPopup.dismiss();
        }

        // The play icon comes from the holder captured at click time.
        if (shouldPlay && adapter.listener != null) {

            adapter.listener.onSongReady(bean,  holder.getView(R.id.iv_play_status));
        }
    }

    @Override
    public void onProgress(int progress, int max) {
    }
}
