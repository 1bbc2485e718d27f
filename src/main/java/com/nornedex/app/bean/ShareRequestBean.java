/*
 * Carries what a share action targets: the id of the shared item as a string, a type string and a
 * user id, plus public constants holding the Chinese words used as type values.
 */
package com.nornedex.app.bean;

public class ShareRequestBean {
    /**
     * Type values are whole words matched as strings; BATTLE_GROUP begins with BATTLE's text and
     * ADMIRE_WORK with ADMIRE's, so only exact equality tells them apart.
     */
    public static final String FEED = "动态";
    public static final String WORK = "作品";
    public static final String COVER = "翻唱";
    public static final String CHORUS = "合唱";
    public static final String DUBBING = "配音";
    public static final String SONG_LIST = "歌单";
    public static final String COMMENT = "评论";
    public static final String TASK = "创意";
    public static final String BATTLE = "竞技场";
    public static final String BATTLE_GROUP = "竞技场PK场";
    public static final String ADMIRE_WORK="鉴赏作品";
    public static final String ADMIRE="鉴赏";
    public static final String SCREENPLAY = "剧本";
    public static final String ENTERTAINMENT_WORK = "娱乐作品";
    public static final String LEARN_WORK = "学习作品";

    private String beSharedId;
    private String type;
    private int userId;

    public String getBeSharedId() {
        return beSharedId;
    }

    public String getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public void setBeSharedId(String beSharedId) {
        this.beSharedId = beSharedId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Leaves userId at 0 until setUserId is called.
     */
    public ShareRequestBean(String beSharedId, String type) {
        this.beSharedId = beSharedId;
        this.type = type;
    }

    public ShareRequestBean() {
    }
}
