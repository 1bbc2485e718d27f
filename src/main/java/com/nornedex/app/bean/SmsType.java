/*
 * Two SMS kinds, login and phone update; inserting a constant before one changes that constant's
 * ordinal.
 */
package com.nornedex.app.bean;

public enum  SmsType {

    LOGIN,

    //更新手机
    UPDATE_PHONE,
}
