/*
 * Plain mutable bean describing one song entry: text fields, file and URL strings, counters, a
 * nested AvatarUser and a selection flag. Its only behaviour is its getters and setters.
 * isSelected is the one field that reads as local view state rather than record data.
 */
package com.nornedex.app.bean;

public class KaraokeSongBean {
    /**
     * Nested object that stays null unless set, so callers must check it before reading through
     * it.
     */
    private AvatarUser avatarUser;
    private int clickedId;
    private String content;
    private String createTime;
    /**
     * fileLrc/fileMusic and lyric/lyricUrl/playUrl are separate fields. Nothing in this class
     * picks one over another or keeps them consistent.
     */
    private String fileLrc;
    private String fileMusic;
    private int id;
    /**
     * The accessor pair is isSelected()/setSelected(boolean), so JavaBeans-style introspection
     * sees a property called selected, while the field itself is named isSelected. Defaults to
     * false.
     */
    private boolean isSelected;
    private String lyric;
    private String lyricUrl;
    private String name;
    private String playUrl;
    private String poster;
    private String singer;
    private int songCode;
    private String updatedTime;
    private int usageAmount;

    public AvatarUser getAvatarUser() {
        return this.avatarUser;
    }

    public int getClickedId() {
        return this.clickedId;
    }

    public String getContent() {
        return this.content;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getFileLrc() {
        return this.fileLrc;
    }

    public String getFileMusic() {
        return this.fileMusic;
    }

    public int getId() {
        return this.id;
    }

    public String getLyric() {
        return this.lyric;
    }

    public String getLyricUrl() {
        return this.lyricUrl;
    }

    public String getName() {
        return this.name;
    }

    public String getPlayUrl() {
        return this.playUrl;
    }

    public String getPoster() {
        return this.poster;
    }

    public String getSinger() {
        return this.singer;
    }

    public int getSongCode() {
        return this.songCode;
    }

    public String getUpdatedTime() {
        return this.updatedTime;
    }

    public int getUsageAmount() {
        return this.usageAmount;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setAvatarUser(AvatarUser avatarUser) {
        this.avatarUser = avatarUser;
    }

    public void setClickedId(int clickedId) {
        this.clickedId = clickedId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFileLrc(String fileLrc) {
        this.fileLrc = fileLrc;
    }

    public void setFileMusic(String fileMusic) {
        this.fileMusic = fileMusic;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public void setLyricUrl(String lyricUrl) {
        this.lyricUrl = lyricUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setSongCode(int songCode) {
        this.songCode = songCode;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setUsageAmount(int usageAmount) {
        this.usageAmount = usageAmount;
    }
}
