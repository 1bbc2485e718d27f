/*
 * Image view that sets the delegate's circle flag and turns the default fit-centre scaling into
 * centre-crop.
 */
package com.torrilor.roundview;

import android.content.Context;
import android.util.AttributeSet;

/** RoundImageView clipped to the largest centred circle. */
public class CircleImageView extends RoundImageView {

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate.setCircle(true);
        // FIT_CENTER is the ImageView default, so a picture left at that default is cropped to
        // fill the view.
        if (getScaleType() == ScaleType.FIT_CENTER) setScaleType(ScaleType.CENTER_CROP);
    }
}
