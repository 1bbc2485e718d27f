/*
 * Keeps a real EditText for typing and editing but hides its own text and cursor, and onDraw
 * paints COUNT boxes with each typed character, or a dot for password input types, in its box. A
 * LengthFilter caps the text at COUNT characters. A TextWatcher tells the listener each time the
 * text ends a change at exactly that length. The input type is read on every draw, so changing it
 * switches between dots and characters.
 */
package com.nornedex.app.view.vcodeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A row of boxes for a short code or password, one character per box; password input shows dots.
 * When the last box is filled the OnInputListener gets the whole text.
 */
public class SplitEditTextView extends AppCompatEditText {
    private static final int COUNT = 6;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnInputListener listener;

    public SplitEditTextView(Context context) {
        this(context, null);
    }

    public SplitEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Typed or pasted text beyond six characters is cut off, so there is never more text than
        // boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        setCursorVisible(false);
        setBackground(null);
        // The transparent text colour hides the EditText's own rendering, so only the boxes show,
        // while getText still returns the input.
        setTextColor(Color.TRANSPARENT);
        // Only a text input class, the default, is switched to a numeric password. An input class
        // set to something else in XML is left as it is.
        if ((getInputType() & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT) {
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
        float d = getResources().getDisplayMetrics().density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(d);
        boxPaint.setColor(Color.LTGRAY);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires after every change that leaves six characters, so deleting and
                // retyping the last digit fires it again, as does setText with six characters.
                if (s.length() == COUNT && listener != null) listener.onInputComplete(s.toString());
            }
        });
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    private boolean isPassword() {
        int variation = getInputType() & InputType.TYPE_MASK_VARIATION;
        // Both numeric and text password variations are drawn as dots.
        return variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD || variation == InputType.TYPE_TEXT_VARIATION_PASSWORD;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 8 * getResources().getDisplayMetrics().density;
        // Each slot's width is what remains after padding and the five gaps, divided by six. At
        // width 360 px, no padding and density 2, the gap is 16 px and each slot is (360 - 80) / 6
        // ≈ 46.7 px.
        float w = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (COUNT - 1)) / COUNT;
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Boxes are square, with a side equal to the smaller of slot width and content height, and
        // are centred in the slot both ways.
        float size = Math.min(w, h);
        float top = getPaddingTop() + (h - size) / 2;
        CharSequence text = getText() == null ? "" : getText();
        for (int i = 0; i < COUNT; i++) {
            float left = getPaddingLeft() + i * (w + gap) + (w - size) / 2;
            rect.set(left, top, left + size, top + size);
            canvas.drawRoundRect(rect, size / 8, size / 8, boxPaint);
            if (i < text.length()) {
                if (isPassword()) {
                    canvas.drawCircle(rect.centerX(), rect.centerY(), size / 8, textPaint);
                } else {
                    Paint.FontMetrics fm = textPaint.getFontMetrics();
                    // Subtracting half of ascent + descent puts the glyph's vertical middle on the
                    // box centre.
                    canvas.drawText(String.valueOf(text.charAt(i)), rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
                }
            }
        }
    }
}
