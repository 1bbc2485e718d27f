/*
 * Reserves space above each group's first row in getItemOffsets and paints headers into that space
 * in onDrawOver, reading titles from the callback. A row starts a group when it is at position 0
 * or its title differs from the previous row's title. Rows with a null title get neither space nor
 * a header. In sticky mode the first visible child, if it has a title, gets its group's header at
 * the top of the list. That header's bottom follows the child's bottom when the next row starts a
 * new group.
 */
package com.nornedex.app.widget.stickydecoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Group headers for a vertical list: a header bar above the first row of each group, and (unless
 * inline) the current group's header held at the top while its rows scroll, pushed up by the next
 * header. Groups after the first are separated by a divider band. The first
 * getGroupTitleLength characters of a title (the search keyword) are drawn in the divider colour.
 */
public class StickyDecoration extends RecyclerView.ItemDecoration {
    private final StickyGroupCallback callback;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint();
    private final Paint dividePaint = new Paint();
    /**
     * Header height in pixels, which is also the space reserved above a group's first row.
     */
    private int groupHeight = 120;
    /**
     * Zero by default, which leaves no divider band and adds no extra space.
     */
    private int divideHeight;
    private int sideMargin = 40;
    private int textColor = Color.DKGRAY;
    /**
     * Also the colour of the accent characters in each title.
     */
    private int divideColor = Color.LTGRAY;
    private boolean inline;

    /**
     * Created only through Builder; each setter changes this one instance, which build returns.
     */
    private StickyDecoration(StickyGroupCallback callback) {
        this.callback = callback;
        textPaint.setTextSize(40);
        bgPaint.setColor(Color.WHITE);
        dividePaint.setColor(divideColor);
    }

    public static class Builder {
        private final StickyDecoration decoration;

        private Builder(StickyGroupCallback callback) {
            decoration = new StickyDecoration(callback);
        }

        public static Builder create(StickyGroupCallback callback) {
            return new Builder(callback);
        }

        public Builder setGroupTextSize(float px) {
            decoration.textPaint.setTextSize(px);
            return this;
        }

        public Builder setGroupTextColor(int color) {
            decoration.textColor = color;
            return this;
        }

        public Builder setDivideColor(int color) {
            decoration.divideColor = color;
            decoration.dividePaint.setColor(color);
            return this;
        }

        public Builder setGroupBackground(int color) {
            decoration.bgPaint.setColor(color);
            return this;
        }

        public Builder setGroupHeight(float px) {
            decoration.groupHeight = (int) px;
            return this;
        }

        public Builder setTextSideMargin(float px) {
            decoration.sideMargin = (int) px;
            return this;
        }

        public Builder setDivideHeight(float px) {
            decoration.divideHeight = (int) px;
            return this;
        }

        /** Headers scroll with their rows instead of sticking to the top. */
        public Builder setInline(boolean inline) {
            decoration.inline = inline;
            return this;
        }

        public StickyDecoration build() {
            return decoration;
        }
    }

    private String title(int position) {
        return position < 0 ? null : callback.getGroupTitle(position);
    }

    private boolean isGroupStart(int position) {
        // TextUtils.equals treats two null titles as equal and a null against a title as
        // different.
        return position == 0 || !TextUtils.equals(title(position), title(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || title(position) == null) return;
        // Group starts after the first also make room for the divider: a height of 120 and a
        // divider of 20 give 140 px.
        if (isGroupStart(position)) outRect.top = groupHeight + (position > 0 ? divideHeight : 0);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft(), right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || title(position) == null) continue;
            boolean start = isGroupStart(position);
            if (!inline && i == 0) {
                // The top header belongs to the first visible row's group; the next group's
                // header pushes it up when it arrives.
                int bottom = groupHeight;
                // When the next row starts a new group, the header's bottom becomes this row's
                // bottom once that rises above groupHeight; a bottom of 80 draws the header from
                // -40 to 80, so it slides up.
                if (position + 1 < state.getItemCount() && isGroupStart(position + 1)) {
                    bottom = Math.min(groupHeight, child.getBottom());
                }
                drawHeader(c, left, right, bottom, position);
            } else if (start) {
                // Other group starts get their header in the gap above the row, with the divider
                // band directly above the header.
                int bottom = child.getTop();
                if (position > 0 && divideHeight > 0) {
                    c.drawRect(left, bottom - groupHeight - divideHeight, right, bottom - groupHeight, dividePaint);
                }
                drawHeader(c, left, right, bottom, position);
            }
        }
    }

    private void drawHeader(Canvas c, int left, int right, int bottom, int position) {
        c.drawRect(left, bottom - groupHeight, right, bottom, bgPaint);
        String text = title(position);
        // Clamped so that a negative or too-long accent length still gives a valid character
        // range.
        int accent = Math.max(0, Math.min(text.length(), callback.getGroupTitleLength(position)));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent + descent is normally negative, so the baseline sits below the bar's centre by
        // half that sum, which centres the glyphs.
        float baseline = bottom - groupHeight / 2f - (fm.ascent + fm.descent) / 2;
        float x = left + sideMargin;
        textPaint.setColor(divideColor);
        c.drawText(text, 0, accent, x, baseline, textPaint);
        x += textPaint.measureText(text, 0, accent);
        textPaint.setColor(textColor);
        c.drawText(text, accent, text.length(), x, baseline, textPaint);
    }
}
