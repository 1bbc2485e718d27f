/*
 * Serializable seal content with two groups: text-stamp styling that starts with usable defaults,
 * and server-seal credentials that start null.
 */
package com.fenmevo.data;

import java.io.Serializable;

/**
 * 印章内容：时间章的字号/颜色/日期格式（有默认值），服务器印章的账号、密码、姓名、证件号与印章类型。
 */
public class SealImgContent implements Serializable {
    /**
     * Because of these defaults, a time stamp can be drawn with no setter called: size 30, red,
     * and a pattern of year-month-day with hours and minutes.
     */
    private int fontSize = 30;
    /**
     * The colour is kept as a "#RRGGBB" style string rather than a parsed int, so a malformed
     * value passes here unnoticed and only matters where it is parsed.
     */
    private String fontColor = "#FF0000";
    private String dateFormat = "yyyy-MM-dd HH:mm";
    private String sealType;
    private String user_id;
    private String user_pwd;
    private String user_name;
    private String user_idNumber;

    /**
     * Keeps the style defaults and leaves every credential field null.
     */
    public SealImgContent() {
    }

    /**
     * Fills only the id and password; the style fields keep their defaults, while name, id number
     * and seal type stay null.
     */
    public SealImgContent(String user_id, String user_pwd) {
        this.user_id = user_id;
        this.user_pwd = user_pwd;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getSealType() {
        return sealType;
    }

    public void setSealType(String sealType) {
        this.sealType = sealType;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_pwd() {
        return user_pwd;
    }

    public void setUser_pwd(String user_pwd) {
        this.user_pwd = user_pwd;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_idNumber() {
        return user_idNumber;
    }

    public void setUser_idNumber(String user_idNumber) {
        this.user_idNumber = user_idNumber;
    }
}
