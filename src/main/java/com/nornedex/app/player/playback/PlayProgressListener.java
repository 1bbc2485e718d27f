/*
 * Callback interface that reports playback progress and total length to in-app progress displays.
 */
package com.nornedex.app.player.playback;

/**
 * 音频播放放生变化的监听，用于应用内的进度更新显示
 */
public interface PlayProgressListener {

    void onProgressUpdate(long progress, long total);

}
