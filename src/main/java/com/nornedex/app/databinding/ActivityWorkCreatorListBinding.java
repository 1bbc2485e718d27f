/*
 * Binds the activity_work_creator_list layout to typed fields: inflate builds the tree, and bind
 * finds each required id under its root and only then constructs. One child, view_submit, is not
 * stored as a view but wrapped in its own IncludeWorkIncomeApplyBinding, so its inner views are
 * reached through viewSubmit's fields. A missing id ends bind with a NullPointerException naming
 * it, and the root must be a LinearLayout.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.DrawableTextView;
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityWorkCreatorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivMineWorkBg;

  @NonNull
  public final LinearLayout layoutIncomeUserList;

  @NonNull
  public final LinearLayout layoutMineWorkName;

  @NonNull
  public final LinearLayout layoutMineWorkStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTitleBar titlebar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final DrawableTextView tvMineWorkLikeCount;

  @NonNull
  public final TextView tvMineWorkName;

  @NonNull
  public final RoundTextView tvMineWorkProtect;

  @NonNull
  public final RoundTextView tvMineWorkStatus;

  @NonNull
  public final TextView tvMineWorkTime;

  /**
   * Holds a nested binding rather than a View, built inside this class's bind from the view found
   * with id view_submit.
   */
  @NonNull
  public final IncludeWorkIncomeApplyBinding viewSubmit;

  /**
   * Private and reached only from bind, which checks every view argument against null first and
   * passes the nested binding already built. Several parameters share types (LinearLayout,
   * TextView, RoundTextView), so their order must match the call in bind one for one.
   */
  private ActivityWorkCreatorListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivMineWorkBg, @NonNull LinearLayout layoutIncomeUserList,
      @NonNull LinearLayout layoutMineWorkName, @NonNull LinearLayout layoutMineWorkStatus,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CommonTitleBar titlebar, @NonNull TextView tvEmpty, @NonNull TextView tvEnter,
      @NonNull DrawableTextView tvMineWorkLikeCount, @NonNull TextView tvMineWorkName,
      @NonNull RoundTextView tvMineWorkProtect, @NonNull RoundTextView tvMineWorkStatus,
      @NonNull TextView tvMineWorkTime, @NonNull IncludeWorkIncomeApplyBinding viewSubmit) {
    this.rootView = rootView;
    this.ivMineWorkBg = ivMineWorkBg;
    this.layoutIncomeUserList = layoutIncomeUserList;
    this.layoutMineWorkName = layoutMineWorkName;
    this.layoutMineWorkStatus = layoutMineWorkStatus;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titlebar = titlebar;
    this.tvEmpty = tvEmpty;
    this.tvEnter = tvEnter;
    this.tvMineWorkLikeCount = tvMineWorkLikeCount;
    this.tvMineWorkName = tvMineWorkName;
    this.tvMineWorkProtect = tvMineWorkProtect;
    this.tvMineWorkStatus = tvMineWorkStatus;
    this.tvMineWorkTime = tvMineWorkTime;
    this.viewSubmit = viewSubmit;
  }

  /**
   * Returns the LinearLayout that bind was given, not a view of the included layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkCreatorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Forces attachToParent to false in the inflater call and attaches by hand, so bind always
   * receives the layout's root rather than the parent. parent must be non-null when attachToParent
   * is true.
   */
  @NonNull
  public static ActivityWorkCreatorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_work_creator_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in order and stop at the first absent id. With both tv_empty and tv_enter absent,
   * for example, only tv_empty is named.
   */
  @NonNull
  public static ActivityWorkCreatorListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.iv_mine_work_bg;
      RoundImageView ivMineWorkBg = rootView.findViewById(id);
      if (ivMineWorkBg == null) {
        break missingId;
      }

      id = R.id.layout_income_user_list;
      LinearLayout layoutIncomeUserList = rootView.findViewById(id);
      if (layoutIncomeUserList == null) {
        break missingId;
      }

      id = R.id.layout_mine_work_name;
      LinearLayout layoutMineWorkName = rootView.findViewById(id);
      if (layoutMineWorkName == null) {
        break missingId;
      }

      id = R.id.layout_mine_work_status;
      LinearLayout layoutMineWorkStatus = rootView.findViewById(id);
      if (layoutMineWorkStatus == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = rootView.findViewById(id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_mine_work_like_count;
      DrawableTextView tvMineWorkLikeCount = rootView.findViewById(id);
      if (tvMineWorkLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_mine_work_name;
      TextView tvMineWorkName = rootView.findViewById(id);
      if (tvMineWorkName == null) {
        break missingId;
      }

      id = R.id.tv_mine_work_protect;
      RoundTextView tvMineWorkProtect = rootView.findViewById(id);
      if (tvMineWorkProtect == null) {
        break missingId;
      }

      id = R.id.tv_mine_work_status;
      RoundTextView tvMineWorkStatus = rootView.findViewById(id);
      if (tvMineWorkStatus == null) {
        break missingId;
      }

      id = R.id.tv_mine_work_time;
      TextView tvMineWorkTime = rootView.findViewById(id);
      if (tvMineWorkTime == null) {
        break missingId;
      }

      id = R.id.view_submit;
      // Taken as a plain View since no particular class is required of it here; its type and
      // children are left to IncludeWorkIncomeApplyBinding.bind.
      View viewSubmit = rootView.findViewById(id);
      if (viewSubmit == null) {
        break missingId;
      }
      // Runs only once all fifteen lookups above have succeeded. There is no try/catch here, so
      // anything the nested bind throws propagates out of this bind unchanged and no outer binding
      // is created.
      IncludeWorkIncomeApplyBinding binding_viewSubmit = IncludeWorkIncomeApplyBinding.bind(viewSubmit);

      // The root cast comes last, so a root of another type throws ClassCastException only after
      // all children were found.
      return new ActivityWorkCreatorListBinding((LinearLayout) rootView, ivMineWorkBg,
          layoutIncomeUserList, layoutMineWorkName, layoutMineWorkStatus, recyclerView,
          refreshLayout, titlebar, tvEmpty, tvEnter, tvMineWorkLikeCount, tvMineWorkName,
          tvMineWorkProtect, tvMineWorkStatus, tvMineWorkTime, binding_viewSubmit);
    }
    // Reached only through a break, with id still set to the lookup that failed. getResourceName
    // turns that id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
