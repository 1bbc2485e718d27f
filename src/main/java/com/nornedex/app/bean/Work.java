/*
 * Describes one work and derives display and playback values from its raw fields. Each of its
 * lyric, composition and sing parts counts as present when the matching id is above 0. The isWith*
 * checks and isOriginal read those ids, and getTypeText turns their combination into a label.
 * getPlayUrl and transToMusic pick a playable address from the nested sing and composition
 * resources, preferring sing, while getWorkBg and getBackgroundList read the cover and background
 * image fields. Most other members are plain accessors with no checks, so ints default to 0 and
 * objects stay null until set.
 */
package com.nornedex.app.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 作品
 */

public class Work {

    private String name;

    private String intro;

    /**
     * May hold several images separated by commas, which getBackgroundList splits apart.
     */
    private String backgroundImage;
    private String createTime;

    //作品ID
    private int id;

    //用户ID
    private int userId;

    //来源作品ID
    private int sourceWorkId;

    //曲ID
    private int compositionId;

    //唱ID
    private int singId;

    //词ID
    private int lyricId;

    //播放次数
    private int playCount;

    //是否点赞(id)
    private int likeId;


    //点赞数
    private int likeCount;

    //用户信息
    private AvatarUser userInfo;



    //用户原创的词信息
    private Resource lyricResource;

    //用户原创的曲信息
    private Resource compositionResource;
    /**
     * Both relation lists are null until set, and their getters return the stored list itself, so
     * callers share it with this object.
     */
    private List<Group> relationGroups;
    private List<RewardItem> relationRewards;
    // Whether a list shows this work as the one playing; set by the list, not sent by the server.
    private transient boolean playing;
    private Resource singResource;//演唱资源内容
    private int linkin;

    public String getCertifyRemark() {
        return certifyRemark;
    }

    public void setCertifyRemark(String certifyRemark) {
        this.certifyRemark = certifyRemark;
    }

    //作品认证理由
    private String certifyRemark;


    public Resource getSingResource() {
        return singResource;
    }

    public void setSingResource(Resource singResource) {
        this.singResource = singResource;
    }



    public int getSingId() {
        return singId;
    }

    public void setSingId(int singId) {
        this.singId = singId;
    }



    /**
     * A part counts as present only when its id is strictly positive, so the default 0, or any
     * negative value, means absent.
     */
    public boolean isWithLyric() {
        return lyricId > 0 ? true : false;
    }

    public boolean isWithComposition() {
        return compositionId > 0 ? true : false;
    }

    public boolean isWithSing() {
        return singId > 0 ? true : false;
    }

    /**
     * 是否为"词+曲"
     *
     * @return
     */
    public boolean isWithLyricComposition() {
        return (lyricId > 0 && compositionId > 0) ? true : false;
    }

    /**
     * 是否为"词+唱"
     *
     * @return
     */
    public boolean isWithLyricSing() {
        return (lyricId > 0 && singId > 0) ? true : false;
    }

    /**
     * 是否为"曲+唱"
     *
     * @return
     */
    public boolean isWithCompositionSing() {
        return (compositionId > 0 && singId > 0) ? true : false;
    }

    /**
     * 是否为原创
     *
     * @return
     */
    public boolean isOriginal() {
        // True only when all three ids are above 0. For example, lyricId 4, compositionId 9 and
        // singId 0 gives false, and among the pair checks only isWithLyricComposition holds.
        return (lyricId > 0 && singId > 0 && compositionId > 0) ? true : false;
    }




    public int getLikeId() {
        return likeId;
    }

