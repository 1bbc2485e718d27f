/*
 * Binds the withdrawal rules layout, R.layout.activity_withdrawal_rules, to its NestedScrollView
 * root and one title bar. bind makes a single lookup and throws a NullPointerException naming the
 * id when the title bar is missing.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityWithdrawalRulesBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootScrollView;

    @NonNull
    public final CommonTitleBar titleBar;

    private ActivityWithdrawalRulesBinding(@NonNull NestedScrollView rootScrollView,
                                           @NonNull CommonTitleBar titleBar) {
        // The root is kept as a NestedScrollView, so getRoot() returns that type directly and
        // callers need no cast.
        this.rootScrollView = rootScrollView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootScrollView;
    }

    @NonNull
    public static ActivityWithdrawalRulesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawalRulesBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent,
                                                                   boolean attachToParent) {
        // attachToRoot false returns the scroll view itself, which bind needs, while a non-null
        // parent still supplies the layout params.
        View view = inflater.inflate(R.layout.activity_withdrawal_rules, parent, false);
        // Attaching requires a non-null parent, because addView is called on it without a check.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityWithdrawalRulesBinding bind(@NonNull View view) {
        int resId = R.id.titlebar;
        CommonTitleBar titleBar = view.findViewById(resId);
        // With only one lookup the failure branch is written inline, and resId here is always
        // R.id.titlebar.
        if (titleBar == null) {
            String missingId = view.getResources().getResourceName(resId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's top view to be a NestedScrollView. Any other root type
        // throws ClassCastException, even when the title bar was found.
        return new ActivityWithdrawalRulesBinding((NestedScrollView) view, titleBar);
    }
}
