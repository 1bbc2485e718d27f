/*
 * Collects the sections of one screen: a banner list, one DemandStatistics, and the special,
 * recomment and rankList lists, all stored and returned as given. Banner is the one from the index
 * package, imported explicitly. RankList and Recomment are not imported, so they resolve to this
 * originality package, not reward. Unlike IndexJson, this class does not implement ApiResult.
 */
package com.nornedex.app.bean.originality;

import com.nornedex.app.bean.TaskTopic;
import com.nornedex.app.bean.index.Banner;

import java.util.List;

public class OriginalityJson {
    /**
     * demandStatistics : {"total":1,"GYCount":1,"payCount":10,"totalAmount":"12060.00","GYStart":10,"GYEnd":10,"payEnd":10}
     */

    private List<Banner> banner;
    private DemandStatistics demandStatistics;
    private List<TaskTopic> special;
    private List<Recomment> recomment;
    private List<RankList> rankList;

    public void setBanner(List<Banner> banner) {
        this.banner = banner;
    }

    public List<Banner> getBanner() {
        return banner;
    }

    public void setDemandStatistics(DemandStatistics demandStatistics) {
        this.demandStatistics = demandStatistics;
    }

    public DemandStatistics getDemandStatistics() {
        return demandStatistics;
    }

    public List<TaskTopic> getSpecial() {
        return special;
    }

    public void setSpecial(List<TaskTopic> special) {
        this.special = special;
    }

    public void setRecomment(List<Recomment> recomment) {
        this.recomment = recomment;
    }

    public List<Recomment> getRecomment() {
        return recomment;
    }

    public void setRankList(List<RankList> rankList) {
        this.rankList = rankList;
    }

    public List<RankList> getRankList() {
        return rankList;
    }

}
