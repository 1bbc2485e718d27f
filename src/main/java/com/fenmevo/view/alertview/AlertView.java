/*
 * The constructor builds one system AlertDialog and keeps it, and setCancelable and show act on
 * that dialog. Destructive and other labels are merged into one action list, and each label's
 * index there is the position the listener receives. Cancel reports -1.
 */
package com.fenmevo.view.alertview;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A titled message with a cancel button and action buttons (destructive ones first), shown as a
 * system alert dialog; taps go to the {@link OnItemClickListener} with the button's position.
 */
public class AlertView {

    public enum Style {
        Alert
    }

    private final AlertDialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener listener) {
        List<String> actions = new ArrayList<>();
        if (destructive != null) {
            actions.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            actions.addAll(Arrays.asList(others));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title);
        // Up to two actions become buttons beside the message: the first as positive, the second
        // as neutral. More than two become a list, which cannot share the dialog with a message,
        // so the message moves into the title.
        if (actions.size() <= 2) {
            builder.setMessage(msg);
            if (actions.size() > 0) {
                builder.setPositiveButton(actions.get(0), (d, which) -> click(listener, 0));
            }
            if (actions.size() > 1) {
                builder.setNeutralButton(actions.get(1), (d, which) -> click(listener, 1));
            }
        } else {
            // For example, title "Sign" and msg "Choose" give the two-line title "Sign\nChoose".
            builder.setTitle(msg == null ? title : title + "\n" + msg);
            builder.setItems(actions.toArray(new String[0]), (d, which) -> click(listener, which));
        }
        if (cancel != null) {
            builder.setNegativeButton(cancel, (d, which) -> click(listener, -1));
        }
        dialog = builder.create();
    }

    /**
     * With a null listener, every button just closes the dialog.
     */
    private void click(OnItemClickListener listener, int position) {
        if (listener != null) {
            listener.onItemClick(this, position);
        }
    }

    public AlertView setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
