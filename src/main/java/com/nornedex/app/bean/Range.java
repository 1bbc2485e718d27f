/*
 * Inclusive integer range test where a max of 0 means no upper bound.
 */
package com.nornedex.app.bean;

public class Range {
    private int min;
    private int max;

    // max 为 0 时不设上限
    public boolean in(int value){
        // With min 5 and max 10, both 5 and 10 pass and 11 fails; with max 0, 1000 passes.
        if(value >=min && (max == 0 || value<=max)){
            return true;
        }
        return false;
    }
}
