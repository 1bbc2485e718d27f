/*
 * Pairs an int operation code with a Playlist. This class defines no values for the code, and both
 * fields are set at construction and can be replaced later.
 */
package com.nornedex.app.event;

import com.nornedex.app.bean.Playlist;

public class MyPlaylistEvent {

    private int operate;

    private Playlist playlist;

    public MyPlaylistEvent(int operate, Playlist playlist) {
        this.operate = operate;
        this.playlist = playlist;
    }

    public int getOperate() {
        return operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public Playlist getPlaylist() {
        return playlist;
    }

    public void setPlaylist(Playlist playlist) {
        this.playlist = playlist;
    }
}
