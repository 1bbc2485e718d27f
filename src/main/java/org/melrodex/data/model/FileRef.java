/*
 * Carries a file's type, name and path as strings that start null; the setters store the given
 * value unchanged, so null or empty values pass through.
 */
package org.melrodex.data.model;

public class FileRef {
    private String type;
    private String name;
    private String path;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
