/*
 * Holds one banner entry of the reward screen: image, link, two counts, and lists of RankList and
 * MemberList items, all stored as given. RankList is the reward one from this package. This class
 * is separate from the index Banner.
 */
package com.nornedex.app.bean.reward;

import java.util.List;

public class Banner {
    /**
     * img : 图片
     * toUrl : 跳转链接
     * workCount : 1
     * memberCount : 4
     * rankList : [{"workId":1,"userId":"用户id","name":"姓名","headImageUrl":"头像","nikeName":"昵称","audio":"链接","commentCount":"评论数","likeId":"是否点赞"}]
     */

    private String img;
    private String toUrl;
    /**
     * workCount is its own number, and nothing here keeps it equal to the size of rankList.
     */
    private int workCount;
    /**
     * Likewise, memberCount is not derived from memberList, and the two can differ.
     */
    private int memberCount;
    private List<RankList> rankList;
    private List<MemberList> memberList;

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public String getToUrl() {
        return toUrl;
    }

    public void setToUrl(String toUrl) {
        this.toUrl = toUrl;
    }

    public void setWorkCount(int workCount) {
        this.workCount = workCount;
    }

    public int getWorkCount() {
        return workCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberList(List<MemberList> memberList) {
        this.memberList = memberList;
    }

    public List<MemberList> getMemberList() {
        return memberList;
    }

    public void setRankList(List<RankList> rankList) {
        this.rankList = rankList;
    }

    public List<RankList> getRankList() {
        return rankList;
    }

}
