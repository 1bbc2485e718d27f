/*
 * An EditText that copies its text into the current-line content of a bound FillTimeAxisBean.
 * bindLine attaches the bean and line index, and afterTextChanged stores the text only while the
 * field has focus and the text differs from the stored value. setCanEdit controls focusability,
 * the cursor and whether touches are handled, and editing is off by default.
 */
package com.nornedex.app.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.nornedex.app.bean.FillTimeAxisBean;
import com.nornedex.app.util.LogUtils;

public class FillWordEditTextView extends EditText implements TextWatcher {
    private static final String TAG = "FillWordEditTextView";

    private FillTimeAxisBean timeAxisBean;
    private int lineIndex = -1;
    /**
     * Starts false, so touches are not handled until setCanEdit(true) is called.
     */
    private boolean canEdit = false;

    public FillWordEditTextView(Context context) {
        this(context, null);
    }

    public FillWordEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(this);
    }

    public FillWordEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(this);
    }

    /**
     * Edits are stored only after this has been called; lineIndex is used in the focus log.
     */
    public void bindLine(FillTimeAxisBean timeAxisBean, int lineIndex) {
        this.timeAxisBean = timeAxisBean;
        this.lineIndex = lineIndex;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Because focus is required, setText calls made while the field is unfocused do not change
        // the bean; identical text is skipped.
        if (timeAxisBean != null && isFocused() && !TextUtils.equals(s.toString(), timeAxisBean.getCurrentLineContent())) {
            timeAxisBean.setCurrentLineContent(s.toString());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // isTemporarilyDetached needs API 24, so the log is written only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LogUtils.log(TAG, "onFocusChanged : " + lineIndex + " , focused : " + focused + " , direction : " + direction + " , " + isTemporarilyDetached());

        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canEdit) {
            // Returning false leaves the touch unconsumed, so it goes back to the parent.
            return false;
        }
        return super.onTouchEvent(event);
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
        if (!canEdit) {
            setFocusable(false);
            setCursorVisible(false);
            setFocusableInTouchMode(false);
        } else {
            setFocusable(true);
            setCursorVisible(true);
            setFocusableInTouchMode(true);
        }
    }
}
