/*
 * Per-style statistics that pair the current user's counts with overall counts for works, likes
 * and comments. No ratio is computed here. With ints, a division such as 3 / 12 yields 0 rather
 * than 0.25, so a ratio needs floating-point division and a check for a zero total.
 */
package com.nornedex.app.bean;

public class MineRatioData {
    private int styleId;
    private String styleName;
    /**
     * count is kept apart from workCount and mineWorkCount, and nothing here relates them.
     */
    private int count;
    private int mineWorkCount;   //我发布的作品数
    private int workCount;       //全部作品数
    /**
     * likeCount and commentCount pair with mineLikeCount and mineCommentCount in the same way the
     * two work counts pair.
     */
    private int likeCount;
    private int mineLikeCount;
    private int commentCount;
    private int mineCommentCount;

    public int getStyleId() {
        return styleId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMineWorkCount() {
        return mineWorkCount;
    }

    public void setMineWorkCount(int mineWorkCount) {
        this.mineWorkCount = mineWorkCount;
    }

    public int getWorkCount() {
        return workCount;
    }

    public void setWorkCount(int workCount) {
        this.workCount = workCount;
    }

    public int getMineCommentCount() {
        return mineCommentCount;
    }

    public void setMineCommentCount(int mineCommentCount) {
        this.mineCommentCount = mineCommentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getMineLikeCount() {
        return mineLikeCount;
    }

    public void setMineLikeCount(int mineLikeCount) {
        this.mineLikeCount = mineLikeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
