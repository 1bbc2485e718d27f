package com.nornedex.app.view;

/**
 * Single shared instance that tracks which CircularAudioPlayView is playing, so starting one view
 * can reset the one started before it.
 */
public enum CircularUtil {
    INS;
    private  boolean isStop;
    private CircularAudioPlayView lastPlayerView;

    public CircularAudioPlayView getLastPlayerView() {
        return lastPlayerView;
    }

    public void setLastPlayerView(CircularAudioPlayView lastPlayerView) {
        this.lastPlayerView = lastPlayerView;
    }

    public int musicUri;

    public void play(CircularAudioPlayView CircularAudioPlayView, int musicUri){
        // Only a different musicUri resets the previous view to state 2. Replaying the same
        // musicUri leaves that view as it is.
        if (lastPlayerView != null&&musicUri!=this.musicUri){
            lastPlayerView.setState(2);
            isStop=true;
        }
        this.lastPlayerView=CircularAudioPlayView;
        this.musicUri=musicUri;
        this.lastPlayerView.setState(1);
    }
    /**
     * Requires an earlier play() or setLastPlayerView() with a non-null view.
     */
    public void pause(){
        lastPlayerView.setState(2);
    }
}
