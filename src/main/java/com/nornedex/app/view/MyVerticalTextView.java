/*
 * Measures and draws a character sequence as vertical columns, one glyph per cell, with columns
 * laid out from right to left. The constructor reads text, size, color, style, gravity and
 * spacings from XML attributes, and the setters change these values and then request either a new
 * layout or only a redraw. onMeasure sets the typeface, computes the cell size once per layout
 * request, and derives the column count and characters per column from the layout height. draw
 * reuses those stored counts to place each glyph and to shift the last column by gravity, while a
 * map from character index to color overrides the default color of individual glyphs.
 */
package com.nornedex.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.IntDef;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.nornedex.app.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The type My vertical text view.
 */
public class MyVerticalTextView extends View {

    /**
     * Values for vertical gravity, matched against the vtv_gravity attribute; the constructor
     * defaults to 1, which is TOP.
     */
    private final static int TOP = 0x1;
    private final static int BOTTOM = 0x2;
    private final static int CENTER = 0x3;


    @IntDef({TOP, BOTTOM, CENTER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Gravity {
    }

    /**
     * Raw layout_width and layout_height from getLayoutDimension: a pixel size, -1 for
     * match_parent, -2 for wrap_content, or 0 when missing or when no attributes were given.
     * onMeasure picks its branch from mHeightSize.
     */
    private float mWidthSize;
    private float mHeightSize;
    private CharSequence mCharSequence;
    private float mTextSize;
    private int mTextColor;
    /**
     * Style from android:textStyle: 0 is normal, 1 is bold and 2 is italic; onMeasure uses the
     * default typeface for any other value.
     */
    private int mTextStyle;
    private int mGravity;
    /**
     * mLineSpacing is the gap between columns; mLetterSpacing is the gap between characters within
     * one column.
     */
    private float mLineSpacing;
    private float mLetterSpacing;

    /**
     * Number of columns and characters per column, written by onMeasure and read by draw to place
     * the last column.
     */
    private int mColumn;
    private int mColumnSize;

    /**
     * 每个字占用的最大宽度和高度
     */
    private float mMaxTextWidth;
    /**
     * Height of one cell, taken from font metrics, so every character gets the same height
     * whatever its glyph.
     */
    private float mMaxTextHeight;
    /**
     * Character index to override color, filled by setOtherColorInt and read in draw; indexes with
     * no entry use mTextColor.
     */
    private final Map<Integer, Integer> mHashMap = new HashMap<>();

    private Context context;


    /**
     * One paint serves both measuring and drawing, so the typeface and text size set while
     * measuring also apply when drawing.
     */
    private Paint mPaint;

    /**
     * Instantiates a new My vertical text view.
     *
     * @param context the context
     */
    public MyVerticalTextView(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new My vertical text view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public MyVerticalTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Instantiates a new My vertical text view.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public MyVerticalTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Without attributes every field keeps its Java default, so the text size and both layout
        // sizes are 0.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerticalTextView);

            mWidthSize = typedArray.getLayoutDimension(R.styleable.VerticalTextView_android_layout_width,
                    0);
            mHeightSize = typedArray.getLayoutDimension(R.styleable.VerticalTextView_android_layout_height,
                    0);
            mCharSequence = typedArray.getText(R.styleable.VerticalTextView_android_text);
            // Defaults are 14sp text, gray color, 2dp between columns and no spacing between
            // letters.
            mTextSize = typedArray.getDimension(R.styleable.VerticalTextView_android_textSize, sp2px(14));
            mTextColor = typedArray.getColor(R.styleable.VerticalTextView_android_textColor, Color.GRAY);
            mGravity = typedArray.getInt(R.styleable.VerticalTextView_vtv_gravity, 1);

            mTextStyle = typedArray.getInt(R.styleable.VerticalTextView_android_textStyle,
                    0);
            mLineSpacing = typedArray.getDimension(R.styleable.VerticalTextView_android_lineSpacingExtra,
                    dp2px(2));
            mLetterSpacing = typedArray.getDimension(R.styleable.VerticalTextView_vtv_letterSpacing,
                    0);
            typedArray.recycle();
        }
        // Text size is not set here; measureText applies it to the paint later.
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    /**
     * Whether the typeface and cell size have been computed since the last layout request;
     * requestLayout clears it so the next onMeasure computes them again.
     */
    private boolean isMeasure;

    @Override
    public void requestLayout() {
        // Cleared before super so the measure pass that follows sees the reset flag.
        isMeasure = false;
        super.requestLayout();
    }

    /**
     * Turns the layout height into a column layout and forces both specs to EXACTLY before
     * delegating, so the measured size is exactly the computed width and height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // With no text or a zero layout size, AT_MOST and UNSPECIFIED specs shrink to the padding
        // alone, while EXACTLY specs pass through unchanged.
        if (mWidthSize == 0 || mHeightSize == 0 || mCharSequence == null || mCharSequence.length() <= 0) {
            widthMeasureSpec = widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY)
                    : widthMeasureSpec;
            heightMeasureSpec = heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY)
                    : heightMeasureSpec;

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Runs once per layout request; the cell size depends on the typeface, so the typeface
        // must be set before measureText.
        if (!isMeasure) {
            isMeasure = true;
            if (mTextStyle == 0) {
                mPaint.setTypeface(Typeface.DEFAULT);
            } else if (mTextStyle == 1) {
                mPaint.setTypeface(Typeface.DEFAULT_BOLD);
            } else if (mTextStyle == 2) {
                Typeface font = Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC);
                mPaint.setTypeface(font);
            } else {
                mPaint.setTypeface(Typeface.DEFAULT);
            }
            measureText();

        }

        int length = mCharSequence.length();
        // Height of the whole text in a single column. Example: 5 characters, cell 20 and letter
        // spacing 5 give 5*20 + 4*5 = 120.
        float totalTextHeight = mMaxTextHeight * length + mLetterSpacing * (length - 1);

        int columnSize;
        int column;
        int width;
        // With unbounded height, all characters go in one column and the height becomes the text
        // plus vertical padding, rounded up.
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            column = 1;
            columnSize = length;

            this.mColumn = column;
            this.mColumnSize = columnSize;

            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) Math.ceil(totalTextHeight + getPaddingTop() + getPaddingBottom()), MeasureSpec.EXACTLY);

            // Width of a single column plus padding; the cast drops the fraction.
            width = (int) (mMaxTextWidth * column + getPaddingLeft() + getPaddingRight());

            int size = MeasureSpec.getSize(widthMeasureSpec);
            // An exact parent width wins. An at-most width is capped at the spec size.
            width = widthMode == MeasureSpec.EXACTLY ? size : widthMode == MeasureSpec.AT_MOST ? width > size ? size : width : width;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        } else if (mHeightSize == -1) {
            //值为-1则让整个高度占满父布局，宽度为自适应文字的宽
            float height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

            // Characters per column that fit the height, with one spacing fewer than characters.
            // Example: height 100, cell 20, spacing 5 give (100+5)/(20+5) = 4.2, truncated to 4,
            // since 4*20 + 3*5 = 95 fits. The Math.max calls below avoid dividing by zero when not
            // even one cell fits.
            columnSize = (int) ((height + mLetterSpacing) / (mMaxTextHeight + mLetterSpacing));

            // Column count is the ceiling of the character count over characters per column. For
            // example, with 9 characters and 4 per column, 9 / 4 = 2, and the remainder 1 adds a third column.
            column = length / Math.max(columnSize, 1);
            if (length % Math.max(columnSize, 1) > 0) {
                column += 1;
            }

            this.mColumnSize = columnSize;
            this.mColumn = column;

            // Width is the column count times the cell width, plus the gaps between columns and
            // the horizontal padding. Example: 3 columns, cell 20, line spacing 4 and no padding
            // give 60 + 8 = 68.
            width = (int) (mMaxTextWidth * mColumn
                    + mLineSpacing * (mColumn - 1)
                    + getPaddingLeft() + getPaddingRight());

            int size = MeasureSpec.getSize(widthMeasureSpec);
            width = widthMode == MeasureSpec.EXACTLY ? size : widthMode == MeasureSpec.AT_MOST ? width > size ? size : width : width;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        } else if (mHeightSize == -2) {
            //值为-2则让高度自适应文字，最大为父布局高度，超出则换行，宽度为自适应最大文字宽度

            int specHeight = MeasureSpec.getSize(heightMeasureSpec);

            // For wrap_content height the text stays in one column when it fits and otherwise
            // wraps into columns as tall as the parent allows.
            column = 1;

            // When the text plus padding is taller than the spec allows, the text wraps and the
            // view takes the full spec height.
            if (totalTextHeight + getPaddingTop() + getPaddingBottom() > specHeight) {
                float height = specHeight - getPaddingTop() - getPaddingBottom();
                columnSize = (int) ((height + mLetterSpacing) / (mMaxTextHeight + mLetterSpacing));

                column = length / Math.max(columnSize, 1);
                if (length % Math.max(columnSize, 1) > 0) {
                    column += 1;
                }

                totalTextHeight = specHeight;
            } else {
                // When the text fits, one column holds every character and the height is the text
                // plus padding.
                columnSize = length;
                totalTextHeight += getPaddingTop() + getPaddingBottom();
            }

            this.mColumnSize = columnSize;
            this.mColumn = column;

            width = (int) (mMaxTextWidth * mColumn + mLineSpacing * (mColumn - 1) + getPaddingLeft() + getPaddingRight());

            int size = MeasureSpec.getSize(widthMeasureSpec);
            width = widthMode == MeasureSpec.EXACTLY ? size : widthMode == MeasureSpec.AT_MOST ? width > size ? size : width : width;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);

            // The height is forced to EXACTLY, so super ignores the mode the parent gave.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) totalTextHeight, MeasureSpec.EXACTLY);
        } else {
            //高度为指定值
            float height = mHeightSize - getPaddingTop() - getPaddingBottom();

            // A fixed pixel height from XML is split into columns the same way as in the
            // match_parent branch.
            columnSize = (int) ((height + mLetterSpacing) / (mMaxTextHeight + mLetterSpacing));

            column = length / Math.max(columnSize, 1);
            if (length % Math.max(columnSize, 1) > 0) {
                column += 1;
            }

            this.mColumnSize = columnSize;
            this.mColumn = column;

            width = (int) (mMaxTextWidth * mColumn + mLineSpacing * (mColumn - 1) + getPaddingLeft() + getPaddingRight());

            int size = MeasureSpec.getSize(widthMeasureSpec);
            width = widthMode == MeasureSpec.EXACTLY ? size : widthMode == MeasureSpec.AT_MOST ? width > size ? size : width : width;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }

        // Both specs are EXACTLY by now, so super stores these sizes as the measured dimensions.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Places each glyph from top to bottom, centered in its cell, and moves one column left when
     * the next cell would pass the bottom padding. y holds the baseline of the last glyph: the
     * first glyph of a column sits one ascent below startY, and each later glyph sits one cell
     * plus the letter spacing lower.
     */
    @Override
    public void draw(Canvas canvas) {
        // super paints the background first, so the text lands on top of it.
        super.draw(canvas);
        if (mCharSequence == null || mCharSequence.length() <= 0) {
            return;
        }

        int height = this.getHeight();
        int length = mCharSequence.length();

        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        float startY = paddingTop;

        // This offset uses mColumnSize from the last measure, so it fits full columns; the shorter
        // last column gets its own offset below.
        if (mGravity == BOTTOM) {
            startY = height - (mColumnSize * mMaxTextHeight + mLetterSpacing * (mColumnSize - 1));
        } else if (mGravity == CENTER) {
            startY = (height - (mColumnSize * mMaxTextHeight + mLetterSpacing * (mColumnSize - 1))) / 2;
        }

        // The first column sits against the right padding edge.
        float startX = (float) this.getWidth() - this.getPaddingRight() - mMaxTextWidth;

        int baseLine = getBaseLine();
        float x;
        float y = startY;
        float nextX = startX;
        int newColumnIndex = 1;

        for (int i = 0; i < length; i++) {

            String content = String.valueOf(mCharSequence.charAt(i));
            float contentWidth = getTextWidth(content);
            // A narrower glyph is centered within the width of the widest glyph.
            float offsetX = (mMaxTextWidth - contentWidth) / 2;

            // If the cell after this one cannot fit above the bottom padding and this column is
            // already at the left padding, the rest of the text has no room, so a vertical
            // ellipsis takes this slot and drawing stops.
            if ((height - paddingBottom - (y + mMaxTextHeight + mLetterSpacing)) < mMaxTextHeight
                    && nextX - offsetX <= getPaddingLeft()) {

                if (y != startY) {
                    y += mLetterSpacing;
                    y += mMaxTextHeight;
                } else {
                    y += baseLine;
                }

                mPaint.setColor(mTextColor);
                canvas.drawText("⋮", nextX + mMaxTextWidth / 2 - 2, y, mPaint);
                break;
            } else {

                // When the next cell would cross the bottom padding, x moves left by the cell
                // width plus the line spacing and y restarts at startY.
                if (y + mMaxTextHeight + mLetterSpacing > height - paddingBottom) {
                    newColumnIndex += 1;
                    nextX -= mMaxTextWidth + mLineSpacing;
                    // On entering the last measured column, surplus is the number of characters
                    // left. For example, 9 characters at 4 per column reach the third column at i
                    // = 8, so surplus is 1 and gravity is applied to that single character.
                    if (newColumnIndex == mColumn) {
                        int surplus = length - i;

                        // the remaining characters get their own start position
                        if (mGravity == BOTTOM) {
                            startY = height - (surplus * mMaxTextHeight + (surplus - 1) * mLetterSpacing);
                        } else if (mGravity == CENTER) {
                            startY = (height - (surplus * mMaxTextHeight + (surplus - 1) * mLetterSpacing)) / 2;
                        }

                    }
                    // Resetting y makes the branch below treat this glyph as the first of its
                    // column.
                    y = startY;
                }

                if (y != startY) {
                    y += mLetterSpacing;
                    y += mMaxTextHeight;
                } else {
                    y += baseLine;
                }
            }

            x = nextX + offsetX;

            // A key that is present with a null value falls back to the default color. The color
            // is set on every pass because the paint still holds the previous glyph's color.
            if (mHashMap.containsKey(i)) {
                Integer color = mHashMap.get(i);
                if (color != null) {
                    mPaint.setColor(color);
                } else {
                    mPaint.setColor(mTextColor);
                }
            } else {
                mPaint.setColor(mTextColor);
            }

            canvas.drawText(content, x, y, mPaint);
        }
    }

    /**
     * 计算每个字占用的最大宽度和高度
     */
    private void measureText() {
        // Width is reset because the loop below builds it as a running maximum.
        mMaxTextWidth = 0;
        if (mCharSequence == null || mCharSequence.length() <= 0) {
            return;
        }
        // The text size must be on the paint before font metrics and widths are read, since both
        // depend on it.
        mPaint.setTextSize(mTextSize);
        mMaxTextHeight = getTextHeight();
        for (int i = 0; i < mCharSequence.length(); i++) {
            String content = String.valueOf(mCharSequence.charAt(i));
            mMaxTextWidth = Math.max(mMaxTextWidth, getTextWidth(content));
        }
    }

    /**
     * 获取baseLine基线在控件的位置
     */
    private int getBaseLine() {
        // Ascent is negative above the baseline, so negating it gives the distance from a cell's
        // top to its baseline; an ascent of -15 gives 15.
        return -mPaint.getFontMetricsInt().ascent;
    }

    /**
     * 计算文字的宽度
     */
    private float getTextWidth(String text) {
        return mPaint.measureText(text);
    }

    /**
     * 计算文字的高度
     */
    private float getTextHeight() {
        Paint.FontMetricsInt fm = mPaint.getFontMetricsInt();
        // Descent minus ascent; for example, ascent -15 and descent 4 give a cell height of 19.
        return fm.descent - fm.ascent;
    }

    private float sp2px(float spValue) {
        // The sp unit includes the user's font scale on top of the screen density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spValue, getResources().getDisplayMetrics());
    }

    /**
     * 将dp转换为px
     *
     * @param dpVal dp
     * @return px
     */
    protected float dp2px(float dpVal) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getResources().getDisplayMetrics());
    }

