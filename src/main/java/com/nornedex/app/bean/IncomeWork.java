/*
 * Flat record for one work in an income view. It holds identity and text, engagement counts, the
 * owner's profile, ids and resource strings for composition, lyric and sing parts, and a set of
 * classification strings and yes/no flags. Every field has a plain getter and setter with no
 * checks or derived values, so each getter returns what was last set, or the Java default (0,
 * false or null) if nothing was.
 */
package com.nornedex.app.bean;

public class IncomeWork {
    /**
     * Numeric id of the work; it reads 0 when never set, because int fields default to zero.
     */
    private int id;
    private String name;
    /**
     * A String separate from the numeric id, and nothing here ties the two together.
     */
    private String code;
    //封面
    private String coverImage;
    //介绍
    private String intro;
    //背景图
    private String backgroundImage;
    private int likeCount;         //点赞数
    private int playCount;       //播放数
    private int collectCount;       //收藏数
    private int commentCount;   //评论数
    //用户个人信息部分
    private int userId;
    private String userNickName;
    private String userHeadImgUrl;
    /**
     * certified and certifyRemark are set separately, so a remark can be present while certified
     * is false.
     */
    private boolean certified;
    private String certifyRemark;
    /**
     * A raw int code, and this class defines no named constants for its values.
     */
    private int status;
    /**
     * likeId and collectId are ids, not counts; the totals live in likeCount and collectCount.
     */
    private int likeId;
    private int collectId;
    /**
     * Each part (composition, lyric, sing) has an int id and a String resource; composition and
     * sing also carry an int size, while the lyric part has none.
     */
    private int compositionId;
    private String compositionResource;
    private int compositionSize;
    private int singSize;
    private int lyricId;
    private String lyricResource;
    private int singId;
    private String singResource;   //唱的资源
    /**
     * An int, so an absent source reads as 0 and cannot be told apart from an explicit zero.
     */
    private int sourceWorkId;
    private boolean top;
    private boolean resing;
    private boolean groupMaster;
    private int interactId;
    /**
     * styleId is a String here, while MineRatioData keeps styleId as an int.
     */
    private String styleId;
    /**
     * Stored as text, unlike MessageContent which uses a Date, so no date parsing happens in this
     * class.
     */
    private String createTime;
    /**
     * An int kept apart from the coverImage string; the two are set independently.
     */
    private int cover;
    private int warrantType;
    private int linkin;
    /**
     * A separate String from composition, lyric and sing, which the existing comments mark as the
     * per-part authors.
     */
    private String author;
    private String composition;  //曲作者
    private String lyric;  //词作者
    private String sing;   //唱的作者
    private int singCount; //唱的数量
    /**
     * keywords, styles, groups, relationGroups and relationRewards are single Strings, and nothing
     * in this class splits them into parts.
     */
    private String keywords;
    private String styles;
    private String styleName;
    private String groups;
    private String relationGroups;
    private String relationRewards;
    private String typeText;
    /**
     * The with* flags are independent booleans with no link to the matching ids or resources, so
     * withLyric can be true while lyricId is 0.
     */
    private boolean original;
    private boolean withComposition;
    private boolean withLyric;
    private boolean withLyricComposition;
    private boolean withSing;
    private boolean withLyricSing;


    /**
     * The accessors below are pass-throughs with no validation: a setter call fully replaces the
     * prior value, and Strings are stored by reference.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserHeadImgUrl() {
        return userHeadImgUrl;
    }

    public void setUserHeadImgUrl(String userHeadImgUrl) {
        this.userHeadImgUrl = userHeadImgUrl;
    }

    public boolean isCertified() {
        return certified;
    }

    public void setCertified(boolean certified) {
        this.certified = certified;
    }

    public String getCertifyRemark() {
        return certifyRemark;
    }

    public void setCertifyRemark(String certifyRemark) {
        this.certifyRemark = certifyRemark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLikeId() {
        return likeId;
    }

    public void setLikeId(int likeId) {
        this.likeId = likeId;
    }

    public int getCollectId() {
        return collectId;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }

    public int getCompositionId() {
        return compositionId;
    }

    public void setCompositionId(int compositionId) {
        this.compositionId = compositionId;
    }

    public String getCompositionResource() {
        return compositionResource;
    }

    public void setCompositionResource(String compositionResource) {
        this.compositionResource = compositionResource;
    }

    public int getCompositionSize() {
        return compositionSize;
    }

    public void setCompositionSize(int compositionSize) {
        this.compositionSize = compositionSize;
    }

    /**
     * Returns singSize, which is separate from singCount; setting one does not change the other.
     */
    public int getSingSize() {
        return singSize;
    }

