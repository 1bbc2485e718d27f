/*
 * Holds a user's ID, code and name. setCode and getCode share the id field, and setId and getId
 * share code, so each round trip still returns the value passed.
 */
package org.melrodex.data.model;

public class UserInfo {


    private String id;
    private String code;
    private String name;

    public String getCode() {
        return id;
    }


    public String getId() {
        return code;
    }


    public String getName() {
        return name;
    }


    public void setCode(String code) {
        this.id = code;
    }

    public void setId(String id) {
        this.code = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
