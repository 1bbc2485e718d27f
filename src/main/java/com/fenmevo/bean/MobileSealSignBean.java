/*
 * Carries one seal-signing request: an apply id, a seal data type, the seal image as base64 text,
 * seal name and type, a raw user image and the signer's certificate type. Each value goes through
 * a plain getter and setter with no checks, so null and empty values are accepted as given.
 */
package com.fenmevo.bean;

import java.io.Serializable;

public class MobileSealSignBean implements Serializable{
    /*申请id*/
    private String applyId;
    /*是否是默认的，0是默认*/
    private int sealDataType;
    /*印章图片base64*/
    private String sealImg;
    private String sealName;
    private String sealType;//印章类型，2 外置签名印章
    private byte[] sealUserImg;

    /*签署人证件类型*/
    private String userCertType;
    public MobileSealSignBean(){}

    public String getApplyId() {
        return applyId;
    }

    /**
     * A new bean returns 0 here, the value the field comment marks as default, until
     * setSealDataType is called.
     */
    public int getSealDataType() {
        return sealDataType;
    }

    public String getSealImg() {
        return sealImg;
    }

    public String getSealName() {
        return sealName;
    }

    public String getSealType() {
        return sealType;
    }

    public byte[] getSealUserImg() {
        return sealUserImg;
    }

    public String getUserCertType() {
        return userCertType;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setSealDataType(int sealDataType) {
        this.sealDataType = sealDataType;
    }

    public void setSealImg(String sealImg) {
        this.sealImg = sealImg;
    }

    public void setSealName(String sealName) {
        this.sealName = sealName;
    }

    public void setSealType(String sealType) {
        this.sealType = sealType;
    }

    /**
     * The array is kept by reference, so later changes to it by the caller show up in this bean.
     */
    public void setSealUserImg(byte[] sealUserImg) {
        this.sealUserImg = sealUserImg;
    }

    public void setUserCertType(String userCertType) {
        this.userCertType = userCertType;
    }
}
