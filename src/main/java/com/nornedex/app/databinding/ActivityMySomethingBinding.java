/*
 * Binds the activity_my_something layout, a LinearLayout holding a FrameLayout and a title bar, to
 * two typed fields. inflate builds the tree and calls bind. bind finds both views or throws with
 * the first missing id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * This class implements {@link ViewBinding} for the layout file
 * {@code activity_my_something.xml}.
 */
public final class ActivityMySomethingBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from the id container; a FrameLayout that callers can fill with other content.
     */
    @NonNull
    public final FrameLayout container;

    /**
     * Bound from title_bar, with an underscore.
     */
    @NonNull
    public final CommonTitleBar titleBar;

    private ActivityMySomethingBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout container, @NonNull CommonTitleBar titleBar) {
        this.rootView = rootView;
        this.container = container;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMySomethingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMySomethingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the root itself; parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.activity_my_something, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMySomethingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A null lookup breaks out here, so the throw below runs only on failure. container is
        // checked before title_bar and wins the report when both are missing.
        missingId: {
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.title_bar;
            CommonTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; any other root class throws ClassCastException.
            return new ActivityMySomethingBinding((LinearLayout) rootView, container, titleBar);
        }
        // id names the lookup that failed, resolved to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
