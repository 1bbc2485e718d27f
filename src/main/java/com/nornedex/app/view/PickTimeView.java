/*
 * Builds three equal-width number wheels for year (1900 to 2100), month and day, and turns their
 * values into a timestamp with a Calendar in the default time zone. Any wheel change first refits
 * the day wheel to the picked month and then reports the new day to the listener. setTimeMillis
 * fills the wheels from a timestamp.
 */
package com.nornedex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Year / month / day wheels. Every change of a wheel reports the picked day (local midnight) to
 * the listener; the day wheel follows the length of the picked month.
 */
public class PickTimeView extends LinearLayout implements NumberPicker.OnValueChangeListener {
    public static final int TYPE_PICK_DATE = 1;
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    public interface OnSelectedChangeListener {
        void onSelected(PickTimeView view, long timeMillis);
    }

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    /**
     * Stored and returned by getViewType; the wheels are the same whatever value it holds.
     */
    private int viewType = TYPE_PICK_DATE;
    private OnSelectedChangeListener listener;

    public PickTimeView(Context context) {
        this(context, null);
    }

    public PickTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearPicker = addPicker(MIN_YEAR, MAX_YEAR);
        monthPicker = addPicker(1, 12);
        dayPicker = addPicker(1, 31);
        setTimeMillis(System.currentTimeMillis());
    }

    private NumberPicker addPicker(int min, int max) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(this);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Only the date type (1) exists; it shows year, month and day. */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public void setTimeMillis(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        // Years outside the wheel's range are clamped, so a date in 1850 shows 1900 with its own
        // month and day.
        yearPicker.setValue(Math.max(MIN_YEAR, Math.min(MAX_YEAR, c.get(Calendar.YEAR))));
        monthPicker.setValue(c.get(Calendar.MONTH) + 1);
        // The day wheel is fitted to the month before the day is set, so the day is checked
        // against that month's length.
        fitDays();
        dayPicker.setValue(Math.min(c.get(Calendar.DAY_OF_MONTH), dayPicker.getMaxValue()));
    }

    public long getTimeMillis() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the time fields, so the result is local midnight on the picked day.
        c.clear();
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
        return c.getTimeInMillis();
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
        this.listener = listener;
    }

    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        // For example, February gives 28, or 29 in a leap year, and a picked day of 31 then drops
        // to that last day.
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (dayPicker.getValue() > days) dayPicker.setValue(days);
        dayPicker.setMaxValue(days);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Changing the day cannot change the month's length, so only year and month changes refit
        // the day wheel.
        if (picker != dayPicker) fitDays();
        if (listener != null) listener.onSelected(this, getTimeMillis());
    }
}
