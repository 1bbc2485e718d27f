/*
 * One points rule: a String id, a label, an int num, a status, and the condition and cap counts
 * noted on its fields.
 */
package com.nornedex.app.bean;

public class IntegralRule {
    private String id;
    private String label;
    private int num;
    private int status;
    //达成条件
    private int condition;
    //周期内达到最大
    private int maxPerday;
    //生命周期最大达成次数
    private int maxLifetime;
}
