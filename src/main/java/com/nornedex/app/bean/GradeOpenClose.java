/*
 * Plain mutable holder of four int values with getters and setters; nothing is checked or derived,
 * and an unset field reads as 0.
 */
package com.nornedex.app.bean;

/**
 * 是否在大赛中
 */
public class GradeOpenClose {
    private int amount;
    private int isMatch;
    private int mediaRoomId;
    private int type;

    public int getAmount() {return amount;}

    public int getIsMatch() {return isMatch;}

    public int getMediaRoomId() {return mediaRoomId;}

    public int getType() {return type;}

    public void setAmount(int amount) {this.amount = amount;}

    public void setIsMatch(int isMatch) {this.isMatch = isMatch;}

    public void setMediaRoomId(int mediaRoomId) {this.mediaRoomId = mediaRoomId;}

    public void setType(int type) {this.type = type;}
}
