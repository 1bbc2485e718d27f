/*
 * Four private point totals: overall total, monthly gain, monthly consumption and balance, with no
 * accessors.
 */
package com.nornedex.app.bean;

//我的博饼
public class MyIntegral {
    private int total;
    private int monthGain;     //本月增加
    private int monthConsume;     //本月消耗
    private int balance;
}
