/*
 * Bundles the views and state that drive one dubbing display: a play-count TextView, a
 * ScriptVideoController, a VideoView, the screenplay id, the video URL and a play flag. It only
 * stores and returns these references.
 */
package com.nornedex.app.bean;

import android.widget.TextView;

import com.nornedex.app.view.ScriptVideoController;

import xyz.doikki.videoplayer.player.VideoView;

/*
    配音展示的控制数据
 */
public class DubbingShowControlBean {
    private TextView playCountView; //配音播放次数
    private ScriptVideoController scriptVideoController;
    private VideoView videoView;
    /**
     * screenPlayId starts at 0 and videoUrl at an empty string so both can be read before being
     * set; the three view fields start null.
     */
    private int screenPlayId = 0;
    private String videoUrl = "";
    /**
     * Read through isPlayVideo() and changed through setPlayVideo(); starts false.
     */
    private boolean isPlayVideo = false;

    public TextView getPlayCountView() {
        return playCountView;
    }

    public int getScreenPlayId() {
        return screenPlayId;
    }

    public ScriptVideoController getScriptVideoController() {
        return scriptVideoController;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public VideoView getVideoView() {
        return videoView;
    }

    public boolean isPlayVideo() {
        return isPlayVideo;
    }

    public void setPlayCountView(TextView playCountView) {
        this.playCountView = playCountView;
    }

    public void setPlayVideo(boolean playVideo) {
        isPlayVideo = playVideo;
    }

    public void setScreenPlayId(int screenPlayId) {
        this.screenPlayId = screenPlayId;
    }

    public void setScriptVideoController(ScriptVideoController scriptVideoController) {
        this.scriptVideoController = scriptVideoController;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoView(VideoView videoView) {
        this.videoView = videoView;
    }
}
