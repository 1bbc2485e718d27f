/*
 * Ties the views of the activity_group_detail_new layout to typed final fields, including a
 * TabLayout, and the app's own ArcImageView and a CircleImageView. inflate builds the tree and
 * passes it to bind. bind looks up twenty-one views in a fixed order and throws a
 * NullPointerException naming the first one that is absent. If all are present, it casts the root
 * to CoordinatorLayout and passes everything to the private constructor. Nothing here is nested;
 * every field holds a view found directly under the root.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.nornedex.app.view.ArcImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.kproduce.roundcorners.RoundButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * An instance exists only after bind found all twenty-one views, so every public field is non-null
 * and, being final, is never reassigned.
 */
public final class ActivityGroupDetailNewBinding implements ViewBinding {
  /**
   * The inflated root, kept private and returned by getRoot. bind casts it to CoordinatorLayout,
   * so a root of another type cannot produce an instance.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as the app's ArcImageView. The view under R.id.background must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ArcImageView background;

  @NonNull
  public final RoundButton btnJoinGroup;

  /**
   * Here content is a FrameLayout. The layout must declare a FrameLayout, or a subclass of it, for
   * this id.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final ImageView ivGroupQrcode;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout layoutCountBox;

  @NonNull
  public final ImageView navBack;

  @NonNull
  public final ImageView navGroupWorkSearch;

  @NonNull
  public final ImageView navMore;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvActiveCount;

  @NonNull
  public final TextView tvGroupIntro;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvWorkCount;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private; only bind calls it, and only after every lookup returned a non-null view of the
   * declared type.
   */
  private ActivityGroupDetailNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ArcImageView background,
      @NonNull RoundButton btnJoinGroup, @NonNull FrameLayout content, @NonNull LinearLayout info,
      @NonNull ImageView ivGroupQrcode, @NonNull CircleImageView ivHead,
      @NonNull LinearLayout layoutCountBox, @NonNull ImageView navBack,
      @NonNull ImageView navGroupWorkSearch, @NonNull ImageView navMore,
      @NonNull TextView navTitle, @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvActiveCount,
      @NonNull TextView tvGroupIntro, @NonNull TextView tvGroupName,
      @NonNull TextView tvMemberCount, @NonNull TextView tvWorkCount,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.background = background;
    this.btnJoinGroup = btnJoinGroup;
    this.content = content;
    this.info = info;
    this.ivGroupQrcode = ivGroupQrcode;
    this.ivHead = ivHead;
    this.layoutCountBox = layoutCountBox;
    this.navBack = navBack;
    this.navGroupWorkSearch = navGroupWorkSearch;
    this.navMore = navMore;
    this.navTitle = navTitle;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvActiveCount = tvActiveCount;
    this.tvGroupIntro = tvGroupIntro;
    this.tvGroupName = tvGroupName;
    this.tvMemberCount = tvMemberCount;
    this.tvWorkCount = tvWorkCount;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached, and its layout parameters are not
    // built from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The parent, when present, only shapes the
    // root's layout parameters, and addView below attaches it. A true flag with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_group_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view is reported only after the root was added to parent, so a failed bind can
    // leave it attached there.
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDetailNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each check below breaks out of this block on null, and control then falls to the error code
    // after it. The return inside is the only way out without an exception.
    missingId: {
      id = R.id.app_bar;
      // Assigning the generic findViewById result inserts a cast. A view with this id but a
      // different class throws ClassCastException rather than reaching the missing-view path.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.background;
      ArcImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_join_group;
      RoundButton btnJoinGroup = rootView.findViewById(id);
      if (btnJoinGroup == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.iv_group_qrcode;
      ImageView ivGroupQrcode = rootView.findViewById(id);
      if (ivGroupQrcode == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.layout_count_box;
      LinearLayout layoutCountBox = rootView.findViewById(id);
      if (layoutCountBox == null) {
        break missingId;
      }

      id = R.id.nav_back;
      ImageView navBack = rootView.findViewById(id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.nav_group_work_search;
      ImageView navGroupWorkSearch = rootView.findViewById(id);
      if (navGroupWorkSearch == null) {
        break missingId;
      }

      id = R.id.nav_more;
      ImageView navMore = rootView.findViewById(id);
      if (navMore == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = rootView.findViewById(id);
      if (navTitle == null) {
        break missingId;
      }

      // Lookups run in declaration order, so if both tabs and viewpager are absent, only tabs is
      // reported.
      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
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

      id = R.id.tv_active_count;
      TextView tvActiveCount = rootView.findViewById(id);
      if (tvActiveCount == null) {
        break missingId;
      }

      id = R.id.tv_group_intro;
      TextView tvGroupIntro = rootView.findViewById(id);
      if (tvGroupIntro == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      TextView tvMemberCount = rootView.findViewById(id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_work_count;
      TextView tvWorkCount = rootView.findViewById(id);
      if (tvWorkCount == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast happens here, after all lookups. The order of arguments must match the
      // constructor, since five TextViews and three ImageViews sit side by side and a swap would
      // still compile.
      return new ActivityGroupDetailNewBinding((CoordinatorLayout) rootView, appBar, background,
          btnJoinGroup, content, info, ivGroupQrcode, ivHead, layoutCountBox, navBack,
          navGroupWorkSearch, navMore, navTitle, tabs, toolbar, toolbarLayout, tvActiveCount,
          tvGroupIntro, tvGroupName, tvMemberCount, tvWorkCount, viewpager);
    }
    // This is reached only through a break, so id still holds the lookup that failed. The name has
    // the form package:type/entry, for example com.nornedex.app:id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with every view present except tv_group_name, the checks pass through
    // tv_group_intro, break with id equal to R.id.tv_group_name, and the message ends in
    // com.nornedex.app:id/tv_group_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