    //Methods Start=====================================================================================

    /**
     * Sets text.
     *
     * @param text the text
     * @return this view
     */
    public MyVerticalTextView setText(CharSequence text) {
        // New text changes the cell and column sizes, so requestLayout clears isMeasure and the
        // next measure recomputes them.
        mCharSequence = text;
        requestLayout();
        return this;
    }

    /**
     * Sets text.
     *
     * @param text the text
     * @return this view
     */
    public MyVerticalTextView setText(@StringRes int text) {
        // The resource id is resolved to a string, then passed to the CharSequence overload.
        return setText(getResources().getString(text));
    }

    /**
     * Sets text.
     *
     * @param text the text
     * @return this view
     */
    public MyVerticalTextView setTextInt(int text) {
        // setText(int) takes a string resource id, so this differently named method shows the
        // number itself.
        return setText(String.valueOf(text));
    }

    /**
     * Sets text.
     *
     * @param text the text
     * @return this view
     */
    public MyVerticalTextView setText(float text) {
        return setText(String.valueOf(text));
    }

    /**
     * Sets text.
     *
     * @param text the text
     * @return this view
     */
    public MyVerticalTextView setText(double text) {
        return setText(String.valueOf(text));
    }

    /**
     * Sets text.
     *
     * @param text the text
     * @return this view
     */
    public MyVerticalTextView setText(boolean text) {
        return setText(String.valueOf(text));
    }

