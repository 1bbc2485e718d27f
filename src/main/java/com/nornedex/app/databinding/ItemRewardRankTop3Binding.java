/*
 * Binds the item_reward_rank_top_3 layout, whose root is a RoundLinearLayout, to seven child
 * views. inflate loads the layout, attaches it only on request, and delegates to bind. bind checks
 * each ID in turn, and the first missing one aborts with an exception naming it. getRoot returns
 * the root with its RoundLinearLayout type, so callers need no cast.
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
import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRewardRankTop3Binding implements ViewBinding {
  /**
   * Typed as RoundLinearLayout, so the layout's root view must be one for bind's cast to succeed.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Typed RoundImageView, so a plain ImageView under iv_reward_rank_bg would fail the assignment
   * in bind.
   */
  @NonNull
  public final RoundImageView ivRewardRankBg;

  @NonNull
  public final ImageView ivRewardRankTag;

  @NonNull
  public final CircleImageView ivRewardUserHead;

  @NonNull
  public final DrawableTextView tvLikeCount;

  @NonNull
  public final TextView tvRewardName;

  @NonNull
  public final TextView tvRewardUser;

  @NonNull
  public final TextView tvRewardUserNo;

  /**
   * Called only from bind, once all seven children have been found.
   */
  private ItemRewardRankTop3Binding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundImageView ivRewardRankBg, @NonNull ImageView ivRewardRankTag,
      @NonNull CircleImageView ivRewardUserHead, @NonNull DrawableTextView tvLikeCount,
      @NonNull TextView tvRewardName, @NonNull TextView tvRewardUser,
      @NonNull TextView tvRewardUserNo) {
    this.rootView = rootView;
    this.ivRewardRankBg = ivRewardRankBg;
    this.ivRewardRankTag = ivRewardRankTag;
    this.ivRewardUserHead = ivRewardUserHead;
    this.tvLikeCount = tvLikeCount;
    this.tvRewardName = tvRewardName;
    this.tvRewardUser = tvRewardUser;
    this.tvRewardUserNo = tvRewardUserNo;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardRankTop3Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardRankTop3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the inflated root, which bind needs; the parent
    // only lends its layout params.
    View root = inflater.inflate(R.layout.item_reward_rank_top_3, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardRankTop3Binding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block jumps over the return to the throw, carrying in id the ID
    // that failed.
    missingId: {
      id = R.id.iv_reward_rank_bg;
      RoundImageView ivRewardRankBg = rootView.findViewById(id);
      if (ivRewardRankBg == null) {
        break missingId;
      }

      // The ImageView type accepts any ImageView subclass here, unlike the RoundImageView lookup
      // above.
      id = R.id.iv_reward_rank_tag;
      ImageView ivRewardRankTag = rootView.findViewById(id);
      if (ivRewardRankTag == null) {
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

      // Casting the root last means missing children are reported before a wrong root class.
      return new ItemRewardRankTop3Binding((RoundLinearLayout) rootView, ivRewardRankBg,
          ivRewardRankTag, ivRewardUserHead, tvLikeCount, tvRewardName, tvRewardUser,
          tvRewardUserNo);
    }
    // Resolves id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
