/*
 * Plays, pauses and resumes one remote audio track, keeping a single MediaPlayer and its URL
 * between calls. A call with the same URL toggles pause and play. A new URL or the isReSing flag
 * tears the current player down first, and isReSing then returns without opening anything. A new
 * player streams the URL asynchronously with the app's referer headers and starts once prepared.
 * On completion it releases itself and replies with code 0.
 */
package com.nornedex.app.widget.jsbridge.handlers;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.MusicApp;
import com.nornedex.app.widget.jsbridge.BridgeHandler;
import com.nornedex.app.widget.jsbridge.CallBackFunction;
import com.google.gson.Gson;

public class PlayAndPauseAudioHandler implements BridgeHandler {
    private MediaPlayer mMediaPlayer;
    private String mediaUrl;

    @Override
    public void handler(Context context, String data, final CallBackFunction function) {
        try {
            DataParam param = new Gson().fromJson(data, DataParam.class);
            // Gson returns null for empty input; that case and a missing or empty url fail before
            // any player is touched.
            if (param == null || TextUtils.isEmpty(param.url)) {
                MessageHandlersUtil.failCallBack("参数错误", function);
                return;
            }
            if (mMediaPlayer != null) {
                // mediaUrl is set whenever a player exists, so this comparison has a value to
                // check; the toggle branch sends no reply.
                if (param.isReSing || !mediaUrl.equals(param.url)) {
                    mMediaPlayer.stop();
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                } else {
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.pause();
                    } else {
                        mMediaPlayer.start();
                    }
                    return;
                }
            }
            if (param.isReSing) {
                return;
            }
            mediaUrl = param.url;
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(MusicApp.getInstance(), Uri.parse(param.url), AppConfig2.getRefererHeaders());
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });

            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Clearing the field makes the next call with the same URL build a fresh
                    // player instead of toggling a released one.
                    mMediaPlayer.stop();
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                    BaseResultData baseResultData = new BaseResultData();
                    baseResultData.code = 0;
                    baseResultData.message = "播放完成";
                    MessageHandlersUtil.callBack(baseResultData, function);
                }
            });
        } catch (Exception e) {
            // Parse errors and setDataSource failures end here with a failure reply.
            e.printStackTrace();
            MessageHandlersUtil.failCallBack("播放失败", function);
        }
    }

    static class DataParam {
        String url;
        boolean isReSing;
    }
}
