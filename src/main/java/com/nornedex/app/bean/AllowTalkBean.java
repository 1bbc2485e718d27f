/*
 * Groups two int talk settings with a room id; the constructor needs all three, and the setters
 * can replace any of them later.
 */
package com.nornedex.app.bean;

public class AllowTalkBean {
    /**
     * Stored as ints rather than booleans, so any int is kept as given; nothing here restricts the
     * two settings to 0 or 1.
     */
    private int allowActivelyTalk;
    private int allowApplyTalk;
    private int roomId;

    public AllowTalkBean(int allowActivelyTalk, int allowApplyTalk, int roomId) {
        this.allowActivelyTalk = allowActivelyTalk;
        this.allowApplyTalk = allowApplyTalk;
        this.roomId = roomId;
    }

    public int getAllowActivelyTalk() {
        return allowActivelyTalk;
    }

    public int getAllowApplyTalk() {
        return allowApplyTalk;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setAllowActivelyTalk(int allowActivelyTalk) {
        this.allowActivelyTalk = allowActivelyTalk;
    }

    public void setAllowApplyTalk(int allowApplyTalk) {
        this.allowApplyTalk = allowApplyTalk;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
