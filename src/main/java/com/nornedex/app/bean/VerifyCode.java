/*
 * Holds a phone number and a type that starts at 0.
 */
package com.nornedex.app.bean;

public class VerifyCode {
    private int type = 0;
    private String phone;

}
