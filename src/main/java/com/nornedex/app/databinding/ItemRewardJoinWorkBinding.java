/*
 * Binds the item_reward_join_work layout. inflate loads it and hands the root to bind, which casts
 * the root and then requires five child views by ID before building the instance. The container
 * field and getRoot return the same LinearLayout, so code using either refers to one view. Any
 * missing child makes bind throw with the resource name of that ID.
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
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.DrawableTextView;

public final class ItemRewardJoinWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, since bind assigns both from the one root view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivRewardRankBg;

  @NonNull
  public final DrawableTextView tvLikeCount;

  @NonNull
  public final TextView tvRewardName;

  @NonNull
  public final TextView tvRewardUser;

  @NonNull
  public final TextView tvRewardUserNo;

  private ItemRewardJoinWorkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivRewardRankBg,
      @NonNull DrawableTextView tvLikeCount, @NonNull TextView tvRewardName,
      @NonNull TextView tvRewardUser, @NonNull TextView tvRewardUserNo) {
    this.rootView = rootView;
    this.container = container;
    this.ivRewardRankBg = ivRewardRankBg;
    this.tvLikeCount = tvLikeCount;
    this.tvRewardName = tvRewardName;
    this.tvRewardUser = tvRewardUser;
    this.tvRewardUserNo = tvRewardUserNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardJoinWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardJoinWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the item root, with
    // layout params taken from parent when one is given.
    View root = inflater.inflate(R.layout.item_reward_join_work, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardJoinWorkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once, not the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      // From here on, id is updated before each lookup so the throw below can name the one that
      // failed.
      id = R.id.iv_reward_rank_bg;
      ImageView ivRewardRankBg = rootView.findViewById(id);
      if (ivRewardRankBg == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      DrawableTextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_reward_name;
      TextView tvRewardName = rootView.findViewById(id);
      if (tvRewardName == null) {
        break missingId;
      }

      id = R.id.tv_reward_user;
      TextView tvRewardUser = rootView.findViewById(id);
      if (tvRewardUser == null) {
        break missingId;
      }

      id = R.id.tv_reward_user_no;
      TextView tvRewardUserNo = rootView.findViewById(id);
      if (tvRewardUserNo == null) {
        break missingId;
      }

      return new ItemRewardJoinWorkBinding((LinearLayout) rootView, container, ivRewardRankBg,
          tvLikeCount, tvRewardName, tvRewardUser, tvRewardUserNo);
    }
    // Reached only through a break, so id then names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
