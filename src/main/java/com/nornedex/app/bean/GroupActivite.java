/*
 * Record for one group activity: its time, address, intro, name, background image, joined-user
 * count, money amount and success flag, all behind plain getters and setters. The time is kept as
 * a String, and no date parsing happens in this class.
 */
package com.nornedex.app.bean;

public class GroupActivite {
    private int id;
    private String activityTime;
    private String activityAddress;
    private String activityIntro;
    private String activityName;
    /**
     * Starts at 0 until set, and no method here recomputes it from a member list.
     */
    private int joinUserCount;
    private boolean isSuccess; //是否活动成功
    /**
     * A whole-number int amount, and no unit is defined in this class.
     */
    private int money;
    private String activityBg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getJoinUserCount() {
        return joinUserCount;
    }

    public void setJoinUserCount(int joinUserCount) {
        this.joinUserCount = joinUserCount;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getActivityBg() {
        return activityBg;
    }

    public void setActivityBg(String activityBg) {
        this.activityBg = activityBg;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getActivityAddress() {
        return activityAddress;
    }

    public void setActivityAddress(String activityAddress) {
        this.activityAddress = activityAddress;
    }

    public String getActivityIntro() {
        return activityIntro;
    }

    public void setActivityIntro(String activityIntro) {
        this.activityIntro = activityIntro;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    /**
     * This pair wraps the field named isSuccess, and under JavaBeans naming the exposed boolean
     * property is success.
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
