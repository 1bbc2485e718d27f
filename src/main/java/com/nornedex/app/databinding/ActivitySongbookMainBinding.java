/*
 * Binds the activity_songbook_main layout, whose LinearLayout root contains a bottom navigation
 * bar, a FrameLayout container and a title area with back and search icons and a title text.
 * inflate builds the layout and calls bind. bind looks up each of the six views by id and throws a
 * NullPointerException naming the first id it cannot find. On success the views sit in final
 * public fields, and getRoot returns the root.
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
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivitySongbookMainBinding implements ViewBinding {

    /**
     * Set from the view passed to bind, cast to LinearLayout. A layout with another root type
     * fails with ClassCastException instead of the missing-id exception.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView searchButton;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so only bind creates instances, and only after all six lookups have returned
     * non-null views.
     */
    private ActivitySongbookMainBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull BottomNavigationView bottomNavigation,
            @NonNull FrameLayout fragmentContainer,
            @NonNull ImageView backButton,
            @NonNull ImageView searchButton,
            @NonNull RelativeLayout titleLayout,
            @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.bottomNavigation = bottomNavigation;
        this.fragmentContainer = fragmentContainer;
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static ActivitySongbookMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the root's own layout_ attributes produce no
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySongbookMainBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot stays false so bind receives the inflated root. A requested attachment
        // happens next through addView, which throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.activity_songbook_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySongbookMainBinding bind(@NonNull View view) {
        // Carries the id currently being looked up into the exception message after a break.
        int id;
        // Leaving this block means the view with the current id was not found.
        missingId:
        {
            // Checked first, so a layout missing several views reports bottom_navigation if it is
            // among them.
            id = R.id.bottom_navigation;
            BottomNavigationView bottomNavigation = (BottomNavigationView) view.findViewById(id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = (FrameLayout) view.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // This id is shared with other layouts here, but the search covers only this view's
            // tree.
            id = R.id.iv_back;
            ImageView backButton = (ImageView) view.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView searchButton = (ImageView) view.findViewById(id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.layout_title;
            RelativeLayout titleLayout = (RelativeLayout) view.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = (TextView) view.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast happens here, after the lookups, so a root of the wrong type fails
            // with ClassCastException only once every child id has been found.
            return new ActivitySongbookMainBinding(
                    (LinearLayout) view,
                    bottomNavigation,
                    fragmentContainer,
                    backButton,
                    searchButton,
                    titleLayout,
                    titleText
            );
        }
        // The message holds the full resource name of the failing id. For example, it names
        // tv_title when that final lookup returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
