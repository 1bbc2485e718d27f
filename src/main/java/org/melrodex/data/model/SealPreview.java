/*
 * Holds an image URL, an ID and a name for one seal; SealSearchResponse keeps these in its items
 * list. Each value starts null and is stored as given.
 */
package org.melrodex.data.model;

public class SealPreview {


    private String imageUrl;
    private String sealId;
    private String sealName;


    public String getImageUrl() {
        return imageUrl;
    }

    public String getSealId() {
        return sealId;
    }


    public String getSealName() {
        return sealName;
    }


    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    public void setSealId(String sealId) {
        this.sealId = sealId;
    }


    public void setSealName(String sealName) {
        this.sealName = sealName;
    }

}
