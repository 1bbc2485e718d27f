/*
 * Represents a room user identified only by userId. equals compares userId, which lets lists find
 * or remove a member through a Member built from an id alone. Gson converts members to and from
 * JSON, and update merges a newer copy into an existing one.
 */
package com.nornedex.app.bean.voice;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

public class Member {
    private String userId;
    private String name;
    private String avatar;
    /**
     * Role starts at 3, the same value ChannelData reports for users not in its member list.
     */
    private int role = 3;

    public Member(String userId) {
        this.userId = userId;
    }

    public Member(String userId, String name, String avatar) {
        this.userId = userId;
        this.name = name;
        this.avatar = avatar;
    }

    /**
     * A new Gson is built on every call.
     */
    public static Member fromJsonString(String content) {
        Gson gson = new Gson();
        return gson.fromJson(content, Member.class);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof Member) {
            // Two members with null userId count as equal; any non-Member falls back to identity
            // comparison.
            return TextUtils.equals(userId, ((Member) obj).userId);
        }
        return super.equals(obj);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public int getRole() {
        return role;
    }

    public String getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String toJsonString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public void update(Member member) {
        name = member.name;
        avatar = member.avatar;
        // A role of 0 or less in the incoming copy keeps the current role, while name and avatar
        // are overwritten even with null.
        if (member.role > 0) {
            role = member.role;
        }
    }
}
