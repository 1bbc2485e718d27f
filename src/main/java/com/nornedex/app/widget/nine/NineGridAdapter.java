/*
 * Declares what a host view needs from a grid adapter: create an item view, bind it to an index,
 * and report how many items exist, plus a click hook that does nothing unless overridden.
 */
package com.nornedex.app.widget.nine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class NineGridAdapter {
    protected abstract View createView(LayoutInflater inflater, ViewGroup parent, int viewType);
    protected abstract void bindView(View view, int index);

    protected abstract int getItemCount();

    public void onItemClick(int index, View view) {

    }
}
