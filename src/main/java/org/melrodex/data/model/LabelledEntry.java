/*
 * Pairs a key with a label and a value; all three are strings that start null and are stored
 * exactly as the setters receive them.
 */
package org.melrodex.data.model;

public class LabelledEntry {
    private String key;
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }


    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }

}
