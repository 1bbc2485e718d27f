/*
 * Binds four required views of the activity_task_recommend layout to final fields under a
 * LinearLayout root: a FrameLayout container, a back ImageView, a RelativeLayout toolbar and a
 * title TextView. inflate builds the tree and can add it to a parent, then hands it to bind. bind
 * finds each id in a fixed order and either builds the holder through the private constructor or
 * throws, naming the first id it could not find.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class ActivityTaskRecommendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvTitle;

    private ActivityTaskRecommendBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout container, @NonNull ImageView ivBack,
            @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.ivBack = ivBack;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaskRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflater returns this layout's root rather than the
        // parent. Attaching is done next by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_task_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaskRecommendBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id, which ends in the exception below.
        int id;
        missingId: {
            // Checked first, so when several ids are absent, the message names container.
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast runs only after all four lookups succeed. A root that is not a
            // LinearLayout throws ClassCastException instead.
            return new ActivityTaskRecommendBinding((LinearLayout) rootView, container, ivBack,
                    toolbar, tvTitle);
        }
        // Resolves the failing int id into its resource name, so the message shows a readable id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
