/*
 * Binds the popup_voice_room_more layout, whose root is a GridLayout, to one image view, one
 * LinearLayout and six text views. inflate builds the tree and passes it to bind. bind looks up
 * the eight children in a fixed order and returns a binding only when every one of them is found;
 * otherwise it throws, naming the first absent ID. Callers can also pass bind a tree they inflated
 * themselves.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class PopupVoiceRoomMoreBinding implements ViewBinding {
    @NonNull
    private final GridLayout root;

    @NonNull
    public final ImageView ivGiftEffect;

    @NonNull
    public final LinearLayout layoutGiftEffect;

    @NonNull
    public final TextView tvGiftEffect;

    @NonNull
    public final TextView tvReport;

    @NonNull
    public final TextView tvRoomDismiss;

    @NonNull
    public final TextView tvRoomToTop;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvShutdown;

    private PopupVoiceRoomMoreBinding(@NonNull GridLayout root, @NonNull ImageView ivGiftEffect,
            @NonNull LinearLayout layoutGiftEffect, @NonNull TextView tvGiftEffect, @NonNull TextView tvReport,
            @NonNull TextView tvRoomDismiss, @NonNull TextView tvRoomToTop, @NonNull TextView tvShare,
            @NonNull TextView tvShutdown) {
        this.root = root;
        this.ivGiftEffect = ivGiftEffect;
        this.layoutGiftEffect = layoutGiftEffect;
        this.tvGiftEffect = tvGiftEffect;
        this.tvReport = tvReport;
        this.tvRoomDismiss = tvRoomDismiss;
        this.tvRoomToTop = tvRoomToTop;
        this.tvShare = tvShare;
        this.tvShutdown = tvShutdown;
    }

    @Override
    @NonNull
    public GridLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopupVoiceRoomMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupVoiceRoomMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false stops the inflater from attaching while still using the parent's layout
        // parameters. Attaching is done separately and needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.popup_voice_room_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupVoiceRoomMoreBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id holding that lookup's ID, so only the
        // first missing view is named. For example, a layout missing both tv_report and
        // tv_shutdown reports tv_report.
        missingId: {
            id = R.id.iv_gift_effect;
            ImageView ivGiftEffect = (ImageView) rootView.findViewById(id);
            if (ivGiftEffect == null) {
                break missingId;
            }

            id = R.id.layout_gift_effect;
            LinearLayout layoutGiftEffect = (LinearLayout) rootView.findViewById(id);
            if (layoutGiftEffect == null) {
                break missingId;
            }

            id = R.id.tv_gift_effect;
            TextView tvGiftEffect = (TextView) rootView.findViewById(id);
            if (tvGiftEffect == null) {
                break missingId;
            }

            id = R.id.tv_report;
            TextView tvReport = (TextView) rootView.findViewById(id);
            if (tvReport == null) {
                break missingId;
            }

            id = R.id.tv_room_dismiss;
            TextView tvRoomDismiss = (TextView) rootView.findViewById(id);
            if (tvRoomDismiss == null) {
                break missingId;
            }

            id = R.id.tv_room_to_top;
            TextView tvRoomToTop = (TextView) rootView.findViewById(id);
            if (tvRoomToTop == null) {
                break missingId;
            }

            // findViewById searches the whole subtree, so if several views share this ID, one of
            // them is returned.
            id = R.id.tv_share;
            TextView tvShare = (TextView) rootView.findViewById(id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_shutdown;
            TextView tvShutdown = (TextView) rootView.findViewById(id);
            if (tvShutdown == null) {
                break missingId;
            }

            // Reached only after all eight children were found. The root must be a GridLayout, or
            // the cast throws a ClassCastException.
            return new PopupVoiceRoomMoreBinding((GridLayout) rootView, ivGiftEffect, layoutGiftEffect, tvGiftEffect,
                    tvReport, tvRoomDismiss, tvRoomToTop, tvShare, tvShutdown);
        }
        // The resource name makes the failure readable. The exception type is NullPointerException
        // even though the cause is a layout that lacks a required view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
