/*
 * One work entry inside an interaction: its own id, the interactId it belongs to, name, cover
 * image, creation time and like count, all read-only.
 */
package com.nornedex.app.bean;

public class InteractWorkBean {
    private String coverImage;
    private String createTime;
    private int id;
    private int interactId;
    private int likeCount;
    /**
     * An int, not a boolean; this class gives no meaning to its values.
     */
    private int liked;
    private String name;

    public String getCoverImage() {
        return coverImage;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getInteractId() {
        return interactId;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getLiked() {
        return liked;
    }

    public String getName() {
        return name;
    }
}
