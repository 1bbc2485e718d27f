/*
 * Holds a search reply: status and message, an items list of SealPreview, an attachments list of
 * SealFile, and page and total values. page and total are strings, so no numeric range or relation
 * between them is checked. Both lists start null and are stored and returned by reference, so the
 * caller and this object share them.
 */
package org.melrodex.data.model;

import java.util.ArrayList;

public class SealSearchResponse {


    private String status;


    private String message;
    private ArrayList<SealPreview> items;
    private ArrayList<SealFile> attachments;
    private String page;
    private String total;


    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }


    public ArrayList<SealPreview> getItems() {
        return items;
    }


    public ArrayList<SealFile> getAttachments() {
        return attachments;
    }


    public String getPage() {
        return page;
    }


    public String getTotal() {
        return total;
    }


    public void setStatus(String status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public void setItems(ArrayList<SealPreview> items) {
        this.items = items;
    }


    public void setAttachments(ArrayList<SealFile> attachments) {
        this.attachments = attachments;
    }


    public void setPage(String page) {
        this.page = page;
    }


    public void setTotal(String total) {
        this.total = total;
    }

}
