/*
 * Declares an empty class with no fields or methods.
 */
package com.nornedex.app.bean;

public class NoticeBean {



}
