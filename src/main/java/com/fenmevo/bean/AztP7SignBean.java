/*
 * Describes how one seal image is placed on a document: a page, x and y coordinates, a width and
 * height, the image bytes, and a flag for text-anchor signing. All seven values come in through
 * one constructor, and setters replace them one at a time. No value is range-checked.
 */
package com.fenmevo.bean;

import java.io.Serializable;

public class AztP7SignBean implements Serializable {


    private int page1; // 签章页
    private int zx; // 横坐标
    private int zy; // 纵坐标
    private int zoomW; // 签章宽
    private int zoomH; // 签章高
    /**
     * The constructor and setSealImg keep the array reference they are given, not a copy. Later
     * changes the caller makes to that array therefore show through getSealImg.
     */
    private byte[] sealImg; // 签名图片
    private boolean isTextSign; //文本锚点签章

    public AztP7SignBean(int page1, int zx, int zy, int zoomW, int zoomH, byte[] sealImg, boolean isTextSign) {
        this.page1 = page1;
        this.zx = zx;
        this.zy = zy;
        this.zoomW = zoomW;
        this.zoomH = zoomH;
        this.sealImg = sealImg;
        this.isTextSign = isTextSign;
    }

    public int getPage1() {
        return page1;
    }

    public byte[] getSealImg() {
        return sealImg;
    }

    public int getZoomH() {
        return zoomH;
    }

    public int getZoomW() {
        return zoomW;
    }

    public int getZx() {
        return zx;
    }

    public int getZy() {
        return zy;
    }

    public boolean isTextSign() {
        return isTextSign;
    }

    public void setPage1(int page1) {
        this.page1 = page1;
    }

    public void setSealImg(byte[] sealImg) {
        this.sealImg = sealImg;
    }

    /**
     * Named setTextSign to pair with the isTextSign getter in bean-property style; it writes the
     * isTextSign field.
     */
    public void setTextSign(boolean textSign) {
        isTextSign = textSign;
    }

    public void setZoomH(int zoomH) {
        this.zoomH = zoomH;
    }

    public void setZoomW(int zoomW) {
        this.zoomW = zoomW;
    }

    public void setZx(int zx) {
        this.zx = zx;
    }

    public void setZy(int zy) {
        this.zy = zy;
    }

}
