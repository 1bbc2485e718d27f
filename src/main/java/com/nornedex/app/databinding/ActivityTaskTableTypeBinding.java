/*
 * Holds the views of the activity_task_table_type layout under a LinearLayout root: a search
 * ImageView, a ViewPager2, a TabLayout and a title bar. inflate creates the tree, can attach it to
 * a parent, and passes it to bind. bind looks each id up in a fixed order and builds the holder
 * only when all four are present; otherwise it throws with the first missing id's name. Nothing
 * here links the tabs to the pager or sets an adapter.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.google.android.material.tabs.TabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityTaskTableTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTaskSearch;

    @NonNull
    public final ViewPager2 mViewpager;

    @NonNull
    public final TabLayout tableTaskType;

    @NonNull
    public final CommonTitleBar titleBar;

    private ActivityTaskTableTypeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivTaskSearch, @NonNull ViewPager2 mViewpager,
            @NonNull TabLayout tableTaskType, @NonNull CommonTitleBar titleBar) {
        this.rootView = rootView;
        this.ivTaskSearch = ivTaskSearch;
        this.mViewpager = mViewpager;
        this.tableTaskType = tableTaskType;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaskTableTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskTableTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, comes back for bind. When
        // attaching is requested, the add below needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_task_table_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaskTableTypeBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id, which ends in the exception below.
        int id;
        missingId: {
            // iv_task_search is checked first, so if it and later ids are missing, only
            // iv_task_search is reported.
            id = R.id.iv_task_search;
            ImageView ivTaskSearch = rootView.findViewById(id);
            if (ivTaskSearch == null) {
                break missingId;
            }

            id = R.id.m_viewpager;
            ViewPager2 mViewpager = rootView.findViewById(id);
            if (mViewpager == null) {
                break missingId;
            }

            id = R.id.table_task_type;
            TabLayout tableTaskType = rootView.findViewById(id);
            if (tableTaskType == null) {
                break missingId;
            }

            // Uses R.id.titleBar, the same id name ActivityTaskCreateNewBinding reads. Both
            // lookups therefore use one id constant.
            id = R.id.titleBar;
            CommonTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The LinearLayout cast is applied only after every lookup passed. A different root
            // class throws ClassCastException rather than the missing-view error.
            return new ActivityTaskTableTypeBinding((LinearLayout) rootView, ivTaskSearch,
                    mViewpager, tableTaskType, titleBar);
        }
        // Reached only through a break. The message carries the full resource name of the id that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
