/*
 * Carries one seal record: code, ID, organisation name, date, remark, type, owner, status and name
 * as strings, plus two byte arrays for the image and a thumbnail. The arrays are kept by
 * reference: the setters store the caller's array and the getters return that same array, so
 * writing into either side changes the stored bytes. Nothing ties the thumbnail to the image, so
 * either can be set without the other, and both start null.
 */
package org.melrodex.data.model;

public class SealRecord {


    private String code;
    private String sealId;
    private String orgName;
    private String date;
    private String remark;
    private String type;
    private String owner;
    private String status;
    private byte[] imageData;
    private byte[] thumbnail;
    private String sealName;

    public String getDate() {
        return date;
    }


    public String getOrgName() {
        return orgName;
    }


    public String getRemark() {
        return remark;
    }


    public String getSealId() {
        return sealId;
    }


    public String getSealName() {
        return sealName;
    }


    public String getCode() {
        return code;
    }


    public String getType() {
        return type;
    }


    public String getOwner() {
        return owner;
    }


    public byte[] getImageData() {
        return imageData;
    }


    public byte[] getThumbnail() {
        return thumbnail;
    }


    public String getStatus() {
        return status;
    }


    public void setDate(String date) {
        this.date = date;
    }


    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }


    public void setRemark(String remark) {
        this.remark = remark;
    }


    public void setSealId(String sealId) {
        this.sealId = sealId;
    }


    public void setSealName(String sealName) {
        this.sealName = sealName;
    }


    public void setCode(String code) {
        this.code = code;
    }


    public void setType(String type) {
        this.type = type;
    }


    public void setOwner(String owner) {
        this.owner = owner;
    }


    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }


    public void setThumbnail(byte[] thumbnail) {
        this.thumbnail = thumbnail;
    }


    public void setStatus(String status) {
        this.status = status;
    }

}
