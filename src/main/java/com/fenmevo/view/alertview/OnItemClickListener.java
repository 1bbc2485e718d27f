package com.fenmevo.view.alertview;

/**
 * A button of an {@link AlertView} was tapped: position -1 is cancel, then the destructive
 * buttons and the others in order from 0.
 */
public interface OnItemClickListener {
    void onItemClick(Object alertView, int position);
}
