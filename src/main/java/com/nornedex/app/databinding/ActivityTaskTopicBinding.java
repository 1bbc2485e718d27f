/*
 * Binds a RecyclerView and a title bar from activity_task_topic to final fields under a
 * LinearLayout root. inflate creates the tree, can attach it to a parent, and calls bind. bind
 * checks m_recycler and then titlebar, and either builds the holder or throws, naming the first id
 * that is absent.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityTaskTopicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView mRecycler;

    /**
     * Read from R.id.titlebar in lower case. This is a different id from the R.id.titleBar that
     * the other bindings in this package read, so this layout must use this exact spelling.
     */
    @NonNull
    public final CommonTitleBar titlebar;

    private ActivityTaskTopicBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mRecycler,
            @NonNull CommonTitleBar titlebar) {
        this.rootView = rootView;
        this.mRecycler = mRecycler;
        this.titlebar = titlebar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaskTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the layout's own root is returned; any attach then
        // happens by hand with a non-null parent.
        View root = inflater.inflate(R.layout.activity_task_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaskTopicBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id, which ends in the exception below.
        int id;
        missingId: {
            // Checked before titlebar, so when both are missing, the message names m_recycler.
            id = R.id.m_recycler;
            RecyclerView mRecycler = rootView.findViewById(id);
            if (mRecycler == null) {
                break missingId;
            }

            id = R.id.titlebar;
            CommonTitleBar titlebar = rootView.findViewById(id);
            if (titlebar == null) {
                break missingId;
            }

            // The root cast comes after both lookups succeed, and fails with ClassCastException if
            // the root is not a LinearLayout.
            return new ActivityTaskTopicBinding((LinearLayout) rootView, mRecycler, titlebar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
