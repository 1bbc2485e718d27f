/*
 * Has no fields or methods; an instance carries nothing but its type.
 */
package com.nornedex.app.event;

public class MyPrizeRefreshEvent {
}
