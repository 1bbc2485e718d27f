/*
 * Binds the activity_songbook_comment layout by looking up twenty-one child views once and keeping
 * them, with the CoordinatorLayout root, in final fields. Both inflate overloads produce the root
 * and pass it to bind. bind can also be called on a view inflated elsewhere, as long as that view
 * contains every required id. Lookups run in a fixed order and stop at the first id that is
 * missing, so a failure reports only one absent view even when several are absent. getRoot exposes
 * the root.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivitySongbookCommentBinding implements ViewBinding {

    /**
     * Private root, reachable only through getRoot. That method's return type is
     * CoordinatorLayout, so callers get the concrete type without casting.
     */
    @NonNull
    private final CoordinatorLayout rootLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView chorusIndicator;

    @NonNull
    public final ImageView commentIndicator;

    /**
     * Typed as RoundImageView from the com.torrilor.roundview library. The iv_music_cover element
     * must be that class or a subclass, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final RoundImageView musicCover;

    @NonNull
    public final ImageView userHead;

    @NonNull
    public final FrameLayout blackGlueLayout;

    @NonNull
    public final LinearLayout chorusLayout;

    @NonNull
    public final LinearLayout commentLayout;

    @NonNull
    public final LinearLayout sendCommentLayout;

    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, and the cast in bind
     * requires the layout to use this class.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final TextView chorusText;

    @NonNull
    public final TextView chorusCountText;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final TextView commentCountText;

    /**
     * A RoundTextView found under tv_edit_comment. Its cast has the same class requirement as
     * musicCover.
     */
    @NonNull
    public final RoundTextView editCommentText;

    @NonNull
    public final TextView sendText;

    @NonNull
    public final TextView titleText;

    /**
     * A ViewPager2 found under view_pager. It is checked last in bind, so its absence is reported
     * only when every earlier id is present.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so instances come only from bind, which has already confirmed that every argument
     * is non-null.
     */
    private ActivitySongbookCommentBinding(
            @NonNull CoordinatorLayout rootLayout,
            @NonNull AppBarLayout appBar,
            @NonNull ImageView backButton,
            @NonNull ImageView chorusIndicator,
            @NonNull ImageView commentIndicator,
            @NonNull RoundImageView musicCover,
            @NonNull ImageView userHead,
            @NonNull FrameLayout blackGlueLayout,
            @NonNull LinearLayout chorusLayout,
            @NonNull LinearLayout commentLayout,
            @NonNull LinearLayout sendCommentLayout,
            @NonNull RelativeLayout titleLayout,
            @NonNull Toolbar toolbar,
            @NonNull CollapsingToolbarLayout toolbarLayout,
            @NonNull TextView chorusText,
            @NonNull TextView chorusCountText,
            @NonNull TextView commentText,
            @NonNull TextView commentCountText,
            @NonNull RoundTextView editCommentText,
            @NonNull TextView sendText,
            @NonNull TextView titleText,
            @NonNull ViewPager2 viewPager
    ) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.backButton = backButton;
        this.chorusIndicator = chorusIndicator;
        this.commentIndicator = commentIndicator;
        this.musicCover = musicCover;
        this.userHead = userHead;
        this.blackGlueLayout = blackGlueLayout;
        this.chorusLayout = chorusLayout;
        this.commentLayout = commentLayout;
        this.sendCommentLayout = sendCommentLayout;
        this.titleLayout = titleLayout;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.chorusText = chorusText;
        this.chorusCountText = chorusCountText;
        this.commentText = commentText;
        this.commentCountText = commentCountText;
        this.editCommentText = editCommentText;
        this.sendText = sendText;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivitySongbookCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root's layout_ attributes are not
        // turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySongbookCommentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is fixed at false so bind gets the layout root rather than the parent.
        // Attaching is done separately by addView.
        View root = inflater.inflate(R.layout.activity_songbook_comment, parent, false);
        // A true flag with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySongbookCommentBinding bind(@NonNull View view) {
        // Updated before each lookup, so at a break it holds exactly the id that was not found.
        int id;
        // Leaving this block means the view with the current id was not found.
        missingId:
        {
            // This ordering decides which id the exception names when several are missing.
            id = R.id.app_bar;
            AppBarLayout appBar = (AppBarLayout) view.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            // iv_back, layout_title and tv_title also appear in other layouts of this package.
            // findViewById searches only this view and its descendants, so ids in other screens do
            // not interfere.
            id = R.id.iv_back;
            ImageView backButton = (ImageView) view.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.iv_chorus_indicator;
            ImageView chorusIndicator = (ImageView) view.findViewById(id);
            if (chorusIndicator == null) {
                break missingId;
            }

            id = R.id.iv_comment_indicator;
            ImageView commentIndicator = (ImageView) view.findViewById(id);
            if (commentIndicator == null) {
                break missingId;
            }

            id = R.id.iv_music_cover;
            RoundImageView musicCover = (RoundImageView) view.findViewById(id);
            if (musicCover == null) {
                break missingId;
            }

            id = R.id.iv_user_head;
            ImageView userHead = (ImageView) view.findViewById(id);
            if (userHead == null) {
                break missingId;
            }

            id = R.id.layout_black_glue;
            FrameLayout blackGlueLayout = (FrameLayout) view.findViewById(id);
            if (blackGlueLayout == null) {
                break missingId;
            }

            id = R.id.layout_chorus;
            LinearLayout chorusLayout = (LinearLayout) view.findViewById(id);
            if (chorusLayout == null) {
                break missingId;
            }

            id = R.id.layout_comment;
            LinearLayout commentLayout = (LinearLayout) view.findViewById(id);
            if (commentLayout == null) {
                break missingId;
            }

            id = R.id.layout_send_comment;
            LinearLayout sendCommentLayout = (LinearLayout) view.findViewById(id);
            if (sendCommentLayout == null) {
                break missingId;
            }

            id = R.id.layout_title;
            RelativeLayout titleLayout = (RelativeLayout) view.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) view.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            // CollapsingToolbarLayout comes from the Material components library, and the cast
            // requires that exact class or a subclass.
            CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) view.findViewById(id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.tv_chorus;
            TextView chorusText = (TextView) view.findViewById(id);
            if (chorusText == null) {
                break missingId;
            }

            id = R.id.tv_chorus_count;
            TextView chorusCountText = (TextView) view.findViewById(id);
            if (chorusCountText == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView commentText = (TextView) view.findViewById(id);
            if (commentText == null) {
                break missingId;
            }

            id = R.id.tv_comment_count;
            TextView commentCountText = (TextView) view.findViewById(id);
            if (commentCountText == null) {
                break missingId;
            }

            id = R.id.tv_edit_comment;
            RoundTextView editCommentText = (RoundTextView) view.findViewById(id);
            if (editCommentText == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView sendText = (TextView) view.findViewById(id);
            if (sendText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = (TextView) view.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) view.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast assumes the bound view is the layout's CoordinatorLayout root. Any other
            // root type throws ClassCastException even after every lookup has succeeded.
            return new ActivitySongbookCommentBinding(
                    (CoordinatorLayout) view,
                    appBar,
                    backButton,
                    chorusIndicator,
                    commentIndicator,
                    musicCover,
                    userHead,
                    blackGlueLayout,
                    chorusLayout,
                    commentLayout,
                    sendCommentLayout,
                    titleLayout,
                    toolbar,
                    toolbarLayout,
                    chorusText,
                    chorusCountText,
                    commentText,
                    commentCountText,
                    editCommentText,
                    sendText,
                    titleText,
                    viewPager
            );
        }
        // For example, if both tv_send and tv_title are absent, the block breaks at tv_send
        // because it is checked first, and only that name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }
}
