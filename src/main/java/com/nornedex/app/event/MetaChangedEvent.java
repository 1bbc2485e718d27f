/*
 * Carries a Music together with a flag telling whether the change happened automatically. Both
 * values are set by the constructor and can be replaced later through setters, and nothing checks
 * music for null.
 */
package com.nornedex.app.event;

import com.nornedex.app.bean.Music;

/**
 * 当媒体数据改变的时候
 */
public class MetaChangedEvent {
    private Music music;
    private boolean isAutoChange;

    public MetaChangedEvent(Music music,boolean isAutoChange) {
        this.music = music;
        this.isAutoChange = isAutoChange;
    }

    public Music getMusic() {
        return music;
    }

    public void setMusic(Music music) {
        this.music = music;
    }

    public boolean isAutoChange() {
        return isAutoChange;
    }

    public void setAutoChange(boolean autoChange) {
        isAutoChange = autoChange;
    }
}
