/*
 * Wraps a Comment together with an int kind.
 */
package com.nornedex.app.event;

import com.nornedex.app.bean.Comment;

public class CommentItem {

    /**
     * Kinds run from 0 to 4; the class stores whatever int it is given without checking it against
     * this range.
     */
    public static final int KIND_NONE = 0;
    public static final int KIND_FIRST = 1;
    public static final int KIND_SECOND = 2;
    public static final int KIND_THIRD = 3;
    public static final int KIND_FOURTH = 4;

    private int kind;
    private Comment comment;

    public Comment getComment() {
        return this.comment;
    }

    public int getKind() {
        return this.kind;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public CommentItem(int kind, Comment comment) {
        this.kind = kind;
        this.comment = comment;
    }

    /**
     * Leaves kind at 0, which equals KIND_NONE, and comment null.
     */
    public CommentItem() {}
}
