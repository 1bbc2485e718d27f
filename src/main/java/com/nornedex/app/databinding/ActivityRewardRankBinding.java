/*
 * Binds the activity_reward_rank layout and exposes its two image views and two RecyclerViews as
 * final fields under a NestedScrollView root. inflate builds the tree and passes its root to bind.
 * bind resolves the four children by ID in a fixed order. The first child not found aborts with an
 * exception naming its resource ID.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class ActivityRewardRankBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSpecialTopic;

  @NonNull
  public final RecyclerView recyclerOtherRank;

  @NonNull
  public final RecyclerView recyclerTop3;

  /**
   * Only bind calls this, so each field is known to be present.
   */
  private ActivityRewardRankBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSpecialTopic, @NonNull RecyclerView recyclerOtherRank,
      @NonNull RecyclerView recyclerTop3) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSpecialTopic = ivSpecialTopic;
    this.recyclerOtherRank = recyclerOtherRank;
    this.recyclerTop3 = recyclerTop3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater does not attach the tree. When attachToParent is true, the root is
    // added to the parent by the next step.
    View root = inflater.inflate(R.layout.activity_reward_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardRankBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching. A null result breaks out with that ID
    // kept for the error message, and any later lookups are skipped.
    missingId: {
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

      id = R.id.recycler_other_rank;
      RecyclerView recyclerOtherRank = (RecyclerView) rootView.findViewById(id);
      if (recyclerOtherRank == null) {
        break missingId;
      }

      id = R.id.recycler_top_3;
      RecyclerView recyclerTop3 = (RecyclerView) rootView.findViewById(id);
      if (recyclerTop3 == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView. A layout whose top element is another type fails
      // here with ClassCastException, not with the missing-view exception.
      return new ActivityRewardRankBinding((NestedScrollView) rootView, ivBack, ivSpecialTopic,
          recyclerOtherRank, recyclerTop3);
    }
    // getResourceName turns the failing ID into its resource name, for example the name of
    // R.id.recycler_top_3, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
