/*
 * Read-only pair of a user's int id and head image URL; nothing here assigns them.
 */
package com.nornedex.app.bean.reward;

public class MemberList {
    private String headImageUrl;
    private int userId;

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public int getUserId() {
        return userId;
    }
}
