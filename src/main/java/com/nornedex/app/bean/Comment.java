/*
 * Models one comment or reply as a node of the adapter library's tree list. It hands its children
 * list to the library as child nodes, so a root comment shows its replies as rows below it. The
 * no-argument constructor leaves every field at its default, while the four-argument one fills
 * only what a new post needs. Setters let a screen update likes, expand state and author fields on
 * the same object in place.
 */
package com.nornedex.app.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class Comment extends BaseNode {
    /**
     * Replies under this comment; when none were sent it stays null, and getChildNode then also
     * returns null.
     */
    private List<Comment> children;
    private String content;
    private String createTime;
    /**
     * Whether this comment's replies are shown; the model carries it, so each comment keeps its
     * own state.
     */
    private boolean expand;
    private int id;
    private int likeCount;
    private int likeId;
    private int parentId;
    /**
     * Has a getter only; adding replies to children does not change this count.
     */
    private int replyCount;
    private int replyToUserId;
    /**
     * Has a getter only, so nothing in this class sets it; the same holds for userInfo.
     */
    private AvatarUser replyToUserInfo;
    private String replyToUserName;
    private String replyToUserPhone;
    private String targetContent;
    private int targetId;
    private int type;
    private String userHeadImgUrl;
    private int userId;
    private AvatarUser userInfo;
    private String userNickName;
    private String userPhone;

    /**
     * Leaves ids and counts at 0, strings, lists and user infos null, and expand false.
     */
    public Comment() {
    }

    /** A new comment on targetId; a reply names its root comment and the user it answers. */
    public Comment(int targetId, int parentId, int replyToUserId, String content) {
        this.targetId = targetId;
        this.parentId = parentId;
        this.replyToUserId = replyToUserId;
        this.content = content;
    }

    /** Replies show as rows under their root; the adapter adds new replies to this same list. */
    @Override
    @SuppressWarnings("unchecked")
    public List<BaseNode> getChildNode() {
        // The double cast views the same List<Comment> as List<BaseNode> without copying. It
        // compiles because Comment extends BaseNode, but any node added through this view must
        // also be a Comment, or code reading getChildren will fail with a ClassCastException.
        return (List<BaseNode>) (List<?>) children;
    }

    public List<Comment> getChildren() {
        return children;
    }

    public void setChildren(List<Comment> children) {
        this.children = children;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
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

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getLikeId() {
        return likeId;
    }

    public void setLikeId(int likeId) {
        this.likeId = likeId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public int getReplyToUserId() {
        return replyToUserId;
    }

    public void setReplyToUserId(int replyToUserId) {
        this.replyToUserId = replyToUserId;
    }

    public AvatarUser getReplyToUserInfo() {
        return replyToUserInfo;
    }

    public String getReplyToUserName() {
        return replyToUserName;
    }

    public void setReplyToUserName(String replyToUserName) {
        this.replyToUserName = replyToUserName;
    }

    public String getReplyToUserPhone() {
        return replyToUserPhone;
    }

    public String getTargetContent() {
        return targetContent;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserHeadImgUrl() {
        return userHeadImgUrl;
    }

    public void setUserHeadImgUrl(String userHeadImgUrl) {
        this.userHeadImgUrl = userHeadImgUrl;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public AvatarUser getUserInfo() {
        return userInfo;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
