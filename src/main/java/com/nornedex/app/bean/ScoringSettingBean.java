/*
 * Pairs a scoring item's name with its weight text, and the weight stays a String.
 */
package com.nornedex.app.bean;

public class ScoringSettingBean {

    private String itemName;
    private String itemWeights;

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so every instance must
     * receive both values when it is created.
     */
    public ScoringSettingBean(String itemName, String itemWeights) {
        this.itemName = itemName;
        this.itemWeights = itemWeights;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemWeights() {
        return itemWeights;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemWeights(String itemWeights) {
        this.itemWeights = itemWeights;
    }
}
