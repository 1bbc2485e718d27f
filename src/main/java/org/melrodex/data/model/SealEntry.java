/*
 * Holds one seal entry: status, ID, code, name, organisation name and type, all strings that start
 * null. SealListResponse and SealQueryResponse both keep lists of this type. No field is checked,
 * so empty or null values pass straight through the setters.
 */
package org.melrodex.data.model;

public class SealEntry {
    private String status;
    private String sealId;
    private String sealCode;
    private String sealName;
    private String orgName;
    private String type;


    public String getOrgName() {
        return orgName;
    }


    public String getSealCode() {
        return sealCode;
    }


    public String getSealId() {
        return sealId;
    }


    public String getSealName() {
        return sealName;
    }


    public String getStatus() {
        return status;
    }


    public String getType() {
        return type;
    }


    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }


    public void setSealCode(String sealCode) {
        this.sealCode = sealCode;
    }


    public void setSealId(String sealId) {
        this.sealId = sealId;
    }


    public void setSealName(String sealName) {
        this.sealName = sealName;
    }


    public void setStatus(String status) {
        this.status = status;
    }


    public void setType(String type) {
        this.type = type;
    }

}
