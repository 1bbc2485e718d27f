/*
 * Wraps the views of the popup_upcoming_song layout in typed final fields so callers skip repeated
 * lookups. Both inflate overloads build the tree and pass its root to bind, which finds each
 * required child by ID and calls the private constructor. bind can also be called directly on a
 * tree that was inflated elsewhere. Each field is set once, so the binding stays tied to the views
 * it was built with.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundButton;
import com.torrilor.roundview.RoundLinearLayout;
import com.torrilor.roundview.RoundTextView;

public final class PopupUpcomingSongBinding implements ViewBinding {
    @NonNull
    private final RoundLinearLayout root;

    @NonNull
    public final LinearLayout layoutOpera;

    @NonNull
    public final RoundTextView rtvCountdown;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final RoundButton tvSure;

    private PopupUpcomingSongBinding(@NonNull RoundLinearLayout root, @NonNull LinearLayout layoutOpera,
            @NonNull RoundTextView rtvCountdown, @NonNull TextView tvContent, @NonNull RoundButton tvSure) {
        this.root = root;
        this.layoutOpera = layoutOpera;
        this.rtvCountdown = rtvCountdown;
        this.tvContent = tvContent;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopupUpcomingSongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupUpcomingSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so it can supply layout parameters, and attaching is done by
        // hand below. If attachToParent is true but parent is null, parent.addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.popup_upcoming_song, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupUpcomingSongBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID to id before the search, so breaking out of this labeled block
        // leaves id naming the first view that was not found. For example, if tv_content is
        // absent, id holds R.id.tv_content.
        missingId: {
            id = R.id.layout_opera;
            LinearLayout layoutOpera = (LinearLayout) rootView.findViewById(id);
            if (layoutOpera == null) {
                break missingId;
            }

            id = R.id.rtv_countdown;
            RoundTextView rtvCountdown = (RoundTextView) rootView.findViewById(id);
            if (rtvCountdown == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            RoundButton tvSure = (RoundButton) rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            // The root is cast as well, so a layout whose top element is not a RoundLinearLayout
            // fails here with a ClassCastException rather than the missing-ID error.
            return new PopupUpcomingSongBinding((RoundLinearLayout) rootView, layoutOpera, rtvCountdown, tvContent,
                    tvSure);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
