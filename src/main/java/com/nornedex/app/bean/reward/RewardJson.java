/*
 * Top-level data for the reward screen: one MonthActivity plus a Banner list and a CircleActity
 * list. Banner here is the reward one from this package, not the index one.
 */
package com.nornedex.app.bean.reward;

import java.util.List;

public class RewardJson {
    /**
     * banner : [{"img":"图片","toUrl":"跳转链接","workCount":"1","rankList":[{"workId":"1","userId":"用户id","name":"姓名","headImageUrl":"头像","nikeName":"昵称","audio":"链接","commentCount":"评论数","likeId":"是否点赞"}],"memberCount":"4"}]
     */

    private MonthActivity monthActivity;

    public List<Banner> getBanner() {
        return banner;
    }

    public void setBanner(List<Banner> banner) {
        this.banner = banner;
    }

    public MonthActivity getMonthActivity() {
        return monthActivity;
    }

    public void setMonthActivity(MonthActivity monthActivity) {
        this.monthActivity = monthActivity;
    }

    public List<CircleActity> getCircleActity() {
        return circleActity;
    }

    public void setCircleActity(List<CircleActity> circleActity) {
        this.circleActity = circleActity;
    }

    /**
     * These fields are declared below the accessors that use them, which Java allows. Both lists
     * stay null until set.
     */
    private List<Banner> banner;
    private List<CircleActity> circleActity;

}
