package com.nornedex.app.event;

/**
 * Posted when a work was entered for a reward: the reward, the new entry, the page to show for it
 * and the tag of the web page that asked.
 */
public class RewardApplySuccessEvent {
    private final int rewardId;
    private final int applyId;
    private final String url;
    private final String tag;

    public RewardApplySuccessEvent(int rewardId, int applyId, String url, String tag) {
        this.rewardId = rewardId;
        this.applyId = applyId;
        this.url = url;
        this.tag = tag;
    }

    public int getRewardId() {
        return rewardId;
    }

    public int getApplyId() {
        return applyId;
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }
}
