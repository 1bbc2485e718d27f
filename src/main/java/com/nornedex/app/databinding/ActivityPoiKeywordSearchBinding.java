/*
 * Binds the activity_poi_keyword_search layout: a LinearLayout root with a RecyclerView, an
 * EditText and a CommonTitleBar. inflate builds the tree and calls bind, which finds the three
 * views in the order recyclerView, search_box, titleBar, casts each one, and throws a
 * NullPointerException naming the first absent id. On success the private constructor stores them
 * in public final fields.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class ActivityPoiKeywordSearchBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * The androidx RecyclerView found under R.id.recyclerView; a subclass declared in the layout
     * also passes the cast.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.EditText searchBox;
    /**
     * CommonTitleBar from R.id.titleBar; the layout must declare this class or a subclass, or bind
     * throws ClassCastException.
     */
    @NonNull
    public final com.wuhenzhizao.titlebar.widget.CommonTitleBar titleBar;

    private ActivityPoiKeywordSearchBinding(@NonNull android.widget.LinearLayout root,
                                            @NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
                                            @NonNull android.widget.EditText searchBox,
                                            @NonNull com.wuhenzhizao.titlebar.widget.CommonTitleBar titleBar) {
        this.rootView = root;
        this.recyclerView = recyclerView;
        this.searchBox = searchBox;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPoiKeywordSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because addView is then called on
     * it.
     */
    @NonNull
    public static ActivityPoiKeywordSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Inflates unattached so root is the layout's own top view, the one bind must search;
        // parent only shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_poi_keyword_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPoiKeywordSearchBinding bind(@NonNull View rootView) {
        // Each missing child leaves the block with its id set for the error message
        int id;
        missingId:
        {
            // If recyclerView and search_box are both absent, the break happens here and the
            // message names only R.id.recyclerView.
            id = R.id.recyclerView;
            View recyclerView_view = null;
            recyclerView_view = rootView.findViewById(id);
            if (recyclerView_view == null) {
                break missingId;
            }
            androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) recyclerView_view;

            id = R.id.search_box;
            View searchBox_view = null;
            searchBox_view = rootView.findViewById(id);
            if (searchBox_view == null) {
                break missingId;
            }
            android.widget.EditText searchBox = (android.widget.EditText) searchBox_view;

            id = R.id.titleBar;
            View titleBar_view = null;
            titleBar_view = rootView.findViewById(id);
            if (titleBar_view == null) {
                break missingId;
            }
            com.wuhenzhizao.titlebar.widget.CommonTitleBar titleBar = (com.wuhenzhizao.titlebar.widget.CommonTitleBar) titleBar_view;

            // The LinearLayout cast on the root comes after all lookups, so a root of the wrong
            // class shows up as ClassCastException, not as the missing-view error.
            return new ActivityPoiKeywordSearchBinding((android.widget.LinearLayout) rootView,
                    recyclerView, searchBox, titleBar);
        }
        // getResourceName gives the package:type/entry form, for example
        // com.nornedex.app:id/search_box when only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
