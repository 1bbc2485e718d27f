/*
 * Builds a new focusable PopupWindow on each call, holding a horizontal row of white text items on
 * a rounded dark background, and places it just above a screen point. The listener can veto the
 * menu before anything is built. A tap on an item closes the window and then reports the item's
 * index along with the caller's view and position.
 */
package com.nornedex.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/** A small dark menu of text items shown at a point on the screen (e.g. report / delete). */
public class PopupList {

    public interface PopupListListener {
        /** Whether the menu may be shown for this view. */
        boolean showPopupList(View adapterView, View contextView, int contextPosition);

        void onPopupListClick(View contextView, int contextPosition, int position);
    }

    private final Context context;

    public PopupList(Context context) {
        this.context = context;
    }

    /** Shows the items in a row centred above the raw screen point (x, y), kept within the screen's width. */
    public void showPopupListWindow(View contextView, int contextPosition, float x, float y, List<String> items, PopupListListener listener) {
        if (items == null || items.isEmpty()) return;
        // The same view is passed as both arguments; with no listener, the menu shows whenever
        // there are items.
        if (listener != null && !listener.showPopupList(contextView, contextView, contextPosition)) return;
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xE6333333);
        bg.setCornerRadius(6 * d);
        row.setBackground(bg);
        PopupWindow window = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (int i = 0; i < items.size(); i++) {
            TextView item = new TextView(context);
            item.setText(items.get(i));
            item.setTextColor(Color.WHITE);
            item.setTextSize(14);
            item.setPadding((int) (14 * d), (int) (8 * d), (int) (14 * d), (int) (8 * d));
            final int position = i;
            item.setOnClickListener(v -> {
                window.dismiss();
                if (listener != null) listener.onPopupListClick(contextView, contextPosition, position);
            });
            row.addView(item);
        }
        // The row is measured before showing, because its size is needed to place the window.
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        window.setOutsideTouchable(true);
        // Centres on x, then shifts left to stay within the screen width, and never starts below
        // 0. On a 1080 px screen, a 300 px row at x 1000 starts at 780.
        int left = Math.min((int) (x - row.getMeasuredWidth() / 2f), context.getResources().getDisplayMetrics().widthPixels - row.getMeasuredWidth());
        // The window's top sits the row's height plus 8dp above y.
        window.showAtLocation(contextView, Gravity.TOP | Gravity.START,
                Math.max(0, left), (int) (y - row.getMeasuredHeight() - 8 * d));
    }
}
