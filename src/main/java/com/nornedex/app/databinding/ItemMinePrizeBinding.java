/*
 * Holds typed references to the seven named child views of the item_mine_prize layout and to its
 * RoundLinearLayout root. Both inflate overloads build the view tree from that layout and pass it
 * to bind. bind finds each child by id in a fixed order and calls the private constructor only
 * once every lookup has succeeded. bind also accepts a tree inflated elsewhere, and a missing view
 * ends in an exception, so no instance ever has a null field.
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
import com.torrilor.roundview.RoundLinearLayout;
import com.torrilor.roundview.RoundTextView;

public final class ItemMinePrizeBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivPrizeStatus;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout layoutWithdraw;

  @NonNull
  public final TextView tvActiveName;

  @NonNull
  public final TextView tvDeadlineTime;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final RoundTextView tvReceive;

  private ItemMinePrizeBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView ivPrizeStatus, @NonNull ImageView ivTag,
      @NonNull LinearLayout layoutWithdraw, @NonNull TextView tvActiveName,
      @NonNull TextView tvDeadlineTime, @NonNull TextView tvGiftName,
      @NonNull RoundTextView tvReceive) {
    this.rootView = rootView;
    this.ivPrizeStatus = ivPrizeStatus;
    this.ivTag = ivTag;
    this.layoutWithdraw = layoutWithdraw;
    this.tvActiveName = tvActiveName;
    this.tvDeadlineTime = tvDeadlineTime;
    this.tvGiftName = tvGiftName;
    this.tvReceive = tvReceive;
  }

  /**
   * Returns the same root object bind received, typed as RoundLinearLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMinePrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws.
   */
  @NonNull
  public static ItemMinePrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays separate so that the returned view is the item root, not the parent.
    View root = inflater.inflate(R.layout.item_mine_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinePrizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup means a break leaves it naming the view just found missing.
      id = R.id.iv_prize_status;
      ImageView ivPrizeStatus = rootView.findViewById(id);
      if (ivPrizeStatus == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.layout_withdraw;
      LinearLayout layoutWithdraw = rootView.findViewById(id);
      if (layoutWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_active_name;
      TextView tvActiveName = rootView.findViewById(id);
      if (tvActiveName == null) {
        break missingId;
      }

      id = R.id.tv_deadline_time;
      TextView tvDeadlineTime = rootView.findViewById(id);
      if (tvDeadlineTime == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      RoundTextView tvReceive = rootView.findViewById(id);
      if (tvReceive == null) {
        break missingId;
      }

      // A root that is not a RoundLinearLayout throws ClassCastException here, after all seven
      // lookups pass.
      return new ItemMinePrizeBinding((RoundLinearLayout) rootView, ivPrizeStatus, ivTag,
          layoutWithdraw, tvActiveName, tvDeadlineTime, tvGiftName, tvReceive);
    }
    // Example: with tv_gift_name absent, id still equals R.id.tv_gift_name and the message ends
    // with that id's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
