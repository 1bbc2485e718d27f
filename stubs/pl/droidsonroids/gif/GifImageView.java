// Stand-in for android-gif-drawable (not served): GifImageView, an ImageView that plays a GIF given as
// android:src or setImageResource (through GifDrawable); other images show as usual.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.IOException;

public class GifImageView extends AppCompatImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int src = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
        if (src != 0) setImageResource(src);
    }

    @Override
    public void setImageResource(int resId) {
        try {
            GifDrawable gif = new GifDrawable(getResources(), resId);
            setImageDrawable(gif);
            gif.start();
        } catch (IOException notGif) {
            super.setImageResource(resId);
        }
    }
}
