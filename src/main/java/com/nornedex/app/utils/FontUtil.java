/*
 * Declares an empty utility class that holds no fields or methods.
 */
package com.nornedex.app.utils;

public class FontUtil {
}
