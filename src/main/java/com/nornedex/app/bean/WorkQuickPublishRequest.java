/*
 * Carries the input for a quick work publish as a mutable bean: a work name, three parts (sing,
 * lyric, composition) each given as a URL plus an author string, a cover and a background image,
 * and two int settings. Accessors read and write fields directly with no validation, so unset
 * strings stay null and the ints stay 0.
 */
package com.nornedex.app.bean;

public class WorkQuickPublishRequest {

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getCompositionAuthor() {
        return compositionAuthor;
    }

    public String getCompositionUrl() {
        return compositionUrl;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getLyricAuthor() {
        return lyricAuthor;
    }

    public String getLyricUrl() {
        return lyricUrl;
    }

    public String getName() {
        return name;
    }

    public int getOriginalGuarantee() {
        return originalGuarantee;
    }

    public String getSingAuthor() {
        return singAuthor;
    }

    public String getSingUrl() {
        return singUrl;
    }

    public int getWarrantType() {
        return warrantType;
    }

    private String name;
    /**
     * Each part is described by a pair of fields, a URL and an author; the pairs are independent,
     * so one part can be filled while the others stay null.
     */
    private String singUrl;
    private String singAuthor;
    private String lyricUrl;
    private String lyricAuthor;
    private String compositionUrl;
    private String compositionAuthor;
    private String coverImage;
    private String backgroundImage;
    /**
     * warrantType and originalGuarantee are plain ints; no range or allowed values are enforced
     * here.
     */
    private int warrantType;
    private int originalGuarantee;

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setCompositionAuthor(String compositionAuthor) {
        this.compositionAuthor = compositionAuthor;
    }

    public void setCompositionUrl(String compositionUrl) {
        this.compositionUrl = compositionUrl;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setLyricAuthor(String lyricAuthor) {
        this.lyricAuthor = lyricAuthor;
    }

    public void setLyricUrl(String lyricUrl) {
        this.lyricUrl = lyricUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalGuarantee(int originalGuarantee) {
        this.originalGuarantee = originalGuarantee;
    }

    public void setSingAuthor(String singAuthor) {
        this.singAuthor = singAuthor;
    }

    public void setSingUrl(String singUrl) {
        this.singUrl = singUrl;
    }

    public void setWarrantType(int warrantType) {
        this.warrantType = warrantType;
    }


}
