/*
 * Mutable holder for one Music object.
 */
package com.nornedex.app.event;

import com.nornedex.app.bean.Music;

public class MusicHolder {

    private Music music;

    public MusicHolder(Music music) {
        this.music = music;
    }

    public Music getMusic() {
        return this.music;
    }

    public void setMusic(Music music) {
        this.music = music;
    }
}
