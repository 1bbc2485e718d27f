/*
 * Models a product entry plus one selection flag as mutable fields with direct accessors. Prices
 * and counts are primitive ints, so unset values read 0 rather than null. The selection flag is
 * the only boolean and uses isSelected/setSelected naming instead of get/set.
 */
package com.nornedex.app.bean;

public class ProductAllBean {

    /**
     * Starts false, so a newly built product reads as not selected until setSelected(true) is
     * called.
     */
    private boolean isSelected;
    private String createTime;
    private String description;
    private int giftProductNum;
    private int giftWay;

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public int getGiftProductNum() {
        return giftProductNum;
    }

    public int getGiftWay() {
        return giftWay;
    }

    public int getId() {
        return id;
    }

    /**
     * localPrice and price are separate ints with no conversion or ordering between them. Each is
     * returned exactly as last set.
     */
    public int getLocalPrice() {
        return localPrice;
    }

    public int getPlatform() {
        return platform;
    }

    public int getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * giftProductNum and productTotalNum are not checked against each other, so a gift count
     * larger than the total is accepted.
     */
    public int getProductTotalNum() {
        return productTotalNum;
    }

    public int getStatus() {
        return status;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGiftProductNum(int giftProductNum) {
        this.giftProductNum = giftProductNum;
    }

    public void setGiftWay(int giftWay) {
        this.giftWay = giftWay;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocalPrice(int localPrice) {
        this.localPrice = localPrice;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductTotalNum(int productTotalNum) {
        this.productTotalNum = productTotalNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private int id;
    private int localPrice;
    private int platform;
    private int price;
    private String productId;
    private String productName;
    private int productTotalNum;

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The parameter is named selected, so the assignment reaches the field isSelected without a
     * this qualifier.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    private int status;
}
