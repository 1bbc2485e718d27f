/*
 * Describes one play area: id, name, and like and comment counts, all read through getters.
 */
package com.nornedex.app.bean.circle;

public class PlayArea {
    private int commentCount;
    private int id;
    private int likeCount;
    private String name;

    /**
     * Both counts are ints that default to 0 when not set.
     */
    public int getCommentCount() {
        return commentCount;
    }

    public int getId() {
        return id;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getName() {
        return name;
    }
}
