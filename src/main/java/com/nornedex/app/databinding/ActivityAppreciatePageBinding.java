/*
 * Binds the activity_appreciate_page layout to typed fields. inflate builds the view tree and
 * passes it to bind, which finds two ImageViews, a FrameLayout and a VerticalViewPager by id, in
 * that order, and stores them with the FrameLayout root. The first id without a view stops the
 * search and is named in a thrown NullPointerException, so an instance always holds all four
 * views.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.widget.VerticalViewPager;

public final class ActivityAppreciatePageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView ivGoBack;

    @NonNull
    public final ImageView ivGoSendDynamics;

    @NonNull
    public final FrameLayout layoutContainer;

    /**
     * VerticalViewPager is the app's own class from com.nornedex.app.widget, kept at that type so
     * callers need no cast.
     */
    @NonNull
    public final VerticalViewPager verticalViewPage;

    private ActivityAppreciatePageBinding(@NonNull FrameLayout root, @NonNull ImageView ivGoBack,
            @NonNull ImageView ivGoSendDynamics, @NonNull FrameLayout layoutContainer,
            @NonNull VerticalViewPager verticalViewPage) {
        this.root = root;
        this.ivGoBack = ivGoBack;
        this.ivGoSendDynamics = ivGoSendDynamics;
        this.layoutContainer = layoutContainer;
        this.verticalViewPage = verticalViewPage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityAppreciatePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppreciatePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent but passing false lets the root take layout params from parent; the
        // addView below attaches it only when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_appreciate_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppreciatePageBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still set to the failing id, which the
        // error message then names.
        missingId: {
            id = R.id.iv_go_back;
            ImageView ivGoBack = rootView.findViewById(id);
            if (ivGoBack == null) {
                break missingId;
            }

            id = R.id.iv_go_send_dynamics;
            ImageView ivGoSendDynamics = rootView.findViewById(id);
            if (ivGoSendDynamics == null) {
                break missingId;
            }

            id = R.id.layout_container;
            FrameLayout layoutContainer = rootView.findViewById(id);
            if (layoutContainer == null) {
                break missingId;
            }

            // Last lookup. If only this view is missing, the exception names vertical_view_page
            // after the three earlier views were already found.
            id = R.id.vertical_view_page;
            VerticalViewPager verticalViewPage = rootView.findViewById(id);
            if (verticalViewPage == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout; any other root class throws
            // ClassCastException here.
            return new ActivityAppreciatePageBinding((FrameLayout) rootView, ivGoBack,
                    ivGoSendDynamics, layoutContainer, verticalViewPage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
