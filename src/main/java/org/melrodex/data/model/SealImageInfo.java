/*
 * Holds one seal image with its code, ID, organisation name, type and name. The setter stores the
 * caller's byte array and the getter returns that same array, so writing into it changes the bytes
 * this object holds. Every field is null until set.
 */
package org.melrodex.data.model;

public class SealImageInfo {


    private String code;
    private String sealId;
    private String orgName;
    private String type;
    private String sealName;
    private byte[] imageBytes;


    public byte[] getImageBytes() {
        return imageBytes;
    }


    public String getSealName() {
        return sealName;
    }


    public String getOrgName() {
        return orgName;
    }


    public String getSealId() {
        return sealId;
    }


    public String getCode() {
        return code;
    }


    public String getType() {
        return type;
    }


    public void setImageBytes(byte[] imageBytes) {
        this.imageBytes = imageBytes;
    }


    public void setSealName(String sealName) {
        this.sealName = sealName;
    }


    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }


    public void setSealId(String sealId) {
        this.sealId = sealId;
    }


    public void setCode(String code) {
        this.code = code;
    }


    public void setType(String type) {
        this.type = type;
    }

}
