/*
 * Snapshot of playback status: whether the media is prepared, whether it is playing, and an int
 * percent. All three values are set at construction and can be replaced through setters.
 */
package com.nornedex.app.event;

public class StatusChangedEvent {
    private boolean isPrepared;
    private boolean isPlaying;
    /**
     * Stored exactly as given; nothing keeps it within 0 to 100.
     */
    private int percent;

    public StatusChangedEvent(boolean isPrepared,boolean isPlaying,int percent) {
        this.isPrepared = isPrepared;
        this.isPlaying = isPlaying;
        this.percent = percent;
    }

    public boolean isPrepared() {
        return isPrepared;
    }

    public void setPrepared(boolean prepared) {
        isPrepared = prepared;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
