/*
 * Carries an id with a head image, a background image and intro text, with no accessors.
 */
package com.nornedex.app.bean;

public class GroupIntroRequest {
    private int id;
    private String headImage;
    private String backgroundImage;
    private String intro;
}
