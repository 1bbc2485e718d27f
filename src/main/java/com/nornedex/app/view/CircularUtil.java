/*
 * Single enum instance that remembers the last CircularAudioPlayView passed to play(), held
 * through a weak reference so the view can still be garbage-collected, and the musicUri it was
 * started with; pause() sets that view to state 2.
 */
package com.nornedex.app.view;

import java.lang.ref.WeakReference;

public enum CircularUtil {
    INS;
    private  boolean isStop;
    private WeakReference<CircularAudioPlayView> lastPlayerView = new WeakReference<>(null);

    public CircularAudioPlayView getLastPlayerView() {
        return lastPlayerView.get();
    }

    public void setLastPlayerView(CircularAudioPlayView lastPlayerView) {
        this.lastPlayerView = new WeakReference<>(lastPlayerView);
    }

    public int musicUri;

    public void play(CircularAudioPlayView CircularAudioPlayView, int musicUri){
        CircularAudioPlayView last = lastPlayerView.get();
        // A different musicUri moves the old view to state 2. The same musicUri leaves the old
        // view as it is, even if a different view is passed in.
        if (last != null&&musicUri!=this.musicUri){
            last.setState(2);
            isStop=true;
        }
        this.lastPlayerView=new WeakReference<>(CircularAudioPlayView);
        this.musicUri=musicUri;
        CircularAudioPlayView.setState(1);
    }
    public void pause(){
        CircularAudioPlayView last = lastPlayerView.get();
        if (last != null) {
            last.setState(2);
        }
    }
}
