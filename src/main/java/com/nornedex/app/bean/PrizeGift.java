/*
 * Carries one prize entry of a lottery as mutable fields with plain accessors, and nothing here
 * validates or links the values. couponId and lotteryId are bare int keys, so this object does not
 * hold the coupon or lottery they refer to.
 */
package com.nornedex.app.bean;

public class PrizeGift {

    /**
     * Every int field defaults to 0 and every String field to null until its setter runs.
     */
    private int couponId;
    private String createTime;
    private String description;
    private int giftType;
    /**
     * giftValue is kept as a String whatever giftType holds, so any numeric reading of it has to
     * be parsed by the caller.
     */
    private String giftValue;
    private int id;
    private String img;
    private int lotteryId;
    private String name;
    private int status;

    public int getCouponId() {
        return couponId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public int getGiftType() {
        return giftType;
    }

    public String getGiftValue() {
        return giftValue;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getLotteryId() {
        return lotteryId;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setGiftValue(String giftValue) {
        this.giftValue = giftValue;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLotteryId(int lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
