/*
 * Shows a dialog whose only content is a color wheel: a ring painted with a sweep gradient around
 * a filled disc that shows the current color. Touching or dragging on the ring samples the
 * gradient at the touch angle and repaints the disc in that color. Pressing the disc and releasing
 * inside it reports the disc color to the listener. The dialog wraps the caller's listener so the
 * dialog dismisses itself right after the color is delivered. The pressedInCenter and centerActive
 * flags, set by touch events, decide whether onDraw adds a highlight ring around the disc.
 */
package com.dratetro.azt.handnote;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerDialog extends Dialog {
    
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    };
    
    private OnColorSelectedListener listener;
    private int initialColor;

    public ColorPickerDialog(Context context, OnColorSelectedListener listener, int initialColor) {
        super(context);
        this.listener = listener;
        this.initialColor = initialColor;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The anonymous wrapper needs a final reference; it calls the caller's listener first and
        // dismisses after, so the dialog closes only once the choice has been delivered.
        final OnColorSelectedListener originalListener = listener;
        OnColorSelectedListener wrappedListener = new OnColorSelectedListener() {
            public void onColorSelected(int color) {
                originalListener.onColorSelected(color);
                dismiss();
            }
        };
        setContentView(new ColorWheelView(getContext(), wrappedListener, initialColor));
        setTitle("");
    }
    
    private static class ColorWheelView extends View {

        /**
         * Used to turn the radian result of atan2 into a fraction of a full turn.
         */
        private static final float PI_FLOAT = 3.1415925f;

        /**
         * Ring center in view pixels: the view is measured at twice this in each direction, the
         * canvas is translated by it, and touch coordinates are shifted by it.
         */
        private static final int CENTER = 150;

        private static final int SIZE = 150;

        /**
         * Radius of the center disc, which is both the color swatch and the tap target that
         * confirms a choice.
         */
        private static final int INNER_RADIUS = 50;

        /**
         * Gradient stops; the first and last entries are equal, so the ring joins without a seam
         * at angle zero and colorAt gives the same color at both ends of the unit range.
         */
        private final int[] colors;
        private Paint ringPaint;
        private Paint centerPaint;
        private OnColorSelectedListener listener;
        private boolean pressedInCenter;
        private boolean centerActive;

        ColorWheelView(Context context, OnColorSelectedListener listener,
                int initialColor) {
            super(context);
            this.listener = listener;

            colors = new int[] { 0xFFFF0000, 0xFFFF00FF, 0xFF0000FF, 0xFF00FFFF, 0xFF00FF00, 0xFFFFFF00, 0xFFFF0000 };
            // Centered at the origin because onDraw translates the canvas to the ring center
            // before drawing.
            SweepGradient s = new SweepGradient(0, 0, colors, null);

            ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            ringPaint.setShader(s);
            ringPaint.setStyle(Paint.Style.STROKE);
            // onDraw sets the ring radius to CENTER minus half this width, 150 - 35 = 115, so the
            // ring's outer edge reaches the view's 150-pixel half size.
            ringPaint.setStrokeWidth(70f);

            centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            centerPaint.setColor(initialColor);
            // The stroke width doubles as the gap between the disc and its highlight ring: that
            // ring is drawn at INNER_RADIUS + 5.
            centerPaint.setStrokeWidth(5);
        }

        /**
         * Linear interpolation with rounding, for example from 0 to 255 at ratio 0.5 gives 0 +
         * round(127.5) = 128.
         */
        private int lerpChannel(int startChannel, int endChannel, float ratio) {
            return startChannel + Math.round(ratio * (endChannel - startChannel));
        }

        /**
         * Finds the segment between two neighboring stops and blends each channel: with 7 stops,
         * ratio 0.25 gives scaled 1.5, so the result is halfway between colors[1] and colors[2].
         * The clamps at 0 and 1 keep endIndex in range, since ratio 1 would give startIndex 6 and
         * endIndex 7.
         */
        private int colorAt(int[] colors, float ratio) {
            if (ratio <= 0.0f) return colors[0];
            if (ratio >= 1.0f) return colors[colors.length-1];
            float scaled = ratio * (colors.length - 1);
            int startIndex = (int)scaled;
            int endIndex = startIndex + 1;
            float fraction = scaled - startIndex;
            int startColor = colors[startIndex];
            int endColor = colors[endIndex];
            return Color.argb(
                    lerpChannel(Color.alpha(startColor), Color.alpha(endColor), fraction),
                    lerpChannel(Color.red(startColor), Color.red(endColor), fraction),
                    lerpChannel(Color.green(startColor), Color.green(endColor), fraction),
                    lerpChannel(Color.blue(startColor), Color.blue(endColor), fraction));
        }

        @Override 
        protected void onDraw(Canvas canvas) {
            float r = CENTER - ringPaint.getStrokeWidth() * 0.5f;

            canvas.translate(CENTER, CENTER);

            canvas.drawOval(
                    new RectF(-r, -r, r, r), ringPaint);
            canvas.drawCircle(0f, 0f, INNER_RADIUS, centerPaint);

            // Only while a press that began on the disc is held: the outline is opaque while the
            // finger is still over the disc and half transparent once it moves off, showing
            // whether a release will select.
            if (pressedInCenter) {
                // setAlpha changes the paint color, so the color is saved here and restored below,
                // keeping the chosen color intact for the next draw and for selection.
                int color = centerPaint.getColor();
                centerPaint.setStyle(Paint.Style.STROKE);

                if (centerActive) {
                    centerPaint.setAlpha(0xff);
                } else {
                    centerPaint.setAlpha(0x80);
                }
                canvas.drawCircle(0f, 0f,
                        INNER_RADIUS + centerPaint.getStrokeWidth(),
                        centerPaint);

                // Back to fill so the next onDraw paints the disc solid rather than as an outline.
                centerPaint.setStyle(Paint.Style.FILL);
                centerPaint.setColor(color);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Always 300 by 300 pixels, whatever the measure specs ask for.
            setMeasuredDimension(CENTER*2, CENTER*2);
        }

        @Override 
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX() - CENTER;
            float y = event.getY() - CENTER;
            boolean inCenter = Math.sqrt(x*x + y*y) <= INNER_RADIUS;
            
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    pressedInCenter = inCenter;
                    // A press on the ring falls through to the move handling, so a single tap on
                    // the ring already picks a color.
                    if (inCenter) {
                        centerActive = true;
                        invalidate();
                        break;
                    }
                    // FALL THROUGH
                
                case MotionEvent.ACTION_MOVE:
                    // While a disc press is held, movement only toggles the highlight and never
                    // changes the color.
                    if (pressedInCenter) {
                        if (centerActive != inCenter) {
                            centerActive = inCenter;
                            invalidate();
                        }
                        break;
                    }
                    // Screen y grows downward, so the angle increases clockwise from the positive
                    // x axis, the same direction the sweep gradient runs on the canvas.
                    float angle = (float)Math.atan2(y, x);
                    // need to turn angle [-PI ... PI] into unit [0....1]
                    float unit = angle/(2*PI_FLOAT);
                    // Example: straight up gives angle -PI/2, unit -0.25, which becomes 0.75.
                    if (unit < 0) {
                        unit += 1;
                    }
                    centerPaint.setColor(colorAt(colors, unit));
                    invalidate();
                    break;
                    
                case MotionEvent.ACTION_UP:
                    if (pressedInCenter) {
                        if (inCenter) {
                            // Releasing off the disc cancels: the press state is cleared without
                            // reporting a color.
                            listener.onColorSelected(centerPaint.getColor());
                        }
                        pressedInCenter = false;
                        invalidate();
                    }
                    break;
            }

            // Every event is consumed so the view keeps receiving the move and up events of the
            // gesture.
            return true;         
        }
    }
}
