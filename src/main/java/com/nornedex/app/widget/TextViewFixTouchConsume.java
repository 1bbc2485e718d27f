/*
 * Lets a text view with clickable spans consume a touch only when it lands on a link. onTouchEvent
 * clears linkHit, lets TextView hand the event to the movement method, and when that method is
 * LocalLinkMovementMethod returns whether the method set linkHit. With any other movement method,
 * TextView's own result is returned. Returning false leaves the touch to the parent.
 */
package com.nornedex.app.widget;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView with clickable spans that takes a touch only when it lands on a link, so a tap on plain
 * text still reaches the list row underneath. Use with LocalLinkMovementMethod.
 */
public class TextViewFixTouchConsume extends AppCompatTextView {
    private boolean linkHit;

    public TextViewFixTouchConsume(Context context) {
        super(context);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        linkHit = false;
        boolean handled = super.onTouchEvent(event);
        return getMovementMethod() instanceof LocalLinkMovementMethod ? linkHit : handled;
    }

    @Override
    public boolean hasFocusable() {
        return false;
    }

    /** Link movement that reports whether the touch hit a link. */
    public static class LocalLinkMovementMethod extends LinkMovementMethod {
        private static LocalLinkMovementMethod instance;

        public static LocalLinkMovementMethod getInstance() {
            if (instance == null) instance = new LocalLinkMovementMethod();
            return instance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            // Moves and other actions get the normal link handling.
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
                return super.onTouchEvent(widget, buffer, event);
            }
            // Converts the touch into layout coordinates by removing the total padding and adding
            // the scroll offset.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
            // No link at this character: linkHit stays false, so the view does not consume the
            // touch.
            if (links.length == 0) return false;
            // DOWN is taken without clicking so that the rest of the gesture comes here; only UP
            // fires the first link found under the touch.
            if (action == MotionEvent.ACTION_UP) links[0].onClick(widget);
            if (widget instanceof TextViewFixTouchConsume) ((TextViewFixTouchConsume) widget).linkHit = true;
            return true;
        }
    }
}
