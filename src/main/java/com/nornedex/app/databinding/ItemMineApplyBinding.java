/*
 * Binds the item_mine_apply layout. inflate creates the view tree, and bind collects the root plus
 * nine child views found by ID, storing them in final fields for callers to fill. The root appears
 * twice, as the private rootView returned by getRoot and as the public containerLayout, so both
 * refer to one ConstraintLayout. An absent ID stops bind at that point and throws a
 * NullPointerException naming the resource.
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
import com.torrilor.roundview.RoundTextView;
import com.noober.background.view.BLTextView;

public final class ItemMineApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, exposed as a field so callers can reach the root without
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final TextView tvApplyWork;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final BLTextView tvSee;

  @NonNull
  public final RoundTextView tvSign;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskTime;

  /**
   * Called only from bind once all lookups succeed, and rootView and containerLayout receive the
   * same instance.
   */
  private ItemMineApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull LinearLayout layoutName,
      @NonNull TextView tvApplyWork, @NonNull RoundTextView tvCancel, @NonNull TextView tvPrice,
      @NonNull BLTextView tvSee, @NonNull RoundTextView tvSign, @NonNull TextView tvStatus,
      @NonNull TextView tvTaskName, @NonNull TextView tvTaskTime) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.layoutName = layoutName;
    this.tvApplyWork = tvApplyWork;
    this.tvCancel = tvCancel;
    this.tvPrice = tvPrice;
    this.tvSee = tvSee;
    this.tvSign = tvSign;
    this.tvStatus = tvStatus;
    this.tvTaskName = tvTaskName;
    this.tvTaskTime = tvTaskTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root has no parent.
   */
  @NonNull
  public static ItemMineApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach false so the parent only supplies layout params. Attaching
   * happens separately through addView when requested, and that needs a non-null parent.
   */
  @NonNull
  public static ItemMineApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineApplyBinding bind(@NonNull View rootView) {
    // Records the ID currently being looked up so the failure path can report it.
    int id;
    missingId: {
      // The root is cast rather than looked up, so no ID check applies to it. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any lookup runs.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.layout_name;
      LinearLayout layoutName = rootView.findViewById(id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.tv_apply_work;
      TextView tvApplyWork = rootView.findViewById(id);
      if (tvApplyWork == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RoundTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_see;
      // BLTextView is assigned like the other views. A view with this ID of another class fails
      // with ClassCastException rather than the missing-ID error.
      BLTextView tvSee = rootView.findViewById(id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      RoundTextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_time;
      TextView tvTaskTime = rootView.findViewById(id);
      if (tvTaskTime == null) {
        break missingId;
      }

      // Reached only if no lookup broke out, and the same root is passed for both root parameters.
      return new ItemMineApplyBinding((ConstraintLayout) rootView, containerLayout, layoutName,
          tvApplyWork, tvCancel, tvPrice, tvSee, tvSign, tvStatus, tvTaskName, tvTaskTime);
    }
    // Reached only through break, so id is the first absent view. getResourceName gives a name
    // such as com.nornedex.app:id/tv_status for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
