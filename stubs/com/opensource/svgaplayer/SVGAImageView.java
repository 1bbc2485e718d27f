// Stand-in for SVGAPlayer (not served): SVGAImageView does not animate; "playing" lasts 1.5 s per loop
// (loops 0 = until stopped) and fires the SVGACallback steps, repeats and finish as the real view does.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Counts loops on a main-thread timer, firing the callbacks as each loop ends.
 */
public class SVGAImageView extends AppCompatImageView {
    private static final long LOOP_MS = 1500;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SVGAVideoEntity videoItem;
    private SVGACallback callback;
    private int loops;
    private int played;
    private boolean animating;
    private final Runnable loopEnd = new Runnable() {
        @Override
        public void run() {
            if (!animating) return;
            played++;
            // Sends onStep once per loop with frame 0 and 1.0, whereas the real view reports every
            // frame with its index and progress.
            if (callback != null) callback.onStep(0, 1.0);
            if (loops > 0 && played >= loops) {
                animating = false;
                if (callback != null) callback.onFinished();
                return;
            }
            if (callback != null) callback.onRepeat();
            handler.postDelayed(this, LOOP_MS);
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        if (videoItem == null) return;
        handler.removeCallbacks(loopEnd);
        animating = true;
        played = 0;
        handler.postDelayed(loopEnd, LOOP_MS);
    }

    public void stopAnimation() {
        animating = false;
        handler.removeCallbacks(loopEnd);
    }

    public void clear() {
        videoItem = null;
        setImageDrawable(null);
    }
}
