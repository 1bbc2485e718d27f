/*
 * Holds the counters of a demand summary: seven ints and one String, each stored and returned as
 * given. The sample on OriginalityJson shows the keys total, GYCount, payCount, totalAmount,
 * GYStart, GYEnd and payEnd. No value is checked or derived here, so nothing ties the counts to
 * one another.
 */
package com.nornedex.app.bean.originality;

public class DemandStatistics {
    private int total;
    private int GYCount;
    /**
     * Kept as a String: the sample value "12060.00" keeps its two decimal places, and no
     * arithmetic is done on it in this class.
     */
    private String totalAmount;
    private int GYStart;
    private int GYEnd;
    private int payEnd;
    private int payCount;

    /**
     * partakeNumber and commentCount are not in the sample on OriginalityJson; like every int
     * field here, they read 0 when never set.
     */
    private int partakeNumber;

    private int commentCount;

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public void setGYCount(int GYCount) {
        this.GYCount = GYCount;
    }

    public int getGYCount() {
        return GYCount;
    }

    public void setPayCount(int payCount) {
        this.payCount = payCount;
    }

    public int getPayCount() {
        return payCount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setGYStart(int GYStart) {
        this.GYStart = GYStart;
    }

    public int getGYStart() {
        return GYStart;
    }

    public void setGYEnd(int GYEnd) {
        this.GYEnd = GYEnd;
    }

    public int getGYEnd() {
        return GYEnd;
    }

    public void setPayEnd(int payEnd) {
        this.payEnd = payEnd;
    }

    public int getPayEnd() {
        return payEnd;
    }

    public void setPartakeNumber(int partakeNumber) {
        this.partakeNumber = partakeNumber;
    }

    public int getPartakeNumber() {
        return partakeNumber;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

}
