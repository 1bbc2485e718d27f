/*
 * Groups a show flag with a list of ActivityBean and a list of CompeteWork, both from this reward
 * package. This is a different class from the index DataList that HotActivity holds.
 */
package com.nornedex.app.bean.reward;

import java.util.List;

public class DataList {
    /**
     * activity : [{"id":1,"title":"标题","img":"图片","activityTime":"时间","adress":"地址","money":"经费","partakeNumber":"参加人数","toUrl":"详情链接"}]
     * competeWork : [{"workId":"作品ID","userid":"用户ID","audio":"作品链接","headImageUrl":"作品封面"}]
     */

    private boolean isshow;
    private List<ActivityBean> activity;
    private List<CompeteWork> competeWork;

    /**
     * The accessors are setIsshow and getIsshow, with a lowercase s, unlike setIsShow in
     * HotActivity; the flag reads false until set.
     */
    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
    }

    public boolean getIsshow() {
        return isshow;
    }

    public void setActivity(List<ActivityBean> activity) {
        this.activity = activity;
    }

    public List<ActivityBean> getActivity() {
        return activity;
    }

    public void setCompeteWork(List<CompeteWork> competeWork) {
        this.competeWork = competeWork;
    }

    public List<CompeteWork> getCompeteWork() {
        return competeWork;
    }

}
