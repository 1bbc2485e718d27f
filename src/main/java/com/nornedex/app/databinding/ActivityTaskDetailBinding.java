/*
 * Looks up the views of the activity_task_detail layout once and keeps them as typed final
 * references, so callers reach each view through a field instead of searching the tree again.
 * Either inflate overload creates the tree from R.layout.activity_task_detail and passes its root
 * to bind. bind searches that tree for every required id in turn and builds the object only when
 * all are found; otherwise it throws a NullPointerException naming the first missing id. The
 * nested layout under include_bottom is wrapped in its own IncludeTaskApplyWorkBinding. An
 * instance holds no state beyond these references and the root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundLinearLayout;
import com.torrilor.roundview.RoundView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Instances come only from bind, because the constructor is private; every field is set once there
 * and cannot be reassigned.
 */
public final class ActivityTaskDetailBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final IncludeTaskApplyWorkBinding includeBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTaskTradeSuccess;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final RoundLinearLayout layoutBelong;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutExample;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayout layoutRemainTime;

  @NonNull
  public final LinearLayout layoutTaskProcess;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvBelongName;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvIntroTitle;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvTaskBelongTitle;

  @NonNull
  public final TextView tvTaskCompositionStyle;

  @NonNull
  public final TextView tvTaskDetailTitle;

  @NonNull
  public final TextView tvTaskIntro;

  @NonNull
  public final TextView tvTaskStyle;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final RoundView viewDotMore1;

  @NonNull
  public final RoundView viewDotMore2;

  @NonNull
  public final RoundView viewDotMore3;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final ViewPager viewPager;

  private ActivityTaskDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout content,
      @NonNull IncludeTaskApplyWorkBinding includeBottom, @NonNull ImageView ivBack,
      @NonNull ImageView ivTaskTradeSuccess, @NonNull ImageView ivUserAvatar,
      @NonNull RoundLinearLayout layoutBelong, @NonNull LinearLayout layoutContainer,
      @NonNull LinearLayout layoutExample, @NonNull LinearLayout layoutMore,
      @NonNull LinearLayout layoutRemainTime, @NonNull LinearLayout layoutTaskProcess,
      @NonNull MagicIndicator magicIndicator, @NonNull RecyclerView recycler,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvBelongName, @NonNull TextView tvExample, @NonNull TextView tvIntroTitle,
      @NonNull TextView tvRemainTime, @NonNull TextView tvTaskBelongTitle,
      @NonNull TextView tvTaskCompositionStyle, @NonNull TextView tvTaskDetailTitle,
      @NonNull TextView tvTaskIntro, @NonNull TextView tvTaskStyle, @NonNull TextView tvTaskTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName, @NonNull RoundView viewDotMore1,
      @NonNull RoundView viewDotMore2, @NonNull RoundView viewDotMore3, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.content = content;
    this.includeBottom = includeBottom;
    this.ivBack = ivBack;
    this.ivTaskTradeSuccess = ivTaskTradeSuccess;
    this.ivUserAvatar = ivUserAvatar;
    this.layoutBelong = layoutBelong;
    this.layoutContainer = layoutContainer;
    this.layoutExample = layoutExample;
    this.layoutMore = layoutMore;
    this.layoutRemainTime = layoutRemainTime;
    this.layoutTaskProcess = layoutTaskProcess;
    this.magicIndicator = magicIndicator;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvBelongName = tvBelongName;
    this.tvExample = tvExample;
    this.tvIntroTitle = tvIntroTitle;
    this.tvRemainTime = tvRemainTime;
    this.tvTaskBelongTitle = tvTaskBelongTitle;
    this.tvTaskCompositionStyle = tvTaskCompositionStyle;
    this.tvTaskDetailTitle = tvTaskDetailTitle;
    this.tvTaskIntro = tvTaskIntro;
    this.tvTaskStyle = tvTaskStyle;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.viewDotMore1 = viewDotMore1;
    this.viewDotMore2 = viewDotMore2;
    this.viewDotMore3 = viewDotMore3;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root typed as CoordinatorLayout, a narrower return type than ViewBinding's View,
   * which Java allows in an override; pass it wherever the whole tree is needed, such as
   * setContentView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Declared after the methods but assigned in the constructor like the other finals; it is the
   * same object bind received, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * With a null parent, LayoutInflater has no parent to build layout params from, so the
   * layout_width and layout_height on the layout's root element are not turned into layout params
   * here.
   */
  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from parent
    // while still returning the inflated root; with true it would return parent, and bind would
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_task_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced on the
    // next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout and inflates nothing. rootView must itself be
   * a CoordinatorLayout, or the cast in the final return throws ClassCastException after every
   * lookup has succeeded.
   */
  @NonNull
  public static ActivityTaskDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, so when several views are missing the
      // exception names the one that sorts first; findViewById checks rootView itself and then its
      // descendants.
      id = R.id.app_bar;
      // findViewById is generic, so its result goes straight into an AppBarLayout variable; a view
      // with this id but an unrelated class throws ClassCastException here instead of reaching the
      // null check.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.include_bottom;
      // Kept as a plain View because only its presence is checked. In an include, the id on the
      // include tag replaces the id of the included layout's root, which is why that root is found
      // under include_bottom.
      View includeBottom = rootView.findViewById(id);
      if (includeBottom == null) {
        break missingId;
      }
      // Built right after the presence check and before the remaining lookups, so anything
      // IncludeTaskApplyWorkBinding.bind throws surfaces ahead of any later missing view.
      IncludeTaskApplyWorkBinding binding_includeBottom = IncludeTaskApplyWorkBinding.bind(includeBottom);

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_task_trade_success;
      ImageView ivTaskTradeSuccess = rootView.findViewById(id);
      if (ivTaskTradeSuccess == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.layout_belong;
      RoundLinearLayout layoutBelong = rootView.findViewById(id);
      if (layoutBelong == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_example;
      LinearLayout layoutExample = rootView.findViewById(id);
      if (layoutExample == null) {
        break missingId;
      }

      id = R.id.layout_more;
      LinearLayout layoutMore = rootView.findViewById(id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layout_remain_time;
      LinearLayout layoutRemainTime = rootView.findViewById(id);
      if (layoutRemainTime == null) {
        break missingId;
      }

      id = R.id.layout_task_process;
      LinearLayout layoutTaskProcess = rootView.findViewById(id);
      if (layoutTaskProcess == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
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

      id = R.id.tv_belong_name;
      TextView tvBelongName = rootView.findViewById(id);
      if (tvBelongName == null) {
        break missingId;
      }

      id = R.id.tv_example;
      TextView tvExample = rootView.findViewById(id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tv_intro_title;
      TextView tvIntroTitle = rootView.findViewById(id);
      if (tvIntroTitle == null) {
        break missingId;
      }

      id = R.id.tv_remain_time;
      TextView tvRemainTime = rootView.findViewById(id);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_task_belong_title;
      TextView tvTaskBelongTitle = rootView.findViewById(id);
      if (tvTaskBelongTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_composition_style;
      TextView tvTaskCompositionStyle = rootView.findViewById(id);
      if (tvTaskCompositionStyle == null) {
        break missingId;
      }

      id = R.id.tv_task_detail_title;
      TextView tvTaskDetailTitle = rootView.findViewById(id);
      if (tvTaskDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_intro;
      TextView tvTaskIntro = rootView.findViewById(id);
      if (tvTaskIntro == null) {
        break missingId;
      }

      id = R.id.tv_task_style;
      TextView tvTaskStyle = rootView.findViewById(id);
      if (tvTaskStyle == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = rootView.findViewById(id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_dot_more_1;
      RoundView viewDotMore1 = rootView.findViewById(id);
      if (viewDotMore1 == null) {
        break missingId;
      }

      id = R.id.view_dot_more_2;
      RoundView viewDotMore2 = rootView.findViewById(id);
      if (viewDotMore2 == null) {
        break missingId;
      }

      id = R.id.view_dot_more_3;
      RoundView viewDotMore3 = rootView.findViewById(id);
      if (viewDotMore3 == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      // Typed as plain View, so a view of any class with this id passes the lookup.
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments follow the constructor's parameter
      // order, and because many neighbouring parameters share a type, such as the TextViews,
      // swapping two of them still compiles and binds the wrong views.
      return new ActivityTaskDetailBinding((CoordinatorLayout) rootView, appBar, content,
          binding_includeBottom, ivBack, ivTaskTradeSuccess, ivUserAvatar, layoutBelong,
          layoutContainer, layoutExample, layoutMore, layoutRemainTime, layoutTaskProcess,
          magicIndicator, recycler, toolbar, toolbarLayout, tvBelongName, tvExample, tvIntroTitle,
          tvRemainTime, tvTaskBelongTitle, tvTaskCompositionStyle, tvTaskDetailTitle, tvTaskIntro,
          tvTaskStyle, tvTaskTitle, tvTitle, tvUserName, viewDotMore1, viewDotMore2, viewDotMore3,
          viewLine1, viewLine2, viewPager);
    }
    // The label and this local share the name missingId without conflict, because Java keeps
    // labels in a separate namespace. getResourceName yields the package:type/entry form, for
    // example com.nornedex.app:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never get a partly bound object; for example,
    // if only iv_back is absent, id still holds R.id.iv_back and the message ends with
    // com.nornedex.app:id/iv_back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
