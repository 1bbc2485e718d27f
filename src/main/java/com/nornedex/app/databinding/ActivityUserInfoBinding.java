/*
 * Holds typed references to the thirty-one views of the activity_user_info layout beneath a
 * CoordinatorLayout root. inflate builds the tree and passes its root to bind, and callers with an
 * existing tree may call bind themselves. bind looks up each id in alphabetical order, stops at
 * the first one that is absent and throws NullPointerException with its resource name. The private
 * constructor runs only when every lookup succeeded and assigns each final field once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.nornedex.app.R;
import com.nornedex.app.view.AudioPlayerCircleView;
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundRelativeLayout;
import com.torrilor.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied root to CoordinatorLayout, so a layout with a
   * different top element fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AudioPlayerCircleView audioUserVoice;

  @NonNull
  public final ImageView ivEditInfo;

  @NonNull
  public final RoundTextView ivFollow;

  @NonNull
  public final RoundTextView ivFollowed;

  @NonNull
  public final RoundTextView ivMessage;

  @NonNull
  public final ImageView ivMoreTagShow;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RoundImageView ivUserHead;

  @NonNull
  public final LinearLayout layoutFans;

  @NonNull
  public final LinearLayout layoutFollowCount;

  @NonNull
  public final LinearLayout layoutFollowMessage;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final RoundRelativeLayout layoutUserHead;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView navBack;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollowCount;

  /**
   * tvTag0 through tvTag3 are four separate required fields, so the layout must contain all four
   * ids even if fewer tags are shown; bind throws on the first one that is missing.
   */
  @NonNull
  public final RoundTextView tvTag0;

  @NonNull
  public final RoundTextView tvTag1;

  @NonNull
  public final RoundTextView tvTag2;

  @NonNull
  public final RoundTextView tvTag3;

  @NonNull
  public final TextView tvUserIntro;

  @NonNull
  public final TextView tvUserName;

  /**
   * viewFollowLine and viewTop are typed as plain View, so any view class carrying those ids
   * satisfies bind.
   */
  @NonNull
  public final View viewFollowLine;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewTop;

  /**
   * Arguments must stay in the same order as the call in bind: many share a type (TextView,
   * LinearLayout, RoundTextView), so swapping two of the same type still compiles but binds each
   * field to the other's view.
   */
  private ActivityUserInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AudioPlayerCircleView audioUserVoice,
      @NonNull ImageView ivEditInfo, @NonNull RoundTextView ivFollow,
      @NonNull RoundTextView ivFollowed, @NonNull RoundTextView ivMessage,
      @NonNull ImageView ivMoreTagShow, @NonNull ImageView ivTopBg,
      @NonNull RoundImageView ivUserHead, @NonNull LinearLayout layoutFans,
      @NonNull LinearLayout layoutFollowCount, @NonNull LinearLayout layoutFollowMessage,
      @NonNull LinearLayout layoutMore, @NonNull LinearLayout layoutTag,
      @NonNull RoundRelativeLayout layoutUserHead, @NonNull MagicIndicator magicIndicator,
      @NonNull ImageView navBack, @NonNull TextView navTitle,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvFansCount, @NonNull TextView tvFollowCount,
      @NonNull RoundTextView tvTag0, @NonNull RoundTextView tvTag1,
      @NonNull RoundTextView tvTag2, @NonNull RoundTextView tvTag3,
      @NonNull TextView tvUserIntro, @NonNull TextView tvUserName, @NonNull View viewFollowLine,
      @NonNull ViewPager viewPager, @NonNull View viewTop) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.audioUserVoice = audioUserVoice;
    this.ivEditInfo = ivEditInfo;
    this.ivFollow = ivFollow;
    this.ivFollowed = ivFollowed;
    this.ivMessage = ivMessage;
    this.ivMoreTagShow = ivMoreTagShow;
    this.ivTopBg = ivTopBg;
    this.ivUserHead = ivUserHead;
    this.layoutFans = layoutFans;
    this.layoutFollowCount = layoutFollowCount;
    this.layoutFollowMessage = layoutFollowMessage;
    this.layoutMore = layoutMore;
    this.layoutTag = layoutTag;
    this.layoutUserHead = layoutUserHead;
    this.magicIndicator = magicIndicator;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvFansCount = tvFansCount;
    this.tvFollowCount = tvFollowCount;
    this.tvTag0 = tvTag0;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvUserIntro = tvUserIntro;
    this.tvUserName = tvUserName;
    this.viewFollowLine = viewFollowLine;
    this.viewPager = viewPager;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only shapes the root's layout params; attaching is
   * done by addView, which requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the lookup order and the exception on a missing view are the
    // same whether the tree was inflated here or elsewhere.
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in alphabetical order of id, not layout order. Example: if both nav_back and
    // tv_tag_2 are missing, nav_back is reported because it is checked first, and tv_tag_2 is
    // never searched.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.audio_user_voice;
      AudioPlayerCircleView audioUserVoice = rootView.findViewById(id);
      if (audioUserVoice == null) {
        break missingId;
      }

      id = R.id.iv_edit_info;
      // findViewById returns its result as the declared type, so a view that has this id but a
      // different class throws ClassCastException at this assignment instead of reaching the null
      // check.
      ImageView ivEditInfo = rootView.findViewById(id);
      if (ivEditInfo == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      RoundTextView ivFollow = rootView.findViewById(id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_followed;
      RoundTextView ivFollowed = rootView.findViewById(id);
      if (ivFollowed == null) {
        break missingId;
      }

      id = R.id.iv_message;
      RoundTextView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_more_tag_show;
      ImageView ivMoreTagShow = rootView.findViewById(id);
      if (ivMoreTagShow == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      RoundImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.layout_fans;
      LinearLayout layoutFans = rootView.findViewById(id);
      if (layoutFans == null) {
        break missingId;
      }

      id = R.id.layout_follow_count;
      LinearLayout layoutFollowCount = rootView.findViewById(id);
      if (layoutFollowCount == null) {
        break missingId;
      }

      id = R.id.layout_follow_message;
      LinearLayout layoutFollowMessage = rootView.findViewById(id);
      if (layoutFollowMessage == null) {
        break missingId;
      }

      id = R.id.layout_more;
      LinearLayout layoutMore = rootView.findViewById(id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      LinearLayout layoutTag = rootView.findViewById(id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.layout_user_head;
      RoundRelativeLayout layoutUserHead = rootView.findViewById(id);
      if (layoutUserHead == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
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

      id = R.id.toolbar;
      // This is the androidx Toolbar imported above, so a view with this id from a different
      // toolbar class fails at this assignment.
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

      id = R.id.tv_follow_count;
      TextView tvFollowCount = rootView.findViewById(id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_tag_0;
      RoundTextView tvTag0 = rootView.findViewById(id);
      if (tvTag0 == null) {
        break missingId;
      }

      id = R.id.tv_tag_1;
      RoundTextView tvTag1 = rootView.findViewById(id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag_2;
      RoundTextView tvTag2 = rootView.findViewById(id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_tag_3;
      RoundTextView tvTag3 = rootView.findViewById(id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = R.id.tv_user_intro;
      TextView tvUserIntro = rootView.findViewById(id);
      if (tvUserIntro == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_follow_line;
      View viewFollowLine = rootView.findViewById(id);
      if (viewFollowLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups returned a view, which is why the constructor can
      // accept every argument as @NonNull.
      return new ActivityUserInfoBinding((CoordinatorLayout) rootView, appBar, audioUserVoice,
          ivEditInfo, ivFollow, ivFollowed, ivMessage, ivMoreTagShow, ivTopBg, ivUserHead,
          layoutFans, layoutFollowCount, layoutFollowMessage, layoutMore, layoutTag, layoutUserHead,
          magicIndicator, navBack, navTitle, toolbar, toolbarLayout, tvFansCount, tvFollowCount,
          tvTag0, tvTag1, tvTag2, tvTag3, tvUserIntro, tvUserName, viewFollowLine, viewPager,
          viewTop);
    }
    // getResourceName turns the numeric id left by the break into a name of the form
    // package:id/entry, so the message names the missing view instead of printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
