/*
 * Fades an ImageView from its current drawable to a new one over 500 ms.
 */
package com.nornedex.app.utils;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

/**
 * Cross-fades an ImageView from its current drawable to a new one.
 */
public class TransitionAnimationUtils {

    public static void startChangeAnimation(ImageView imageView, Drawable drawable) {
        Drawable old = imageView.getDrawable();
        // When a fade was already set, its end layer becomes the start, so drawables do not nest
        // in each other on repeated calls.
        if (old instanceof TransitionDrawable) {
            old = ((TransitionDrawable) old).getDrawable(1);
        }
        // An empty view fades in from a transparent colour.
        if (old == null) {
            old = new ColorDrawable(0);
        }
        TransitionDrawable transition = new TransitionDrawable(new Drawable[]{old, drawable});
        // Cross-fade also fades the old layer out, rather than only drawing the new one over it.
        transition.setCrossFadeEnabled(true);
        imageView.setImageDrawable(transition);
        transition.startTransition(500);
    }
}
