/*
 * Binds the item_mine_contract layout to typed references for a row. inflate creates the tree from
 * the resource, and bind locates ten child views by ID beneath the ConstraintLayout root, in the
 * order the fields are declared. The private constructor captures them once, so a binding points
 * only at the tree it was built from. A lookup that returns null stops bind with a
 * NullPointerException carrying that view's resource name, and the later lookups are not
 * attempted.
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

public final class ItemMineContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final TextView tvContractName;

  @NonNull
  public final RoundTextView tvDelete;

  @NonNull
  public final TextView tvPartA;

  @NonNull
  public final TextView tvPartB;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final BLTextView tvSee;

  @NonNull
  public final RoundTextView tvSign;

  @NonNull
  public final TextView tvSignTime;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, after all ten lookups succeed, so every argument is non-null.
   */
  private ItemMineContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutName, @NonNull TextView tvContractName,
      @NonNull RoundTextView tvDelete, @NonNull TextView tvPartA, @NonNull TextView tvPartB,
      @NonNull TextView tvPrice, @NonNull BLTextView tvSee, @NonNull RoundTextView tvSign,
      @NonNull TextView tvSignTime, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.layoutName = layoutName;
    this.tvContractName = tvContractName;
    this.tvDelete = tvDelete;
    this.tvPartA = tvPartA;
    this.tvPartB = tvPartB;
    this.tvPrice = tvPrice;
    this.tvSee = tvSee;
    this.tvSign = tvSign;
    this.tvSignTime = tvSignTime;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout because bind casts it to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root has no parent.
   */
  @NonNull
  public static ItemMineContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach false and then added with addView if attachToParent is set.
   * That branch needs parent to be non-null.
   */
  @NonNull
  public static ItemMineContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineContractBinding bind(@NonNull View rootView) {
    // Tracks the ID of each lookup so the code after the labeled block can report which one
    // failed.
    int id;
    // Each break leaves this block early and skips the constructor call. The block cannot finish
    // normally because it ends in a return.
    missingId: {
      id = R.id.layout_name;
      LinearLayout layoutName = rootView.findViewById(id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.tv_contract_name;
      TextView tvContractName = rootView.findViewById(id);
      if (tvContractName == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      RoundTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_part_a;
      TextView tvPartA = rootView.findViewById(id);
      if (tvPartA == null) {
        break missingId;
      }

      id = R.id.tv_part_b;
      TextView tvPartB = rootView.findViewById(id);
      if (tvPartB == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_see;
      // The declared type on the left decides the cast, so a view with ID tv_see of another class
      // throws ClassCastException, not the missing-ID exception.
      BLTextView tvSee = rootView.findViewById(id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      RoundTextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_sign_time;
      TextView tvSignTime = rootView.findViewById(id);
      if (tvSignTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Every lookup passed. The root cast requires the layout's top element to be a
      // ConstraintLayout.
      return new ItemMineContractBinding((ConstraintLayout) rootView, layoutName, tvContractName,
          tvDelete, tvPartA, tvPartB, tvPrice, tvSee, tvSign, tvSignTime, tvStatus);
    }
    // If tv_delete were absent, id would hold R.id.tv_delete and the message would end with
    // id/tv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
