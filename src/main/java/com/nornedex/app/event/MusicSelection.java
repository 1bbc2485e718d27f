/*
 * Pairs a Music object with a selected flag.
 */
package com.nornedex.app.event;

import com.nornedex.app.bean.Music;

public class MusicSelection {

    private Music music;
    private boolean selected;

    /**
     * Both values are stored as given, and a null music is accepted.
     */
    public MusicSelection(Music music, boolean selected) {
        this.music = music;
        this.selected = selected;
    }

    public Music getMusic() {
        return this.music;
    }

    public boolean getSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setMusic(Music music) {
        this.music = music;
    }
}
