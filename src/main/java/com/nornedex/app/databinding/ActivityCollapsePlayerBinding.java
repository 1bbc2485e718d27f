/*
 * Holds direct references to the views of the collapsing player screen, so callers can reach them
 * without doing their own lookups. A caller either inflates the activity_collapse_player layout
 * through one of the two inflate overloads, both of which end in bind, or passes an already
 * inflated tree straight to bind. bind finds each of the twenty required views by id in a fixed
 * order. It then passes them, with the root cast to CoordinatorLayout, to the private constructor.
 * Once built, the object holds only final references and looks nothing up again.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.nornedex.app.widget.PlayPauseView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.steamcrafted.materialiconlib.MaterialIconView;

public final class ActivityCollapsePlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that bind received, typed as
   * CoordinatorLayout after the cast there.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is set once in the constructor from a lookup that bind has already
   * checked for null, so callers can use it without null checks.
   */
  @NonNull
  public final AppBarLayout appBar2;

  @NonNull
  public final LinearLayout detailView;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final CheckedTextView leftTv;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final MaterialIconView nextPlayIv;

  @NonNull
  public final ImageView operateSongIv;

  @NonNull
  public final ImageView playModeIv;

  @NonNull
  public final PlayPauseView playPauseIv;

  @NonNull
  public final ImageView playingBgIv;

  @NonNull
  public final MaterialIconView prevPlayIv;

  @NonNull
  public final SeekBar progressSb;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final CheckedTextView rightTv;

  @NonNull
  public final TextView subTitleTv;

  /**
   * Declared as TextView, so the view the layout puts under R.id.titleIv must be a TextView or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final TextView titleIv;

  /**
   * This is the androidx Toolbar, while ActivityGiftWebBinding binds the same R.id.toolbar
   * constant as a RelativeLayout; the field type follows the layout, not the id.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the single way to build an instance; it does no checks of its own and
   * relies on bind having rejected every null.
   */
  private ActivityCollapsePlayerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar2, @NonNull LinearLayout detailView,
      @NonNull TextView durationTv, @NonNull CheckedTextView leftTv,
      @NonNull LinearLayout linearLayout7, @NonNull ProgressBar loadingPb,
      @NonNull MaterialIconView nextPlayIv, @NonNull ImageView operateSongIv,
      @NonNull ImageView playModeIv, @NonNull PlayPauseView playPauseIv,
      @NonNull ImageView playingBgIv, @NonNull MaterialIconView prevPlayIv,
      @NonNull SeekBar progressSb, @NonNull TextView progressTv, @NonNull CheckedTextView rightTv,
      @NonNull TextView subTitleTv, @NonNull TextView titleIv, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar2 = appBar2;
    this.detailView = detailView;
    this.durationTv = durationTv;
    this.leftTv = leftTv;
    this.linearLayout7 = linearLayout7;
    this.loadingPb = loadingPb;
    this.nextPlayIv = nextPlayIv;
    this.operateSongIv = operateSongIv;
    this.playModeIv = playModeIv;
    this.playPauseIv = playPauseIv;
    this.playingBgIv = playingBgIv;
    this.prevPlayIv = prevPlayIv;
    this.progressSb = progressSb;
    this.progressTv = progressTv;
    this.rightTv = rightTv;
    this.subTitleTv = subTitleTv;
    this.titleIv = titleIv;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same root view that bind received, narrowed to CoordinatorLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollapsePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has nothing to build LayoutParams from and the root's
    // layout_* sizes in the XML are not applied; the root is also not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollapsePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the inflater returns the
    // layout's own root rather than parent; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_collapse_player, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the root is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityCollapsePlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names the
      // earliest one; for example, with app_bar2 present but detailView absent, id is left at
      // R.id.detailView.
      id = R.id.app_bar2;
      // findViewById searches rootView and its descendants, and its generic result is cast to
      // AppBarLayout on assignment, so a view of another type under this id throws
      // ClassCastException here.
      AppBarLayout appBar2 = rootView.findViewById(id);
      if (appBar2 == null) {
        break missingId;
      }

      id = R.id.detailView;
      LinearLayout detailView = rootView.findViewById(id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.durationTv;
      TextView durationTv = rootView.findViewById(id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.leftTv;
      CheckedTextView leftTv = rootView.findViewById(id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.loadingPb;
      ProgressBar loadingPb = rootView.findViewById(id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.nextPlayIv;
      MaterialIconView nextPlayIv = rootView.findViewById(id);
      if (nextPlayIv == null) {
        break missingId;
      }

      id = R.id.operateSongIv;
      ImageView operateSongIv = rootView.findViewById(id);
      if (operateSongIv == null) {
        break missingId;
      }

      id = R.id.playModeIv;
      ImageView playModeIv = rootView.findViewById(id);
      if (playModeIv == null) {
        break missingId;
      }

      id = R.id.playPauseIv;
      PlayPauseView playPauseIv = rootView.findViewById(id);
      if (playPauseIv == null) {
        break missingId;
      }

      id = R.id.playingBgIv;
      ImageView playingBgIv = rootView.findViewById(id);
      if (playingBgIv == null) {
        break missingId;
      }

      id = R.id.prevPlayIv;
      MaterialIconView prevPlayIv = rootView.findViewById(id);
      if (prevPlayIv == null) {
        break missingId;
      }

      id = R.id.progressSb;
      SeekBar progressSb = rootView.findViewById(id);
      if (progressSb == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.rightTv;
      CheckedTextView rightTv = rootView.findViewById(id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = rootView.findViewById(id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.titleIv;
      TextView titleIv = rootView.findViewById(id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; a root of any other type throws
      // ClassCastException even when all twenty ids were found.
      return new ActivityCollapsePlayerBinding((CoordinatorLayout) rootView, appBar2, detailView,
          durationTv, leftTv, linearLayout7, loadingPb, nextPlayIv, operateSongIv, playModeIv,
          playPauseIv, playingBgIv, prevPlayIv, progressSb, progressTv, rightTv, subTitleTv, titleIv,
          toolbar, toolbarLayout, viewPager);
    }
    // Reached only through a break, so id holds the view that was missing; getResourceName turns
    // it into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
