/*
 * Binds the views of the R.layout.activity_musician_detail layout, whose root is a
 * CoordinatorLayout, to typed final fields. Both inflate overloads build the tree and pass its
 * root to bind, which checks each required id in declaration order. bind calls the private
 * constructor only when every lookup succeeded, and otherwise throws with the resource name of the
 * first missing id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.LabelsView;
import com.torrilor.roundview.RoundImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Each field is assigned once in the constructor and refers to a view inside the tree handed to
 * bind.
 */
public final class ActivityMusicianDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrowed CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivEditInfo;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RoundImageView ivUserHead;

  @NonNull
  public final LabelsView labelType;

  @NonNull
  public final LinearLayout layoutFans;

  @NonNull
  public final LinearLayout layoutFollow;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final ImageView navBack;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final RecyclerView recyclerWork;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final BLTextView tvFollow;

  @NonNull
  public final TextView tvMusicianAddress;

  @NonNull
  public final TextView tvMusicianBirth;

  @NonNull
  public final TextView tvMusicianIntro;

  @NonNull
  public final TextView tvMusicianName;

  @NonNull
  public final TextView tvUserName;

  /**
   * Declared as plain View, so any view class carrying the view_top id satisfies the lookup.
   */
  @NonNull
  public final View viewTop;

  /**
   * Private, so bind is the only way to obtain an instance, and only after all of its null checks
   * have passed.
   */
  private ActivityMusicianDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView ivEditInfo, @NonNull ImageView ivTopBg,
      @NonNull RoundImageView ivUserHead, @NonNull LabelsView labelType,
      @NonNull LinearLayout layoutFans, @NonNull LinearLayout layoutFollow,
      @NonNull LinearLayout layoutMore, @NonNull ImageView navBack, @NonNull TextView navTitle,
      @NonNull RecyclerView recyclerWork, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvFansCount, @NonNull BLTextView tvFollow,
      @NonNull TextView tvMusicianAddress, @NonNull TextView tvMusicianBirth,
      @NonNull TextView tvMusicianIntro, @NonNull TextView tvMusicianName,
      @NonNull TextView tvUserName, @NonNull View viewTop) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivEditInfo = ivEditInfo;
    this.ivTopBg = ivTopBg;
    this.ivUserHead = ivUserHead;
    this.labelType = labelType;
    this.layoutFans = layoutFans;
    this.layoutFollow = layoutFollow;
    this.layoutMore = layoutMore;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.recyclerWork = recyclerWork;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvFansCount = tvFansCount;
    this.tvFollow = tvFollow;
    this.tvMusicianAddress = tvMusicianAddress;
    this.tvMusicianBirth = tvMusicianBirth;
    this.tvMusicianIntro = tvMusicianIntro;
    this.tvMusicianName = tvMusicianName;
    this.tvUserName = tvUserName;
    this.viewTop = viewTop;
  }

  /**
   * Returns the CoordinatorLayout given to bind, which is the layout's outermost view when inflate
   * created it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicianDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicianDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind needs,
    // while parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_musician_detail, parent, false);
    // Requires a non-null parent whenever attachToParent is true. If bind then throws, root stays
    // attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicianDetailBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, control breaks out of this block with id still holding the id that was
    // not found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv_edit_info;
      ImageView ivEditInfo = rootView.findViewById(id);
      if (ivEditInfo == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      // The typed lookup throws ClassCastException if the user-head element is not a
      // RoundImageView, before the null check runs.
      RoundImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.label_type;
      LabelsView labelType = rootView.findViewById(id);
      if (labelType == null) {
        break missingId;
      }

      id = R.id.layout_fans;
      LinearLayout layoutFans = rootView.findViewById(id);
      if (layoutFans == null) {
        break missingId;
      }

      id = R.id.layout_follow;
      LinearLayout layoutFollow = rootView.findViewById(id);
      if (layoutFollow == null) {
        break missingId;
      }

      id = R.id.layout_more;
      LinearLayout layoutMore = rootView.findViewById(id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.nav_back;
      ImageView navBack = rootView.findViewById(id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = rootView.findViewById(id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.recycler_work;
      RecyclerView recyclerWork = rootView.findViewById(id);
      if (recyclerWork == null) {
        break missingId;
      }

      // The id name is camel case, unlike the others here, so the layout must declare it exactly
      // as refreshLayout for this lookup to succeed.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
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

      id = R.id.tv_fans_count;
      TextView tvFansCount = rootView.findViewById(id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      BLTextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_musician_address;
      TextView tvMusicianAddress = rootView.findViewById(id);
      if (tvMusicianAddress == null) {
        break missingId;
      }

      id = R.id.tv_musician_birth;
      TextView tvMusicianBirth = rootView.findViewById(id);
      if (tvMusicianBirth == null) {
        break missingId;
      }

      id = R.id.tv_musician_intro;
      TextView tvMusicianIntro = rootView.findViewById(id);
      if (tvMusicianIntro == null) {
        break missingId;
      }

      id = R.id.tv_musician_name;
      TextView tvMusicianName = rootView.findViewById(id);
      if (tvMusicianName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_top;
      // The only lookup here typed as plain View, so it can fail solely on absence and never on
      // class.
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; otherwise this cast throws ClassCastException once
      // every child view has been found.
      return new ActivityMusicianDetailBinding((CoordinatorLayout) rootView, appBar, ivEditInfo,
          ivTopBg, ivUserHead, labelType, layoutFans, layoutFollow, layoutMore, navBack, navTitle,
          recyclerWork, refreshLayout, toolbar, toolbarLayout, tvFansCount, tvFollow,
          tvMusicianAddress, tvMusicianBirth, tvMusicianIntro, tvMusicianName, tvUserName, viewTop);
    }
    // The message carries the full resource name, for example "com.nornedex.app:id/app_bar" when the
    // first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The earliest missing view in lookup order is the one reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
