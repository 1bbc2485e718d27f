/*
 * Declares StyleLabel as a subclass of Label that adds no members.
 */
package com.nornedex.app.bean;

public class StyleLabel extends Label {
}
