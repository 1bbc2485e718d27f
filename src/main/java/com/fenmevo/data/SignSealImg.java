/*
 * Serializable seal settings: sealImgType picks where the image comes from, sealPositionType picks
 * how the spot is found, and page, x and y hold the spot when coordinates are given.
 */
package com.fenmevo.data;

import java.io.Serializable;

/**
 * 印章参数。sealImgType：1 图片数据，2 服务器印章，3 手写，4 时间文字章，5 个人章（-1 未设置）；
 * sealPositionType：1 默认，2 关键字，3 "页码&x&y"（校验时拆入 page/x/y）。
 */
public class SignSealImg implements Serializable {
    /**
     * -1 rather than 0 marks an unset image type, so a bean whose setSealImgType was never called
     * differs from every listed kind.
     */
    private int sealImgType = -1;
    /**
     * Defaulting to 1 means that leaving the position unset gives the default placement rather
     * than an unset value.
     */
    private int sealPositionType = 1;
    private int sealSignType;
    /**
     * For position type 3 this holds text such as "2&100&200", which a check splits into page 2, x
     * 100 and y 200.
     */
    private String sealPositonContent;
    private String sealSigner;
    /**
     * The array is stored and returned by reference, so the caller's later changes to it show
     * through here.
     */
    private byte[] sealImgData;
    private SealImgContent sealImgContent;
    private int page;
    private int x;
    private int y;

    public int getSealImgType() {
        return sealImgType;
    }

    public void setSealImgType(int sealImgType) {
        this.sealImgType = sealImgType;
    }

    public int getSealPositionType() {
        return sealPositionType;
    }

    public void setSealPositionType(int sealPositionType) {
        this.sealPositionType = sealPositionType;
    }

    public int getSealSignType() {
        return sealSignType;
    }

    public void setSealSignType(int sealSignType) {
        this.sealSignType = sealSignType;
    }

    public String getSealPositonContent() {
        return sealPositonContent;
    }

    public void setSealPositonContent(String sealPositonContent) {
        this.sealPositonContent = sealPositonContent;
    }

    public String getSealSigner() {
        return sealSigner;
    }

    public void setSealSigner(String sealSigner) {
        this.sealSigner = sealSigner;
    }

    public byte[] getSealImgData() {
        return sealImgData;
    }

    public void setSealImgData(byte[] sealImgData) {
        this.sealImgData = sealImgData;
    }

    public SealImgContent getSealImgContent() {
        return sealImgContent;
    }

    public void setSealImgContent(SealImgContent sealImgContent) {
        this.sealImgContent = sealImgContent;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
