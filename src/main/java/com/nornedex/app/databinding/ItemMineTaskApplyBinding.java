/*
 * Binds the item_mine_task_apply layout: a LinearLayout root with nine children, namely an
 * ImageView, a RoundTextView, a DrawableTextView and six TextViews. The inflate overloads create
 * the tree and delegate to bind. bind is the only path to the private constructor. It looks each
 * child up in declaration order and throws on the first absent one, so a binding exists only when
 * all nine views were found with the expected types.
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
import com.kproduce.roundcorners.RoundTextView;

public final class ItemMineTaskApplyBinding implements ViewBinding {
  /**
   * getRoot returns this exact object, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final TextView tvApplyChoose;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final RoundTextView tvGiveUp;

  @NonNull
  public final DrawableTextView tvLikeCount;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWorkName;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked non-null.
   */
  private ItemMineTaskApplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserHead,
      @NonNull TextView tvApplyChoose, @NonNull TextView tvApplyTime,
      @NonNull RoundTextView tvGiveUp, @NonNull DrawableTextView tvLikeCount,
      @NonNull TextView tvTaskName, @NonNull TextView tvTaskStatus, @NonNull TextView tvUserName,
      @NonNull TextView tvWorkName) {
    this.rootView = rootView;
    this.ivUserHead = ivUserHead;
    this.tvApplyChoose = tvApplyChoose;
    this.tvApplyTime = tvApplyTime;
    this.tvGiveUp = tvGiveUp;
    this.tvLikeCount = tvLikeCount;
    this.tvTaskName = tvTaskName;
    this.tvTaskStatus = tvTaskStatus;
    this.tvUserName = tvUserName;
    this.tvWorkName = tvWorkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineTaskApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent. The result carries no parent layout
    // parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineTaskApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the item view. Attachment happens below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_task_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineTaskApplyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from iv_user_head to tv_work_name, and id is reassigned before each one.
    // Example: if tv_task_status is absent, that ID is what the exception reports, even if later
    // children are missing too.
    missingId: {
      id = R.id.iv_user_head;
      ImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tv_apply_choose;
      TextView tvApplyChoose = rootView.findViewById(id);
      if (tvApplyChoose == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = rootView.findViewById(id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_give_up;
      // If a view with this ID exists but is not a RoundTextView, the assignment throws
      // ClassCastException rather than giving null.
      RoundTextView tvGiveUp = rootView.findViewById(id);
      if (tvGiveUp == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      DrawableTextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_status;
      TextView tvTaskStatus = rootView.findViewById(id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_work_name;
      TextView tvWorkName = rootView.findViewById(id);
      if (tvWorkName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root must be a LinearLayout, or this cast
      // throws.
      return new ItemMineTaskApplyBinding((LinearLayout) rootView, ivUserHead, tvApplyChoose,
          tvApplyTime, tvGiveUp, tvLikeCount, tvTaskName, tvTaskStatus, tvUserName, tvWorkName);
    }
    // The exception is a NullPointerException carrying the resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
