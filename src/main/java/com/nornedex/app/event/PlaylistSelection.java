/*
 * Pairs a Playlist with a source string.
 */
package com.nornedex.app.event;

import com.nornedex.app.bean.Playlist;

public class PlaylistSelection {

    private Playlist playlist;
    /**
     * The only constructor overwrites this initial value with its argument, even when that
     * argument is null.
     */
    private String source = "custom_online";

    public PlaylistSelection(String source, Playlist playlist) {
        this.source = source;
        this.playlist = playlist;
    }

    public Playlist getPlaylist() {
        return this.playlist;
    }

    public String getSource() {
        return this.source;
    }

    public void setPlaylist(Playlist playlist) {
        this.playlist = playlist;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
