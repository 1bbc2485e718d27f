package com.nornedex.app.bean.reward;

public class MemberList {
    private String headImageUrl;

    public String getHeadImageUrl() {
        return headImageUrl;
    }
}
