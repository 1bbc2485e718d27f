/*
 * Holds summary fields for one seal: ID, name, code, organisation name and date, all strings that
 * default to null. The date is free text here, so any format rule belongs to whoever fills or
 * reads it.
 */
package org.melrodex.data.model;

public class SealBrief {

    private String sealId;
    private String sealName;
    private String code;
    private String orgName;
    private String date;

    public String getCode() {
        return code;
    }


    public String getOrgName() {
        return orgName;
    }


    public String getSealId() {
        return sealId;
    }


    public String getSealName() {
        return sealName;
    }


    public String getDate() {
        return date;
    }


    public void setCode(String code) {
        this.code = code;
    }


    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }


    public void setSealId(String sealId) {
        this.sealId = sealId;
    }


    public void setSealName(String sealName) {
        this.sealName = sealName;
    }


    public void setDate(String date) {
        this.date = date;
    }


}
