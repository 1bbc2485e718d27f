/*
 * Holds points totals, all read-only: the overall total, the month's gain and the month's
 * consumption.
 */
package com.nornedex.app.bean;

public class PointsTotalBean {
    private int monthConsume;
    private int monthGain;
    private int total;

    public int getMonthConsume() {
        return monthConsume;
    }

    public int getMonthGain() {
        return monthGain;
    }

    public int getTotal() {
        return total;
    }
}
