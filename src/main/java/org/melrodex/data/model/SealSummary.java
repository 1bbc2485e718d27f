/*
 * Holds a short description of one seal (ID, name, type, organisation name and code) and is the
 * element type of the SealListResult and SealSyncResponse lists. Every field starts null and is
 * stored as given.
 */
package org.melrodex.data.model;

public class SealSummary {

    private String id;
    private String name;
    private String type;
    private String orgName;
    private String code;

    public String getOrgName() {
        return orgName;
    }


    public String getCode() {
        return code;
    }


    public String getId() {
        return id;
    }


    public String getName() {
        return name;
    }


    public String getType() {
        return type;
    }


    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setCode(String code) {
        this.code = code;
    }


    public void setId(String id) {
        this.id = id;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

}
