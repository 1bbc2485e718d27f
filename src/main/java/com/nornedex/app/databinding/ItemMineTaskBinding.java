/*
 * Binds the item_mine_task layout, exposing its ConstraintLayout root and fourteen child
 * references to the code that fills in a task row. The inflate overloads create the view tree and
 * delegate to bind. bind resolves thirteen views by id one after another and keeps the root itself
 * as the container field. The private constructor runs only after all thirteen lookups succeed,
 * and the first id that cannot be found is reported through a NullPointerException carrying its
 * resource name, so a layout edit that drops or renames one of these ids fails at bind time.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundTextView;

public final class ItemMineTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivTaskBg;

  /**
   * Refers to the same ConstraintLayout as rootView, so changes made through either affect the
   * same view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvChooseApply;

  @NonNull
  public final RoundTextView tvEdit;

  @NonNull
  public final RoundTextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final RoundTextView tvSee;

  @NonNull
  public final TextView tvTaskIntro;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvTaskTime;

  @NonNull
  public final View viewLine;

  /**
   * When called from bind, this receives rootView and container as the same object; both are
   * stored as given.
   */
  private ItemMineTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivTaskBg, @NonNull ConstraintLayout container,
      @NonNull LinearLayout layoutName, @NonNull RoundTextView tvCancel,
      @NonNull RoundTextView tvChooseApply, @NonNull RoundTextView tvEdit,
      @NonNull RoundTextView tvPay, @NonNull TextView tvPrice, @NonNull RoundTextView tvSee,
      @NonNull TextView tvTaskIntro, @NonNull TextView tvTaskName, @NonNull TextView tvTaskStatus,
      @NonNull TextView tvTaskTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivTaskBg = ivTaskBg;
    this.container = container;
    this.layoutName = layoutName;
    this.tvCancel = tvCancel;
    this.tvChooseApply = tvChooseApply;
    this.tvEdit = tvEdit;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvSee = tvSee;
    this.tvTaskIntro = tvTaskIntro;
    this.tvTaskName = tvTaskName;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTaskTime = tvTaskTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the item root itself, which bind
    // needs. The optional attach happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_task_bg;
      RoundImageView ivTaskBg = rootView.findViewById(id);
      if (ivTaskBg == null) {
        break missingId;
      }

      // No lookup is done for container; the root is reused instead. If the layout's top element
      // is not a ConstraintLayout, this cast throws ClassCastException before any later id is
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.layout_name;
      LinearLayout layoutName = rootView.findViewById(id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RoundTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_choose_apply;
      RoundTextView tvChooseApply = rootView.findViewById(id);
      if (tvChooseApply == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      RoundTextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      RoundTextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_see;
      RoundTextView tvSee = rootView.findViewById(id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tv_task_intro;
      TextView tvTaskIntro = rootView.findViewById(id);
      if (tvTaskIntro == null) {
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

      id = R.id.tv_task_time;
      TextView tvTaskTime = rootView.findViewById(id);
      if (tvTaskTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      // viewLine is a plain View, so any widget class carrying view_line is accepted.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The first cast repeats the one made for container; both yield the same reference.
      return new ItemMineTaskBinding((ConstraintLayout) rootView, ivTaskBg, container, layoutName,
          tvCancel, tvChooseApply, tvEdit, tvPay, tvPrice, tvSee, tvTaskIntro, tvTaskName,
          tvTaskStatus, tvTaskTime, viewLine);
    }
    // Example: if tv_pay is the first missing id, the lookups up to tv_edit succeed, id equals
    // R.id.tv_pay, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
