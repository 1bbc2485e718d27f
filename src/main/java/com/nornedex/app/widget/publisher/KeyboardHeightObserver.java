/*
 * Watches the activity's decor view on every global layout pass and compares the visible display
 * frame's height with the last recorded height. A shrink of more than 200 pixels is reported to
 * the listener as the keyboard shown, and a growth of more than 200 as hidden. The listener can be
 * set at any time after construction; until then heights are still tracked but nothing is
 * reported.
 */
package com.nornedex.app.widget.publisher;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightObserver {
    private final View decorView;
    /**
     * Last recorded visible-frame height; 0 means no layout pass has been seen yet.
     */
    int previousHeight;
    private KeyboardHeightListener keyboardListener;

    public KeyboardHeightObserver(Activity activity) {
        decorView = activity.getWindow().getDecorView();

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int displayHeight = rect.height();

                if (previousHeight != 0) {
                    if (previousHeight == displayHeight) {
                        return;
                    }
                    int height = previousHeight - displayHeight;
                    // Example: 1900 before and 1100 now gives 800, which is reported as shown and
                    // stored. A drop of 150 is ignored and previousHeight is kept, so a second 150
                    // drop measures 300 against 1900 and is reported.
                    if (height > 200) {
                        if (keyboardListener != null) {
                            keyboardListener.onKeyboardShown(previousHeight - displayHeight);
                        }
                        previousHeight = displayHeight;
                    } else {
                        int heightGained = displayHeight - previousHeight;
                        if (heightGained > 200) {
                            if (keyboardListener != null) {
                                keyboardListener.onKeyboardHidden(displayHeight - previousHeight);
                            }
                            previousHeight = displayHeight;
                        }
                    }
                } else {
                    // The first pass only records a baseline, so no event fires for the initial
                    // layout.
                    previousHeight = displayHeight;
                }
            }
        });
    }

    private void assignKeyboardListener(KeyboardHeightListener listener) {
        this.keyboardListener = listener;
    }

    public void setKeyboardListener(KeyboardHeightListener listener) {
        assignKeyboardListener(listener);
    }

    public interface KeyboardHeightListener {
        void onKeyboardHidden(int height);

        void onKeyboardShown(int height);
    }
}
