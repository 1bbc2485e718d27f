/*
 * Binds the item_mine_joined_reward layout, whose root is a RoundLinearLayout. It exposes eight
 * children: an ImageView, a RoundTextView, a DrawableTextView and five plain TextViews. inflate
 * creates the tree detached, adds it to the parent only when asked, and passes it to bind. bind
 * looks the children up one by one in a fixed order and stops at the first absent one. Building a
 * binding therefore either yields all eight fields non-null or throws.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.DrawableTextView;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;

public final class ItemMineJoinedRewardBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as RoundLinearLayout rather than View, so callers can use
   * that class's own methods without a cast.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivRewardBg;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final RoundTextView tvGiveUp;

  @NonNull
  public final DrawableTextView tvLikeCount;

  @NonNull
  public final TextView tvRewardName;

  @NonNull
  public final TextView tvRewardRank;

  @NonNull
  public final TextView tvRewardStatus;

  @NonNull
  public final TextView tvWorkName;

  private ItemMineJoinedRewardBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView ivRewardBg, @NonNull TextView tvApplyTime,
      @NonNull RoundTextView tvGiveUp, @NonNull DrawableTextView tvLikeCount,
      @NonNull TextView tvRewardName, @NonNull TextView tvRewardRank,
      @NonNull TextView tvRewardStatus, @NonNull TextView tvWorkName) {
    this.rootView = rootView;
    this.ivRewardBg = ivRewardBg;
    this.tvApplyTime = tvApplyTime;
    this.tvGiveUp = tvGiveUp;
    this.tvLikeCount = tvLikeCount;
    this.tvRewardName = tvRewardName;
    this.tvRewardRank = tvRewardRank;
    this.tvRewardStatus = tvRewardStatus;
    this.tvWorkName = tvWorkName;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineJoinedRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineJoinedRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the return value tied to the item root.
    // With attach set to true, LayoutInflater.inflate returns the parent instead.
    View root = inflater.inflate(R.layout.item_mine_joined_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineJoinedRewardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from iv_reward_bg to tv_work_name. Example: if tv_give_up is absent, id still
    // holds R.id.tv_give_up when the break fires, so that name appears in the message.
    missingId: {
      id = R.id.iv_reward_bg;
      ImageView ivRewardBg = rootView.findViewById(id);
      if (ivRewardBg == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = rootView.findViewById(id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_give_up;
      // The type is enforced at this assignment. If a view with this ID exists but is not a
      // RoundTextView, the generic findViewById result throws ClassCastException rather than
      // returning null.
      RoundTextView tvGiveUp = rootView.findViewById(id);
      if (tvGiveUp == null) {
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

      id = R.id.tv_reward_rank;
      TextView tvRewardRank = rootView.findViewById(id);
      if (tvRewardRank == null) {
        break missingId;
      }

      id = R.id.tv_reward_status;
      TextView tvRewardStatus = rootView.findViewById(id);
      if (tvRewardStatus == null) {
        break missingId;
      }

      id = R.id.tv_work_name;
      TextView tvWorkName = rootView.findViewById(id);
      if (tvWorkName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws if the root is not a
      // RoundLinearLayout.
      return new ItemMineJoinedRewardBinding((RoundLinearLayout) rootView, ivRewardBg, tvApplyTime,
          tvGiveUp, tvLikeCount, tvRewardName, tvRewardRank, tvRewardStatus, tvWorkName);
    }
    // Runs only after a break. A missing child is reported as NullPointerException, so a caller
    // must catch that type to intercept it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