    /**
     * Sets text.
     *
     * @param text the text
     * @return this view
     */
    public MyVerticalTextView setText(long text) {
        return setText(String.valueOf(text));
    }

    /**
     * Sets text.
     *
     * @param text the text
     * @return this view
     */
    public MyVerticalTextView setText(char text) {
        return setText(String.valueOf(text));
    }

    /**
     * Sets text.
     *
     * @param text the text
     * @return this view
     */
    public MyVerticalTextView setText(short text) {
        return setText(String.valueOf(text));
    }

    /**
     * Sets text size.
     *
     * @param textSize the text size
     * @return this view
     */
    public MyVerticalTextView setTextSize(float textSize) {
        // The value is given in sp and stored in pixels.
        mTextSize = sp2px(textSize);
        requestLayout();//重新测量大小
        return this;
    }

    /**
     * Sets text color.
     *
     * @param color the color
     * @return this view
     */
    public MyVerticalTextView setTextColorInt(@ColorInt int color) {
        mTextColor = color;
        // The color affects only drawing, so a redraw is enough.
        invalidate();
        return this;
    }

    /**
     * Sets text color.
     *
     * @param color the color
     * @return this view
     */
    public MyVerticalTextView setTextColor(@ColorRes int color) {
        return setTextColorInt(ContextCompat.getColor(getContext(), color));
    }

