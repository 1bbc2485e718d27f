/*
 * Holds a listing of SealSummary items with status, URL, title, date and author strings, all
 * starting null. items stays null until setItems is called and is then the very list passed in, so
 * changes the caller makes show here, and getItems hands out that same list.
 */
package org.melrodex.data.model;

import java.util.ArrayList;

public class SealListResult {


    private String status;
    private String url;
    private String title;
    private String date;
    private String author;
    private ArrayList<SealSummary> items;


    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }


    public ArrayList<SealSummary> getItems() {
        return items;
    }


    public String getAuthor() {
        return author;
    }


    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }


    public void setStatus(String status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public void setItems(ArrayList<SealSummary> items) {
        this.items = items;
    }


    public void setAuthor(String author) {
        this.author = author;
    }


    public void setDate(String date) {
        this.date = date;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
