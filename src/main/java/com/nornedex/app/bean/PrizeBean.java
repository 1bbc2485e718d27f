/*
 * Holds one prize record: the activity, the gift (its id, name, image and type, plus a nested
 * PrizeGift), the item name, the count received, the delivery method and address, the end time,
 * and the write-off status and time. Most fields are read-only. Setters cover the id, the delivery
 * address and info, and the write-off status and time, so these can be changed on an existing
 * object.
 */
package com.nornedex.app.bean;

public class PrizeBean {
    private String activityName;
    private String createTime;
    private String deliveryAddress;
    private String deliveryInfo;
    /**
     * distributionMethods, giftType and writeOffStatus are int codes whose meanings are not set
     * out in this class.
     */
    private int distributionMethods;
    private String endTime;
    private PrizeGift gift;
    private int giftId;
    private String giftImg;
    private String giftName;
    private int giftType;
    private int id;
    private String itemName;
    private int receiveNum;
    private int writeOffStatus;
    private String writeOffTime;

    public String getActivityName() {
        return activityName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(String deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public int getDistributionMethods() {
        return distributionMethods;
    }

    public String getEndTime() {
        return endTime;
    }

    public PrizeGift getGift() {
        return gift;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftType() {
        return giftType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public int getReceiveNum() {
        return receiveNum;
    }

    public int getWriteOffStatus() {
        return writeOffStatus;
    }

    public void setWriteOffStatus(int writeOffStatus) {
        this.writeOffStatus = writeOffStatus;
    }

    public String getWriteOffTime() {
        return writeOffTime;
    }

    public void setWriteOffTime(String writeOffTime) {
        this.writeOffTime = writeOffTime;
    }
}
