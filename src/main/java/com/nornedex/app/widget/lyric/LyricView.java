/*
 * Parses lyric text into a list of Line entries, maps a playback time to the index of the line
 * being sung, and scrolls that line onto the anchor. Scrolling is a single pixel value, offset:
 * line i is drawn at anchorY() + i * lineSpacing - offset, so an offset of i * lineSpacing puts
 * line i on the anchor. Playback updates animate offset toward the current line. A touch drag
 * writes offset directly and sets dragging, which holds off those automatic scrolls until
 * hideIndicator clears it three seconds after the drag ends.
 */
package com.nornedex.app.widget.lyric;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Scrolling lyrics. The content is LRC text ("[mm:ss.xx]line", several time tags per line allowed);
 * text without time tags is shown as plain lines. The line being sung is highlighted and kept in
 * the middle (or at the top with setToTop). When touchable, the lyrics can be dragged; with the
 * indicator on, a drag shows the time of the line in the middle and tapping it reports that time
 * and line to the OnPlayerClickListener.
 */
public class LyricView extends View {
    /**
     * Minutes take one to three digits and seconds one or two, with an optional fraction of one to
     * three digits after a dot or colon; "[01:02.5]" gives groups 1, 2 and 5.
     */
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?]");

    public interface OnPlayerClickListener {
        void onPlayerClicked(long progress, String content);
    }

    private static class Line implements Comparable<Line> {
        final long time;
        final String text;

        Line(long time, String text) {
            this.time = time;
            this.text = text;
        }

        @Override
        public int compareTo(Line o) {
            return Long.compare(time, o.time);
        }
    }

    /**
     * When timed, holds only tagged entries in ascending time; otherwise every entry has time -1
     * and keeps its text order.
     */
    private final List<Line> lines = new ArrayList<>();
    private boolean timed;
    /**
     * Index into lines of the highlighted line; it stays -1 until timed content receives a time.
     */
    private int current = -1;
    private long currentTime;
    private float offset;
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lineSpacing;
    private boolean touchable = true;
    private boolean indicatorShow = true;
    private boolean highTextOneByOne;
    private boolean toTop;
    private boolean dragging;
    private float lastY;
    private float downY;
    private ValueAnimator scroller;
    private OnPlayerClickListener playerClickListener;
    /**
     * Posted three seconds after a drag ends; clearing dragging hides the indicator and lets
     * playback scrolling resume.
     */
    private final Runnable hideIndicator = () -> {
        dragging = false;
        if (current >= 0) scrollToLine(current, true);
        invalidate();
    };

    public LyricView(Context context) {
        this(context, null);
    }

    public LyricView(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setColor(0xFF666666);
        highlightPaint.setTextAlign(Paint.Align.CENTER);
        highlightPaint.setColor(0xFFC2410C);
        indicatorPaint.setColor(0xCC666666);
        setTextSize(16);
    }

    /** Text size in sp. */
    public void setTextSize(float sp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        normalPaint.setTextSize(px);
        highlightPaint.setTextSize(px);
        indicatorPaint.setTextSize(px * 0.7f);
        // Row pitch follows the text size: 16sp at a density of 2 is 32px text and 70.4px between
        // baselines.
        lineSpacing = px * 2.2f;
        invalidate();
    }

    public void setLyricContent(String content) {
        lines.clear();
        timed = false;
        current = -1;
        offset = 0;
        if (!TextUtils.isEmpty(content)) {
            for (String raw : content.split("\\r?\\n")) {
                Matcher m = TIME_TAG.matcher(raw);
                List<Long> times = new ArrayList<>();
                int end = 0;
                // Only tags that open the line and follow one another with nothing between are
                // read: "[00:01][00:05]la" yields two times for "la", while "la [00:01]" yields
                // none because the first match does not start at 0.
                while (m.find() && m.start() == end) {
                    long ms = Long.parseLong(m.group(1)) * 60000 + Long.parseLong(m.group(2)) * 1000;
                    String frac = m.group(3);
                    // The fraction's weight depends on its digit count, so ".5", ".50" and ".500"
                    // all add 500 ms; "[00:01.25]" gives 1000 + 250 = 1250 ms.
                    if (frac != null) ms += Long.parseLong(frac) * (frac.length() == 1 ? 100 : frac.length() == 2 ? 10 : 1);
                    times.add(ms);
                    end = m.end();
                }
                String text = raw.substring(end).trim();
                if (times.isEmpty()) {
                    // Metadata such as [ti:..] is dropped; other text is a plain line.
                    if (!raw.trim().matches("\\[[a-zA-Z]+:.*]") && !text.isEmpty()) lines.add(new Line(-1, text));
                } else {
                    timed = true;
                    // A line carrying several tags is stored once per time, so a repeated chorus
                    // appears at each of its times.
                    for (Long t : times) lines.add(new Line(t, text));
                }
            }
            // Once any line has a tag, untagged lines are dropped and the rest are sorted by time;
            // the sort is stable, so entries with equal times keep file order.
            if (timed) {
                List<Line> kept = new ArrayList<>();
                for (Line l : lines) if (l.time >= 0) kept.add(l);
                Collections.sort(kept);
                lines.clear();
                lines.addAll(kept);
            }
        }
        // current was reset to -1 above, so reapplying the last playback time selects and scrolls
        // to the matching line of the new content.
        setCurrentTimeMillis(currentTime);
        invalidate();
    }

    public void setCurrentTimeMillis(long millis) {
        currentTime = millis;
        // Untimed or empty content has no line to highlight, but the time is still stored for the
        // next setLyricContent.
        if (!timed || lines.isEmpty()) {
            invalidate();
            return;
        }
        // Picks the last line whose time is not after millis: times 0, 5000 and 9000 with millis
        // 6000 give index 1, and a time before the first line still gives index 0.
        int index = 0;
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).time <= millis) index = i;
            else break;
        }
        if (index != current) {
            current = index;
            // During a drag the user's offset is left alone; hideIndicator scrolls back to current
            // later.
            if (!dragging) scrollToLine(index, true);
        }
        invalidate();
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void setIndicatorShow(boolean show) {
        this.indicatorShow = show;
        invalidate();
    }

    public void setShowHighTextOneByOne(boolean oneByOne) {
        this.highTextOneByOne = oneByOne;
        invalidate();
    }

    /** Keeps the current line at the top instead of the middle. */
    public void setToTop(boolean toTop) {
        this.toTop = toTop;
        invalidate();
    }

    public void setOnPlayerClickListener(OnPlayerClickListener listener) {
        this.playerClickListener = listener;
    }

    /**
     * Keeps currentTime, so content set later is positioned at the last known playback time.
     */
    public void clear() {
        lines.clear();
        timed = false;
        current = -1;
        offset = 0;
        invalidate();
    }

    public void release() {
        if (scroller != null) scroller.cancel();
        removeCallbacks(hideIndicator);
        playerClickListener = null;
        clear();
    }

    /**
     * Cancels any running animation, then animates offset from its present value to index *
     * lineSpacing over 300 ms; with no width yet the view is not laid out, so the offset is set at
     * once.
     */
    private void scrollToLine(int index, boolean animate) {
        float target = index * lineSpacing;
        if (scroller != null) scroller.cancel();
        if (!animate || getWidth() == 0) {
            offset = target;
            return;
        }
        scroller = ValueAnimator.ofFloat(offset, target);
        scroller.setDuration(300);
        scroller.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            invalidate();
        });
        scroller.start();
    }

    private float anchorY() {
        // Baseline on which the current line sits: one row below the top padding with toTop,
        // otherwise the vertical centre.
        return toTop ? getPaddingTop() + lineSpacing : getHeight() / 2f;
    }

    /** The line nearest the anchor while dragging. */
    private int centerLine() {
        return lines.isEmpty() ? -1 : Math.max(0, Math.min(lines.size() - 1, Math.round(offset / lineSpacing)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        if (lines.isEmpty()) return;
        float anchor = anchorY();
        for (int i = 0; i < lines.size(); i++) {
            float y = anchor + i * lineSpacing - offset;
            if (y < -lineSpacing || y > getHeight() + lineSpacing) continue;
            String text = lines.get(i).text;
            if (timed && i == current) {
                if (highTextOneByOne) {
                    float width = highlightPaint.measureText(text);
                    long start = lines.get(i).time;
                    // The last line is given a five-second span, since no next time ends it.
                    long end = i + 1 < lines.size() ? lines.get(i + 1).time : start + 5000;
                    // f is the elapsed share of the line's span: start 10000, end 14000 and time
                    // 11000 give 0.25. Equal times give f = 1, so the line is fully highlighted.
                    float f = end > start ? Math.max(0, Math.min(1, (currentTime - start) / (float) (end - start))) : 1;
                    float left = cx - width / 2;
                    // The colour stops meet at f with no blend, so the part of the text left of f
                    // is in the highlight colour and the rest is in the normal colour.
                    highlightPaint.setShader(new LinearGradient(left, 0, left + width, 0,
                            new int[]{0xFFC2410C, 0xFFC2410C, normalPaint.getColor(), normalPaint.getColor()},
                            new float[]{0, f, f, 1}, Shader.TileMode.CLAMP));
                    canvas.drawText(text, cx, y, highlightPaint);
                    highlightPaint.setShader(null);
                } else {
                    canvas.drawText(text, cx, y, highlightPaint);
                }
            } else {
                canvas.drawText(text, cx, y, normalPaint);
            }
        }
        // Its right-hand hit area in onTouchEvent, three text sizes wide, covers the play mark
        // drawn 1.5 text sizes from the right edge.
        if (dragging && indicatorShow && timed) {
            int line = centerLine();
            canvas.drawLine(getPaddingLeft(), anchor, getWidth() - getPaddingRight(), anchor, indicatorPaint);
            canvas.drawText(formatTime(lines.get(line).time), getPaddingLeft() + 4, anchor - 8, indicatorPaint);
            canvas.drawText("▶", getWidth() - getPaddingRight() - indicatorPaint.getTextSize() * 1.5f, anchor - 8, indicatorPaint);
        }
    }

    /**
     * Minutes are not wrapped into hours: 62500 ms gives "01:02" and 3725000 ms gives "62:05".
     */
    private static String formatTime(long ms) {
        long s = ms / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", s / 60, s % 60);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable || lines.isEmpty()) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch cancels the pending return and any running scroll, so the finger
                // moves offset from its current value.
                removeCallbacks(hideIndicator);
                if (scroller != null) scroller.cancel();
                lastY = downY = event.getY();
                // A tap on the play mark of the indicator seeks to the line in the middle.
                if (dragging && indicatorShow && timed && playerClickListener != null
                        && event.getX() > getWidth() - getPaddingRight() - indicatorPaint.getTextSize() * 3
                        && Math.abs(event.getY() - anchorY()) < lineSpacing) {
                    // lines is not empty here, so centerLine() returns a valid index; ending the
                    // drag state hides the indicator.
                    Line line = lines.get(centerLine());
                    dragging = false;
                    playerClickListener.onPlayerClicked(line.time, line.text);
                    invalidate();
                    return true;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                lastY = event.getY();
                // Movement over a quarter of a row from the down point turns the gesture into a
                // drag; smaller movement ends as a click.
                if (Math.abs(event.getY() - downY) > lineSpacing / 4) dragging = true;
                // Moving the finger up gives a negative dy, which raises offset so later lines
                // rise; offset is clamped between the first and last row.
                offset = Math.max(0, Math.min((lines.size() - 1) * lineSpacing, offset - dy));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                // The indicator stays visible for three seconds after a drag; a touch with no drag
                // goes to performClick.
                if (dragging) postDelayed(hideIndicator, 3000);
                else performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator and the pending runnable so neither changes this view after it leaves
        // the window.
        if (scroller != null) scroller.cancel();
        removeCallbacks(hideIndicator);
        super.onDetachedFromWindow();
    }
}
