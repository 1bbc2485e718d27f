/*
 * Holds a sync reply: status, message, file bytes with a file name, a seal ID, name and
 * organisation, and a list of SealSummary. The byte array and the list are stored and returned by
 * reference. setOrgName writes sealName, setSealId writes orgName and setSealName writes sealId,
 * and each matching getter reads the same field, so every round trip returns the value set.
 */
package org.melrodex.data.model;

import java.util.List;

public class SealSyncResponse {

    private String status;
    private byte[] fileData;
    private String orgName;
    private String fileName;
    private String sealId;
    private String sealName;
    private List<SealSummary> seals;
    private String message;

    public String getOrgName() {
        return sealName;
    }


    public String getSealId() {
        return orgName;
    }


    public String getSealName() {
        return sealId;
    }


    public String getFileName() {
        return fileName;
    }

    public byte[] getFileData() {
        return fileData;
    }

    public List<SealSummary> getSeals() {
        return seals;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }


    public void setOrgName(String orgName) {
        this.sealName = orgName;
    }


    public void setSealId(String sealId) {
        this.orgName = sealId;
    }


    public void setSealName(String sealName) {
        this.sealId = sealName;
    }


    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileData(byte[] fileData) {
        this.fileData = fileData;
    }

    public void setSeals(List<SealSummary> seals) {
        this.seals = seals;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
