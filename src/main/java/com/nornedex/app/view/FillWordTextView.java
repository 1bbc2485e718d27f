/*
 * An EditText with no background that tracks paragraphs as ranges of layout lines. After each text
 * change it rebuilds the WordBean list on a later frame: consecutive non-blank lines are grouped
 * until a line that ends in a newline, or the last line. On each finger lift it maps the touch
 * point to a character offset and a line, and logs whether that line starts a paragraph and lies
 * inside a stored range. Every touch event is consumed here.
 */
package com.nornedex.app.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.nornedex.app.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class FillWordTextView extends AppCompatEditText implements TextWatcher {
    private final static String TAG = "FillWordTextView";

    /**
     * Holds paragraph ranges as inclusive layout line indices; updateParagraphs rebuilds it.
     */
    private List<WordBean> wordBeans = new ArrayList<>();

    public FillWordTextView(@NonNull Context context) {
        this(context, null);
    }

    public FillWordTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FillWordTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackground(null);
        addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Posted rather than run directly, so the paragraphs are computed after the layout has
        // been updated for the new text.
        post(() -> updateParagraphs());
    }

    private String getLineText(int line) {
        // CR and LF are removed, so a line that holds only a line break becomes empty and counts
        // as blank.
        String content = getText().toString().substring(getLayout().getLineStart(line), getLayout().getLineEnd(line));
        LogUtils.log(TAG, "getLineText : " + content);
        content = content.replaceAll("\r", "").replaceAll("\n", "");
        return content;
    }

    private boolean isLineEndParagraph(int line) {
        boolean isNewParagraph = false;
        String content = getText().toString();
        // A line ends a paragraph when the character just before its end offset is a newline; a
        // line ending at offset 0 never does.
        int lineEnd = getLayout().getLineEnd(line);
        if (lineEnd > 0) {
            content = content.substring(lineEnd - 1, lineEnd);
            LogUtils.log(TAG, "getLineText content : " + content);
            if (TextUtils.equals(content, "\n")) {
                isNewParagraph = true;
            }
        }
        return isNewParagraph;
    }

    // 判断行是否是段落开始
    private boolean isParagraphStart(int line) {
        boolean isNewParagraph = false;
        String content = getText().toString();
        int lineStart = getLayout().getLineStart(line);

        if (line > 0) {
            content = content.substring(lineStart - 1, lineStart);
            LogUtils.log(TAG, "getLineText content : " + content);
            if (TextUtils.equals(content, "\n")) {
                isNewParagraph = true;
            }
        } else {
            isNewParagraph = true;
        }

        return isNewParagraph;
    }

    public void setTimeMillis(long time) {

    }

    private boolean isLineInParagraph(int line) {
        boolean isInParagraph = false;
        for (int i = 0; i < wordBeans.size(); i++) {
            WordBean wordBean = wordBeans.get(i);
            if (wordBean.startLine <= line && line <= wordBean.endLine) {
                isInParagraph = true;
                break;
            }
        }
        return isInParagraph;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

    private void scrollToLine(int line) {
        scrollTo(0, getLayout().getLineTop(line));
    }

    // 将触摸点x转换为内容坐标
    private int convertX(float x) {
        // Clamps x into the content area, then adds the horizontal scroll. With a left padding of
        // 20, a touch at x=10 maps to 0 plus scrollX.
        x = Math.max(0, x - getTotalPaddingLeft());
        x = Math.min(getWidth() - getTotalPaddingRight() - 1, x);
        x = x + getScrollX();
        return (int) x;
    }

    // 触摸点y所在的行
    private int getLineForY(float y) {
        // Same clamping for y, plus the vertical scroll, so getLineForVertical receives a content
        // coordinate.
        float top = Math.max(0, y - getTotalPaddingTop());
        top = Math.min(getHeight() - getTotalPaddingBottom() - 1, top);
        top = top + getScrollY();
        return getLayout().getLineForVertical((int) top);
    }

    class WordBean {
        public boolean isWriteTime = false;
        public int startLine = -1;
        public int endLine = -1;

        @Override
        public String toString() {
            return "WordBean{" +
                    "isWriteTime=" + isWriteTime +
                    ", startLine=" + startLine +
                    ", endLine=" + endLine +
                    '}';
        }
    }

    private void updateParagraphs() {
        // Before the first layout getLayout returns null, and the list is left as it was.
        if (getLayout() != null) {
            wordBeans.clear();
            WordBean wordBean = null;
            int lineCount = getLayout().getLineCount();
            boolean createNewBean = true;
            for (int i = 0; i < lineCount; i++) {
                if (!TextUtils.isEmpty(getLineText(i))) {
                    if (createNewBean) {
                        createNewBean = false;
                        wordBean = new WordBean();
                        wordBean.startLine = i;
                    }
                    boolean isNextLineNewParagraph = isLineEndParagraph(i);
                    LogUtils.log(TAG, "isNextLineNewParagraph : " + i + " , isNextLineNewParagraph : " + isNextLineNewParagraph);

                    // The last line closes the open range even without a trailing newline.
                    if (isNextLineNewParagraph || i == lineCount - 1) {
                        wordBean.endLine = i;
                        wordBeans.add(wordBean);
                        createNewBean = true;
                    }
                }

            }
            LogUtils.log(TAG, "setText : " + wordBeans);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            int offset = getOffsetForPosition(event.getX(), event.getY());
            CharSequence text = getText();
            if (text == null || text.length() == 0) {
                return true;
            }
            // The offset equals the text length when the touch lies past the last character;
            // stepping back keeps charAt in range.
            if (offset == text.length()) {
                offset--;
            }
            String content = String.valueOf(text.charAt(offset));
            x = convertX(x);
            LogUtils.log(TAG, "x : " + x + " , y : " + getLineForY(y) + " , position : " + offset + " , content : " + content + " , char : " + text.charAt(offset));
            getLineText(getLineForY(y));
            LogUtils.log(TAG, "isNewParagraph : " + isParagraphStart(getLineForY(y)) + " , isNeedShowTime : " + isLineInParagraph(getLineForY(y)));
        }
        // Returning true without calling super means the base class never handles touches, so
        // tapping does not move the cursor.
        return true;
    }
}
