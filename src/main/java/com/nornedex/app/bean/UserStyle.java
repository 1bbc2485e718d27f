/*
 * Names a style by id and name, with equals and hashCode based on id alone, so a HashSet or
 * HashMap key treats two styles with the same id as one.
 */
package com.nornedex.app.bean;

public class UserStyle {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        // Names are ignored: id 3 named A equals id 3 named B; a null argument fails instanceof
        // and gives false.
        return o instanceof UserStyle && ((UserStyle) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
