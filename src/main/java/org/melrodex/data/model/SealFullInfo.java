/*
 * Collects a seal's name, ID, organisation, code and date with two lists: attachments of
 * Attachment and seals of BookMetadata. Both lists start null and are stored and returned by
 * reference, so the caller's list and this object's list are the same instance, and adding to one
 * adds to the other. Nothing here creates an empty list, so callers must check for null before
 * iterating.
 */
package org.melrodex.data.model;

import java.util.ArrayList;

public class SealFullInfo {


    private String sealName;
    private String sealId;
    private String orgName;
    private String code;
    private String date;
    private ArrayList<Attachment> attachments;
    private ArrayList<BookMetadata> seals;


    public String getSealName() {
        return sealName;
    }


    public String getSealId() {
        return sealId;
    }


    public String getOrgName() {
        return orgName;
    }


    public String getCode() {
        return code;
    }


    public String getDate() {
        return date;
    }


    public ArrayList<Attachment> getAttachments() {
        return attachments;
    }


    public ArrayList<BookMetadata> getSeals() {
        return seals;
    }


    public void setSealName(String sealName) {
        this.sealName = sealName;
    }


    public void setSealId(String sealId) {
        this.sealId = sealId;
    }


    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }


    public void setCode(String code) {
        this.code = code;
    }


    public void setDate(String date) {
        this.date = date;
    }


    public void setAttachments(ArrayList<Attachment> attachments) {
        this.attachments = attachments;
    }


    public void setSeals(ArrayList<BookMetadata> seals) {
        this.seals = seals;
    }
}
