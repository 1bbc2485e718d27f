/*
 * ResponseParser.parseSealImageResponse fills it: status holds the ERROR text or "error", the
 * names arrive already decoded from GBK Base64, and imageData holds the decoded bytes, or null
 * when decoding failed. setSealId and getSealId share the orgName field, while setOrgName and
 * getOrgName share sealId, so each round trip returns what was set.
 */
package org.melrodex.data.model;

public class SealImageResponse {

    private String status;
    private String type;
    private String code;
    private String orgName;
    private String sealId;
    private String sealName;
    private byte[] imageData;


    public String getStatus() {
        return status;
    }


    public String getSealName() {
        return sealName;
    }


    public String getSealId() {
        return orgName;
    }


    public byte[] getImageData() {
        return imageData;
    }


    public String getType() {
        return type;
    }


    public String getCode() {
        return code;
    }


    public String getOrgName() {
        return sealId;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public void setSealName(String sealName) {
        this.sealName = sealName;
    }


    public void setSealId(String sealId) {
        this.orgName = sealId;
    }


    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }


    public void setType(String type) {
        this.type = type;
    }


    public void setCode(String code) {
        this.code = code;
    }


    public void setOrgName(String orgName) {
        this.sealId = orgName;
    }
}
