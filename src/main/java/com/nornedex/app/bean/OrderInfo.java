/*
 * Holds one order record as plain mutable state: each getter returns its field unchanged and each
 * setter overwrites it, with no validation, conversion or cross-field checks. Money values are
 * boxed Double, while ids, type codes and status codes are primitive int, so an unset amount reads
 * null but an unset code reads 0. Times are kept as Strings and never parsed here.
 */
package com.nornedex.app.bean;

public class OrderInfo {

    /**
     * createTime is stored exactly as given and no format is enforced, so comparing two orders'
     * times with these values compares text, not instants.
     */
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerRemark() {
        return customerRemark;
    }

    public String getCustomerServiceRemark() {
        return customerServiceRemark;
    }

    /**
     * Returns null when no discount was set, and assigning that result to a primitive double
     * unboxes it and throws NullPointerException. The same holds for getOrderFee, getPayAmount and
     * getTaxAmount.
     */
    public Double getDiscountAmount() {
        return discountAmount;
    }

    /**
     * id, orderObjId and every int code default to 0, so a stored 0 cannot be told apart from a
     * value that was never set.
     */
    public int getId() {
        return id;
    }

    /**
     * orderData is an opaque String, and this class neither parses nor checks its content.
     */
    public String getOrderData() {
        return orderData;
    }

    public Double getOrderFee() {
        return orderFee;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderObjId() {
        return orderObjId;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getOutOrderNo() {
        return outOrderNo;
    }

    public Double getPayAmount() {
        return payAmount;
    }

    /**
     * payStatus, refundStatus and status are independent ints. Nothing here keeps them consistent
     * with each other or with payTime and refundTime.
     */
    public int getPayStatus() {
        return payStatus;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getPayType() {
        return payType;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public int getStatus() {
        return status;
    }

    public Double getTaxAmount() {
        return taxAmount;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerRemark(String customerRemark) {
        this.customerRemark = customerRemark;
    }

    public void setCustomerServiceRemark(String customerServiceRemark) {
        this.customerServiceRemark = customerServiceRemark;
    }

    /**
     * Accepts null, which returns the field to its unset state. After that, getDiscountAmount
     * reads null again.
     */
    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderData(String orderData) {
        this.orderData = orderData;
    }

    public void setOrderFee(Double orderFee) {
        this.orderFee = orderFee;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderObjId(int orderObjId) {
        this.orderObjId = orderObjId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOutOrderNo(String outOrderNo) {
        this.outOrderNo = outOrderNo;
    }

    public void setPayAmount(Double payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaxAmount(Double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * These fields come after the accessors but are ordinary instance fields. In Java their
     * position in the class body changes neither their initialization nor their access.
     */
    private String customerRemark;
    private String customerServiceRemark;
    private Double discountAmount;
    private int id;
    private String orderData;
    private Double orderFee;
    private String orderNo;
    private int orderObjId;
    private int orderType;
    private String outOrderNo;
    private Double payAmount;
    private int payStatus;
    private String payTime;
    private int payType;
    private int refundStatus;
    private String refundTime;
    private int status;
    private Double taxAmount;
    private int userId;

}
