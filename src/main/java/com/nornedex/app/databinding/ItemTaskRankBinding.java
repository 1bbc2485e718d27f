/*
 * Gives typed access to the views of the item_task_rank layout: a RoundImageView, an
 * AudioPlayerAncientView, and six text views, one of them a RoundTextView. inflate builds the
 * layout and hands its root to bind, which finds each child by id and throws on the first one
 * absent. Instances come only from bind, so every field is non-null and points into the tree
 * returned by getRoot, which is exposed only there since there is no container field.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.AudioPlayerAncientView;
import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundTextView;

public final class ItemTaskRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivTaskBg;

  @NonNull
  public final AudioPlayerAncientView layoutWorkPlay;

  @NonNull
  public final TextView tvTaskApply;

  @NonNull
  public final TextView tvTaskApplyCount;

  @NonNull
  public final TextView tvTaskIntro;

  @NonNull
  public final TextView tvTaskMoney;

  @NonNull
  public final RoundTextView tvTaskRank;

  @NonNull
  public final TextView tvTaskRankType;

  /**
   * Private, so bind is the only caller, passing views it has already checked for null.
   */
  private ItemTaskRankBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivTaskBg,
      @NonNull AudioPlayerAncientView layoutWorkPlay, @NonNull TextView tvTaskApply,
      @NonNull TextView tvTaskApplyCount, @NonNull TextView tvTaskIntro,
      @NonNull TextView tvTaskMoney, @NonNull RoundTextView tvTaskRank,
      @NonNull TextView tvTaskRankType) {
    this.rootView = rootView;
    this.ivTaskBg = ivTaskBg;
    this.layoutWorkPlay = layoutWorkPlay;
    this.tvTaskApply = tvTaskApply;
    this.tvTaskApplyCount = tvTaskApplyCount;
    this.tvTaskIntro = tvTaskIntro;
    this.tvTaskMoney = tvTaskMoney;
    this.tvTaskRank = tvTaskRank;
    this.tvTaskRankType = tvTaskRankType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller receives a detached root and adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not parent, is what bind receives; parent only
    // informs layout parameters.
    View root = inflater.inflate(R.layout.item_task_rank, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskRankBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the failed id.
    int id;
    missingId: {
      // Checked in this order; if tv_task_rank is absent, the six lookups before it succeed, id
      // becomes R.id.tv_task_rank, and the exception names it.
      id = R.id.iv_task_bg;
      RoundImageView ivTaskBg = rootView.findViewById(id);
      if (ivTaskBg == null) {
        break missingId;
      }

      id = R.id.layout_work_play;
      AudioPlayerAncientView layoutWorkPlay = rootView.findViewById(id);
      if (layoutWorkPlay == null) {
        break missingId;
      }

      id = R.id.tv_task_apply;
      TextView tvTaskApply = rootView.findViewById(id);
      if (tvTaskApply == null) {
        break missingId;
      }

      id = R.id.tv_task_apply_count;
      TextView tvTaskApplyCount = rootView.findViewById(id);
      if (tvTaskApplyCount == null) {
        break missingId;
      }

      id = R.id.tv_task_intro;
      TextView tvTaskIntro = rootView.findViewById(id);
      if (tvTaskIntro == null) {
        break missingId;
      }

      id = R.id.tv_task_money;
      TextView tvTaskMoney = rootView.findViewById(id);
      if (tvTaskMoney == null) {
        break missingId;
      }

      id = R.id.tv_task_rank;
      RoundTextView tvTaskRank = rootView.findViewById(id);
      if (tvTaskRank == null) {
        break missingId;
      }

      id = R.id.tv_task_rank_type;
      TextView tvTaskRankType = rootView.findViewById(id);
      if (tvTaskRankType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all eight lookups, so a root of another
      // type throws ClassCastException only after every child has been found.
      return new ItemTaskRankBinding((LinearLayout) rootView, ivTaskBg, layoutWorkPlay, tvTaskApply,
          tvTaskApplyCount, tvTaskIntro, tvTaskMoney, tvTaskRank, tvTaskRankType);
    }
    // id holds the failed lookup, so the message names that view, for example
    // com.nornedex.app:id/tv_task_rank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
