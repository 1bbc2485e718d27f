/*
 * Read-only amount and type pair, both plain ints with no setters.
 */
package com.nornedex.app.bean;

public class GetConsumptionInfo {
    private int amount;
    private int type;

    public int getAmount() {
        return amount;
    }

    public int getType() {
        return type;
    }
}