    public void setSingSize(int singSize) {
        this.singSize = singSize;
    }

    public int getLyricId() {
        return lyricId;
    }

    public void setLyricId(int lyricId) {
        this.lyricId = lyricId;
    }

    public String getLyricResource() {
        return lyricResource;
    }

    public void setLyricResource(String lyricResource) {
        this.lyricResource = lyricResource;
    }

    public int getSingId() {
        return singId;
    }

    public void setSingId(int singId) {
        this.singId = singId;
    }

    public String getSingResource() {
        return singResource;
    }

    public void setSingResource(String singResource) {
        this.singResource = singResource;
    }

    public int getSourceWorkId() {
        return sourceWorkId;
    }

    public void setSourceWorkId(int sourceWorkId) {
        this.sourceWorkId = sourceWorkId;
    }

    /**
     * Under JavaBeans naming, these is-prefixed getters expose boolean properties named top,
     * resing, groupMaster, original and the with* flags.
     */
    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isResing() {
        return resing;
    }

    public void setResing(boolean resing) {
        this.resing = resing;
    }

    public boolean isGroupMaster() {
        return groupMaster;
    }

    public void setGroupMaster(boolean groupMaster) {
        this.groupMaster = groupMaster;
    }

    public int getInteractId() {
        return interactId;
    }

    public void setInteractId(int interactId) {
        this.interactId = interactId;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCover() {
        return cover;
    }

    public void setCover(int cover) {
        this.cover = cover;
    }

    public int getWarrantType() {
        return warrantType;
    }

    public void setWarrantType(int warrantType) {
        this.warrantType = warrantType;
    }

    public int getLinkin() {
        return linkin;
    }

    public void setLinkin(int linkin) {
        this.linkin = linkin;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getComposition() {
        return composition;
    }

    public void setComposition(String composition) {
        this.composition = composition;
    }

    public String getLyric() {
        return lyric;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public String getSing() {
        return sing;
    }

    public void setSing(String sing) {
        this.sing = sing;
    }

    public int getSingCount() {
        return singCount;
    }

    public void setSingCount(int singCount) {
        this.singCount = singCount;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getStyles() {
        return styles;
    }

    public void setStyles(String styles) {
        this.styles = styles;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public String getGroups() {
        return groups;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public String getRelationGroups() {
        return relationGroups;
    }

    public void setRelationGroups(String relationGroups) {
        this.relationGroups = relationGroups;
    }

    public String getRelationRewards() {
        return relationRewards;
    }

    public void setRelationRewards(String relationRewards) {
        this.relationRewards = relationRewards;
    }

    public boolean isOriginal() {
        return original;
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    public boolean isWithComposition() {
        return withComposition;
    }

    public void setWithComposition(boolean withComposition) {
        this.withComposition = withComposition;
    }

    public boolean isWithLyric() {
        return withLyric;
    }

    public void setWithLyric(boolean withLyric) {
        this.withLyric = withLyric;
    }

    public boolean isWithLyricComposition() {
        return withLyricComposition;
    }

    public void setWithLyricComposition(boolean withLyricComposition) {
        this.withLyricComposition = withLyricComposition;
    }

    public boolean isWithSing() {
        return withSing;
    }

    public void setWithSing(boolean withSing) {
        this.withSing = withSing;
    }

    public boolean isWithLyricSing() {
        return withLyricSing;
    }

    public void setWithLyricSing(boolean withLyricSing) {
        this.withLyricSing = withLyricSing;
    }

    /**
     * typeText is plain text, and nothing here derives it from the with* flags or the other
     * classification fields.
     */
    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }
}
