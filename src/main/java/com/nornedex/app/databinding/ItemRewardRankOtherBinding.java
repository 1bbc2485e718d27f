/*
 * Binds the item_reward_rank_other layout to seven typed child views under a LinearLayout root.
 * inflate creates the view tree and passes its root to bind. bind resolves each child by ID in
 * sequence and, only when all are present, wraps them in a new instance. The first absent child
 * stops the sequence and becomes an exception carrying that ID's resource name.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRewardRankOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRewardRank;

  /**
   * Typed as the de.hdodenhof CircleImageView, so the view under iv_reward_user_head must be that
   * class or bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivRewardUserHead;

  @NonNull
  public final DrawableTextView tvLikeCount;

  @NonNull
  public final TextView tvRewardName;

  @NonNull
  public final TextView tvRewardRank;

  @NonNull
  public final TextView tvRewardUser;

  @NonNull
  public final TextView tvRewardUserNo;

  /**
   * Private so that instances come only from bind, with every view already checked.
   */
  private ItemRewardRankOtherBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRewardRank, @NonNull CircleImageView ivRewardUserHead,
      @NonNull DrawableTextView tvLikeCount, @NonNull TextView tvRewardName,
      @NonNull TextView tvRewardRank, @NonNull TextView tvRewardUser,
      @NonNull TextView tvRewardUserNo) {
    this.rootView = rootView;
    this.ivRewardRank = ivRewardRank;
    this.ivRewardUserHead = ivRewardUserHead;
    this.tvLikeCount = tvLikeCount;
    this.tvRewardName = tvRewardName;
    this.tvRewardRank = tvRewardRank;
    this.tvRewardUser = tvRewardUser;
    this.tvRewardUserNo = tvRewardUserNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardRankOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardRankOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated item rather than parent; parent, if
    // given, supplies layout params only.
    View root = inflater.inflate(R.layout.item_reward_rank_other, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardRankOtherBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below breaks out of this block when its view is missing, so only falling
    // through all seven checks reaches the return.
    missingId: {
      id = R.id.iv_reward_rank;
      ImageView ivRewardRank = rootView.findViewById(id);
      if (ivRewardRank == null) {
        break missingId;
      }

      id = R.id.iv_reward_user_head;
      CircleImageView ivRewardUserHead = rootView.findViewById(id);
      if (ivRewardUserHead == null) {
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

      // The root is cast here, after the lookups, so a wrong root class surfaces only once all
      // children exist.
      return new ItemRewardRankOtherBinding((LinearLayout) rootView, ivRewardRank, ivRewardUserHead,
          tvLikeCount, tvRewardName, tvRewardRank, tvRewardUser, tvRewardUserNo);
    }
    // For example, without tv_reward_rank the message ends with the name id/tv_reward_rank instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
