/*
 * Builds an AlertDialog whose view is a horizontal row of round colour swatches; the builder
 * collects the title, colours and listener, and create wires each swatch to report its colour and
 * close the dialog.
 */
package com.fenmevo.signature.selectcolor;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A dialog of round colour swatches in one row; tapping one reports its colour and closes.
 */
public class AnimatedColorPickerDialog {

    public interface ColorClickListener {
        void onColorClick(int color);
    }

    public static class Builder {
        private final Context context;
        private String title;
        /**
         * Starts empty, so create without setColors yields a dialog with an empty row.
         */
        private int[] colors = new int[0];
        private ColorClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setColors(int[] colors) {
            this.colors = colors;
            return this;
        }

        public Builder setOnColorClickListener(ColorClickListener listener) {
            this.listener = listener;
            return this;
        }

        public AlertDialog create() {
            LinearLayout row = new LinearLayout(context);
            // Each swatch is 40 dp across, with a quarter of that used for padding and side
            // margins, so at density 2.0 a swatch is 80 px with 20 px gaps.
            int size = (int) (40 * context.getResources().getDisplayMetrics().density);
            int gap = size / 4;
            row.setPadding(gap, gap, gap, gap);
            // The dialog is built before the swatches so that each click handler can capture it
            // and dismiss it.
            AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(row).create();
            for (int color : colors) {
                View swatch = new View(context);
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(color);
                swatch.setBackground(circle);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.setMargins(gap, 0, gap, 0);
                // The grow animation starts, but dismiss follows at once in the same handler, so
                // the 100 ms scale may barely show.
                swatch.setOnClickListener(v -> {
                    v.animate().scaleX(1.2f).scaleY(1.2f).setDuration(100).start();
                    // A missing listener is allowed; a tap then only closes the dialog.
                    if (listener != null) {
                        listener.onColorClick(color);
                    }
                    dialog.dismiss();
                });
                row.addView(swatch, lp);
            }
            return dialog;
        }
    }
}
