/*
 * A titled list of Group entries, both private with no accessors.
 */
package com.nornedex.app.bean;

import java.util.List;

public class RecommandGroup {
    private String title;
    private List<Group> groups;
}
