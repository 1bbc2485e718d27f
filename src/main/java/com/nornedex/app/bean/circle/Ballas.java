/*
 * Declares no fields or methods, so every instance carries no data.
 */
package com.nornedex.app.bean.circle;

public class Ballas {



}
