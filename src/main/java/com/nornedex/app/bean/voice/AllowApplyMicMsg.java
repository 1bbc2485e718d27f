/*
 * Carries two int switches for a voice room's mic requests, allowApplyTalk and allowActivelyTalk,
 * set either together through the two-argument constructor or one by one through setters.
 */
package com.nornedex.app.bean.voice;

/**
 * @Description : 允许用户申请上麦
 */
public class AllowApplyMicMsg {
    private int allowApplyTalk;
    private int allowActivelyTalk;

    /**
     * The no-argument constructor leaves both switches at 0.
     */
    public AllowApplyMicMsg() {
    }

    public int getAllowActivelyTalk() {
        return allowActivelyTalk;
    }

    public int getAllowApplyTalk() {
        return allowApplyTalk;
    }

    public void setAllowActivelyTalk(int allowActivelyTalk) {
        this.allowActivelyTalk = allowActivelyTalk;
    }

    public void setAllowApplyTalk(int allowApplyTalk) {
        this.allowApplyTalk = allowApplyTalk;
    }

    public AllowApplyMicMsg(int allowApplyTalk, int allowActivelyTalk) {
        this.allowApplyTalk = allowApplyTalk;
        this.allowActivelyTalk = allowActivelyTalk;
    }
}