    /**
     * Sets text color.
     *
     * @param color the color
     * @return this view
     */
    public MyVerticalTextView setTextColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        return setTextColorInt(Color.parseColor(color));
    }

    /**
     * Sets gravity.
     *
     * @param gravity the gravity
     * @return this view
     */
    public MyVerticalTextView setGravity(@Gravity int gravity) {
        // Gravity only moves glyphs within the measured size, so invalidate is enough.
        mGravity = gravity;
        invalidate();
        return this;
    }

    /**
     * Sets line spacing.
     *
     * @param lineSpacing the line spacing
     * @return this view
     */
    public MyVerticalTextView setLineSpacing(int lineSpacing) {
        // The value is in pixels; it changes the width, so a new measure is requested.
        mLineSpacing = lineSpacing;
        requestLayout();
        return this;
    }

    /**
     * Sets line spacing.
     *
     * @param lineSpacing the line spacing
     * @return this view
     */
    public MyVerticalTextView setLineSpacing(float lineSpacing) {
        // The dp value is converted to pixels and truncated, so 2.5dp at density 3 gives 7.5,
        // stored as 7.
        return setLineSpacing((int) dp2px(lineSpacing));
    }

    /**
     * Sets letter spacing.
     *
     * @param letterSpacing the letter spacing
     * @return this view
     */
    public MyVerticalTextView setLetterSpacing(int letterSpacing) {
        // The value is in pixels; it changes how many characters fit in a column, so a new measure
        // is requested.
        mLetterSpacing = letterSpacing;
        requestLayout();
        return this;
    }

    /**
     * Sets letter spacing.
     *
     * @param letterSpacing the letter spacing
     * @return this view
     */
    public MyVerticalTextView setLetterSpacing(float letterSpacing) {
        return setLetterSpacing((int) dp2px(letterSpacing));
    }

    /**
     * Sets other color.
     *
     * @param color     the color
     * @param positions the positions
     * @return this view
     */
    public MyVerticalTextView setOtherColorInt(@ColorInt final int color, final List<Integer> positions) {
        // Replaces all earlier overrides; a null or empty list only clears them and returns before
        // invalidate. Each listed index gets the same color, duplicates collapse into one entry,
        // and an index outside the text matches no character.
        mHashMap.clear();
        if (positions == null || positions.size() <= 0) {
            return this;
        }
        Iterator<Integer> iterator = positions.iterator();
        while (iterator.hasNext()) {
            Integer next = iterator.next();
            mHashMap.put(next, color);
        }
        invalidate();
        return this;
    }

    /**
     * Sets other color.
     *
     * @param color     the color
     * @param positions the positions
     * @return this view
     */
    public MyVerticalTextView setOtherColor(@ColorRes int color, final List<Integer> positions) {
        return setOtherColorInt(ContextCompat.getColor(getContext(), color), positions);
    }

    /**
     * Sets other color.
     *
     * @param color     the color
     * @param positions the positions
     * @return this view
     */
    public MyVerticalTextView setOtherColor(String color, final List<Integer> positions) {
        return setOtherColorInt(Color.parseColor(color), positions);
    }

    //Methods End=====================================================================================
}
