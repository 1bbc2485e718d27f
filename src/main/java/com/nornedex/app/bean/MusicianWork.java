/*
 * Mutable bean for one musical work with cover, intro, name, lyric, composition and sing URLs.
 * getResourceUrl is its one derived value, choosing which audio URL to use.
 */
package com.nornedex.app.bean;

import android.text.TextUtils;

public class MusicianWork {
    private String compositionUrl;
    private String coverImage;
    private String intro;
    private String lyricUrl;
    private String name;
    private String singUrl;
    private int workId;

    public String getCompositionUrl() {
        return this.compositionUrl;
    }

    public String getCoverImage() {
        return this.coverImage;
    }

    public String getIntro() {
        return this.intro;
    }

    public String getLyricUrl() {
        return this.lyricUrl;
    }

    public String getName() {
        return this.name;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so the sing URL wins only when it has at
     * least one character. Example: singUrl "" with compositionUrl "c.mp3" returns "c.mp3". If
     * both are empty, the composition URL is returned even if it is null.
     */
    public String getResourceUrl() {
        return TextUtils.isEmpty(this.singUrl) ? this.compositionUrl : this.singUrl;
    }

    public String getSingUrl() {
        return this.singUrl;
    }

    public int getWorkId() {
        return this.workId;
    }

    public void setCompositionUrl(String compositionUrl) {
        this.compositionUrl = compositionUrl;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setLyricUrl(String lyricUrl) {
        this.lyricUrl = lyricUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSingUrl(String singUrl) {
        this.singUrl = singUrl;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }
}
