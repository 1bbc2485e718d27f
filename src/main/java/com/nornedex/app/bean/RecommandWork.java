/*
 * A titled list of Work entries, both private with no accessors.
 */
package com.nornedex.app.bean;

import java.util.List;

//这个是推荐的作品
public class RecommandWork {
    private String title;
    private List<Work> works;
}
