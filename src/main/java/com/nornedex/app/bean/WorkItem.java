/*
 * Carries the list-view fields of one work and turns them into other shapes. transToMusic maps the
 * fields into a new Music, reading lyric and composition text out of their Resource objects; from
 * builds a WorkItem out of a Work, taking nickname and avatar from the work's embedded AvatarUser.
 * Only id has a setter.
 */
package com.nornedex.app.bean;

public class WorkItem {
    /**
     * Either Resource may be null; transToMusic checks each before reading its content.
     */
    private Resource compositionResource;
    private String coverImage;
    private int id;
    private int likeCount;
    private int likeId;
    private Resource lyricResource;
    private String name;
    private boolean original;
    private String typeText;
    private String userHeadImgUrl;
    private int userId;
    private AvatarUser userInfo;
    private String userNickName;
    private boolean withLyricComposition;

    public Resource getCompositionResource() {
        return compositionResource;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getLikeId() {
        return likeId;
    }

    public Resource getLyricResource() {
        return lyricResource;
    }

    public String getName() {
        return name;
    }

    public boolean isOriginal() {
        return original;
    }

    public String getTypeText() {
        return typeText;
    }

    public String getUserHeadImgUrl() {
        return userHeadImgUrl;
    }

    public int getUserId() {
        return userId;
    }

    public AvatarUser getUserInfo() {
        return userInfo;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public boolean isWithLyricComposition() {
        return withLyricComposition;
    }

    /**
     * A new Music is built on every call; mid takes id and artist takes userNickName, which stays
     * null when from found no userInfo.
     */
    public Music transToMusic() {
        Music music = new Music();
        music.setMid(id);
        music.setTitle(name);
        music.setArtist(userNickName);
        // The same coverImage string fills all three cover fields, so every size points to one
        // image.
        music.setCoverUri(coverImage);
        music.setCoverBig(coverImage);
        music.setCoverSmall(coverImage);
        // A null lyricResource gives a null lyric instead of throwing.
        music.setLyric(lyricResource != null ? lyricResource.getContent() : null);
        // The composition content feeds both compositionUri and playUri, so a work with no
        // compositionResource gets no play URI either.
        music.setCompositionUri(compositionResource != null ? compositionResource.getContent() : null);
        music.setPlayUri(compositionResource != null ? compositionResource.getContent() : null);
        return music;
    }

    /**
     * The list fields of a Work, for the listeners that take a WorkItem.
     */
    public static WorkItem from(Work work) {
        // A null work throws NullPointerException at the first getter call. The Resource and
        // AvatarUser objects are shared with the Work, not copied, so changes to them show in
        // both.
        WorkItem item = new WorkItem();
        item.compositionResource = work.getCompositionResource();
        item.lyricResource = work.getLyricResource();
        item.coverImage = work.getCoverImage();
        item.id = work.getId();
        item.likeCount = work.getLikeCount();
        item.likeId = work.getLikeId();
        item.name = work.getName();
        item.original = work.isOriginal();
        item.typeText = work.getTypeText();
        item.userId = work.getUserId();
        item.userInfo = work.getUserInfo();
        // Skipping this check would throw for a Work without userInfo; in that case userNickName
        // and userHeadImgUrl stay null.
        if (work.getUserInfo() != null) {
            item.userNickName = work.getUserInfo().getNickName();
            item.userHeadImgUrl = work.getUserInfo().getHeadImgUrl();
        }
        item.withLyricComposition = work.isWithLyricComposition();
        return item;
    }
}
