/*
 * Bundles a batch reply: status, URL, date, title and message strings, plus a list of SealBrief.
 * The list is held by reference, so changes to the list passed to setSeals or returned by getSeals
 * show through. The seals field has package access, so other classes in this package can replace
 * it without the setter. Every field starts null.
 */
package org.melrodex.data.model;

import java.util.List;

public class SealBatchResponse {

    private String status;
    private String url;
    private String date;
    private String title;

    private String message;
    List<SealBrief> seals;

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }


    public List<SealBrief> getSeals() {
        return seals;
    }


    public String getDate() {
        return date;
    }


    public String getTitle() {
        return title;
    }


    public String getMessage() {
        return message;
    }


    public void setStatus(String status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public void setSeals(List<SealBrief> seals) {
        this.seals = seals;
    }


    public void setDate(String date) {
        this.date = date;
    }


    public void setTitle(String title) {
        this.title = title;
    }


    public void setMessage(String message) {
        this.message = message;
    }

}
