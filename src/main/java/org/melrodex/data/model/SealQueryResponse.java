/*
 * Has the same shape as SealListResponse: status, URL, message and date strings with an ArrayList
 * of SealEntry. The list is stored and returned by reference and starts null, so callers must
 * handle a reply whose seals were never set.
 */
package org.melrodex.data.model;

import java.util.ArrayList;

public class SealQueryResponse {


    private String status;
    private String url;
    private String message;
    private String date;
    private ArrayList<SealEntry> seals;



    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }


    public ArrayList<SealEntry> getSeals() {
        return seals;
    }


    public String getDate() {
        return date;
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


    public void setSeals(ArrayList<SealEntry> seals) {
        this.seals = seals;
    }


    public void setDate(String date) {
        this.date = date;
    }


    public void setMessage(String message) {
        this.message = message;
    }



}
