/*
 * Describes one competing work: cover image, work id, user id, size and audio link. Each value is
 * stored and returned as given. Ints read 0 and Strings null until set.
 */
package com.nornedex.app.bean.reward;

public class CompeteWork {
    /**
     * workId : 作品ID
     * userid : 用户ID
     * audio : 作品链接
     * headImageUrl : 作品封面
     */
    private String headImageUrl;
    private int workId;
    /**
     * The field is all lowercase userid, matching the DataList sample, while RankList uses userId.
     */
    private int userid;
    /**
     * songSize is not in the key list above, and it is kept as text.
     */
    private String songSize;
    private String audio;

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public int getWorkId() {
        return workId;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getUserid() {
        return userid;
    }

    public void setSongSize(String songSize) {
        this.songSize = songSize;
    }

    public String getSongSize() {
        return songSize;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getAudio() {
        return audio;
    }

}
