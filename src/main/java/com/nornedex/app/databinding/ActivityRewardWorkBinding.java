/*
 * Binds the activity_reward_work layout and exposes a join button, two image views, a RecyclerView
 * and a SmartRefreshLayout as final fields under a FrameLayout root. inflate builds the view tree
 * from the layout and delegates to bind. bind looks up the five children by ID in field order. It
 * constructs the binding only when all five are found, and otherwise throws naming the first ID
 * that is missing.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityRewardWorkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundButton btnJoin;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSpecialTopic;

  @NonNull
  public final RecyclerView recyclerRewardWork;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so every instance comes from bind with all five children already checked as non-null.
   */
  private ActivityRewardWorkBinding(@NonNull FrameLayout rootView, @NonNull RoundButton btnJoin,
      @NonNull ImageView ivBack, @NonNull ImageView ivSpecialTopic,
      @NonNull RecyclerView recyclerRewardWork, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.ivBack = ivBack;
    this.ivSpecialTopic = ivSpecialTopic;
    this.recyclerRewardWork = recyclerRewardWork;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching happens below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reward_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardWorkBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is an early-exit path. Each null check breaks to the throw after the
    // block, and id still holds the ID that failed.
    missingId: {
      id = R.id.btn_join;
      RoundButton btnJoin = (RoundButton) rootView.findViewById(id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_special_topic;
      ImageView ivSpecialTopic = (ImageView) rootView.findViewById(id);
      if (ivSpecialTopic == null) {
        break missingId;
      }

      id = R.id.recycler_reward_work;
      RecyclerView recyclerRewardWork = (RecyclerView) rootView.findViewById(id);
      if (recyclerRewardWork == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The cast is to the refresh layout's own type. A view of another class with this ID throws
      // ClassCastException instead of reaching the null check.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a FrameLayout for this cast
      // to pass.
      return new ActivityRewardWorkBinding((FrameLayout) rootView, btnJoin, ivBack, ivSpecialTopic,
          recyclerRewardWork, refreshLayout);
    }
    // The message carries the resource name, not the raw integer. With btn_join and refreshLayout
    // both absent, only btn_join is reported, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