    public void setLikeId(int likeId) {
        this.likeId = likeId;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public boolean isResing() {
        return resing;
    }

    public void setResing(boolean resing) {
        this.resing = resing;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    /**
     * Splits the comma-separated backgroundImage into a new mutable list; for example,
     * "a.jpg,b.jpg" gives [a.jpg, b.jpg]. Null gives an empty list, and String.split drops
     * trailing empty entries, so "a.jpg," gives just [a.jpg].
     */
    public List<String> getBackgroundList() {
        List<String> list = new ArrayList<>();
        if (backgroundImage == null) {
            return list;
        }
        String[] split = backgroundImage.split(",");
        list.addAll(Arrays.asList(split));
        return list;

    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public Resource getLyricResource() {
        return lyricResource;
    }

    public void setLyricResource(Resource lyricResource) {
        this.lyricResource = lyricResource;
    }

    public AvatarUser getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(AvatarUser userInfo) {
        this.userInfo = userInfo;
    }

    public Resource getCompositionResource() {
        return compositionResource;
    }

    public void setCompositionResource(Resource compositionResource) {
        this.compositionResource = compositionResource;
    }

    private boolean certified;

    public boolean isCertified() {
        return certified;
    }

    public void setCertified(boolean certified) {
        this.certified = certified;
    }

    private int contractId;
    private String code;
    private int collectCount;
    private int collectId;
    private int commentCount;
    /**
     * An int kept apart from coverImage; getWorkBg and transToMusic read only coverImage.
     */
    private int cover;
    private String coverImage;
    private int duration;
    private boolean resing;
    private int singCount;
    private int status;
    /**
     * Boxed array, so both the array and its elements may be null.
     */
    private Integer[] styleIds;
    private StyleVo[] styles;
    private String subjectId;
    private boolean top;
    private int warrantType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public int getCover() {
        return cover;
    }

    public void setCover(int cover) {
        this.cover = cover;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getContractId() {
        return contractId;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public int getLyricId() {
        return lyricId;
    }

    public void setLyricId(int lyricId) {
        this.lyricId = lyricId;
    }

    public int getCompositionId() {
        return compositionId;
    }

    public void setCompositionId(int compositionId) {
        this.compositionId = compositionId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Returns the stored array itself, so changes made by a caller show up in this object.
     */
    public StyleVo[] getStyles() {
        return styles;
    }

    public void setStyles(StyleVo[] styles) {
        this.styles = styles;
    }

    public Integer[] getStyleIds() {
        return styleIds;
    }

    public void setStyleIds(Integer[] styleIds) {
        this.styleIds = styleIds;
    }

    public int getLinkin() {
        return linkin;
    }

    public void setLinkin(int linkin) {
        this.linkin = linkin;
    }

    public List<Group> getRelationGroups() {
        return relationGroups;
    }

    public List<RewardItem> getRelationRewards() {
        return relationRewards;
    }

    public void setRelationRewards(List<RewardItem> relationRewards) {
        this.relationRewards = relationRewards;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setRelationGroups(List<Group> relationGroups) {
        this.relationGroups = relationGroups;
    }

    public int getWarrantType() {
        return warrantType;
    }

    public void setWarrantType(int warrantType) {
        this.warrantType = warrantType;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getCollectId() {
        return collectId;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }

    public int getSingCount() {
        return singCount;
    }

    public void setSingCount(int singCount) {
        this.singCount = singCount;
    }

    public int getSourceWorkId() {
        return sourceWorkId;
    }

    public void setSourceWorkId(int sourceWorkId) {
        this.sourceWorkId = sourceWorkId;
    }



    /**
     * Returns coverImage when it is non-empty, otherwise backgroundImage as stored, which may be
     * null or a whole comma-separated list rather than one image. TextUtils.isEmpty treats null
     * and an empty string alike.
     */
    public String getWorkBg() {
        if (TextUtils.isEmpty(coverImage)) {
            return backgroundImage;
        } else {
            return coverImage;
        }
    }

    /**
     * Prefers the sing resource content, then the composition resource content; a null resource or
     * empty content falls through to the next choice. When neither has content it returns an empty
     * string rather than null, so callers can test emptiness without a null check.
     */
    public String getPlayUrl() {
        if (singResource != null && !TextUtils.isEmpty(singResource.getContent())) {
            return singResource.getContent();
        }
        if (compositionResource != null && !TextUtils.isEmpty(compositionResource.getContent())) {
            return compositionResource.getContent();
        }

        return "";
    }

    /**
     * Checks from most parts to fewest so that the first match wins; testing a single part first
     * would mislabel combined works. For example, lyricId 3, compositionId 0 and singId 8 fail
     * isOriginal and isWithLyricComposition, then match isWithLyricSing and give 词+唱. With no id
     * above 0 the result is an empty string.
     */
    public String getTypeText() {
        String mType = "";
        if (isOriginal()) {
            mType = "完整";
        } else if (isWithLyricComposition()) {
            mType = "词+曲";
        } else if (isWithLyricSing()) {
            mType = "词+唱";
        } else if (isWithCompositionSing()) {
            mType = "曲+唱";
        } else if (isWithLyric()) {
            mType = "词";
        } else if (isWithComposition()) {
            mType = "曲";
        } else if (isWithSing()) {
            mType = "唱";
        }
        return mType;
    }

    /**
     * Copies this work into a Music: id becomes mid, name becomes title, and the author's user
     * name becomes artist, or an empty string when userInfo is null. Each nested resource's
     * content is copied only when that resource exists.
     */
    public Music transToMusic() {
        Music music = new Music();
        music.setMid(id);
        music.setTitle(name);
        music.setArtist(userInfo != null ? userInfo.getUserName() : "");

        if (compositionResource != null) {
            music.setCompositionUri(compositionResource.getContent());
        }

        if (lyricResource != null) {
            music.setLyric(lyricResource.getContent());
        }
        if (singResource != null) {
            music.setSingUri(singResource.getContent());
        }
        // The sing URI is used as the play URI unless Music reports it as null, in which case the
        // composition URI is used; only null is tested here, not emptiness.
        music.setPlayUri(music.getSingUri() != null ? music.getSingUri() : music.getCompositionUri());

        // The single coverImage fills the normal, big and small cover slots alike.
        music.setCoverUri(coverImage);
        music.setCoverBig(coverImage);
        music.setCoverSmall(coverImage);

        music.setDuration(duration);
        return music;
    }
}
