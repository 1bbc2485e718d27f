/*
 * Binds the item_reward_history layout to typed view fields. inflate loads the layout, adds it to
 * a parent only on request, and passes the root to bind. bind looks up all twelve required child
 * views by ID and only then calls the private constructor. A missing child makes bind throw rather
 * than return a partial binding, and the root itself must be a LinearLayout.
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

public final class ItemRewardHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRewardBg;

  @NonNull
  public final LinearLayout layoutRewardOne;

  @NonNull
  public final LinearLayout layoutRewardThree;

  @NonNull
  public final LinearLayout layoutRewardTwo;

  @NonNull
  public final TextView tvRewardOne;

  @NonNull
  public final TextView tvRewardOneName;

  @NonNull
  public final TextView tvRewardStatus;

  @NonNull
  public final TextView tvRewardThree;

  @NonNull
  public final TextView tvRewardThreeName;

  @NonNull
  public final TextView tvRewardTime;

  @NonNull
  public final TextView tvRewardTwo;

  @NonNull
  public final TextView tvRewardTwoName;

  /**
   * Reached only from bind after every lookup has succeeded, so no argument here is ever null.
   */
  private ItemRewardHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRewardBg,
      @NonNull LinearLayout layoutRewardOne, @NonNull LinearLayout layoutRewardThree,
      @NonNull LinearLayout layoutRewardTwo, @NonNull TextView tvRewardOne,
      @NonNull TextView tvRewardOneName, @NonNull TextView tvRewardStatus,
      @NonNull TextView tvRewardThree, @NonNull TextView tvRewardThreeName,
      @NonNull TextView tvRewardTime, @NonNull TextView tvRewardTwo,
      @NonNull TextView tvRewardTwoName) {
    this.rootView = rootView;
    this.ivRewardBg = ivRewardBg;
    this.layoutRewardOne = layoutRewardOne;
    this.layoutRewardThree = layoutRewardThree;
    this.layoutRewardTwo = layoutRewardTwo;
    this.tvRewardOne = tvRewardOne;
    this.tvRewardOneName = tvRewardOneName;
    this.tvRewardStatus = tvRewardStatus;
    this.tvRewardThree = tvRewardThree;
    this.tvRewardThreeName = tvRewardThreeName;
    this.tvRewardTime = tvRewardTime;
    this.tvRewardTwo = tvRewardTwo;
    this.tvRewardTwoName = tvRewardTwoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the layout's root element are not applied to
    // the inflated view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the inflated view itself. With true it would return parent, which bind
    // could not use as the item root.
    View root = inflater.inflate(R.layout.item_reward_history, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw, while id still holds the ID that was just looked up.
    missingId: {
      // Lookups run in ID name order, so when several views are missing, the one reported is the
      // first in this order, for example iv_reward_bg whenever it is absent.
      id = R.id.iv_reward_bg;
      // A view found with a class other than the declared type throws ClassCastException at this
      // assignment instead of breaking out.
      ImageView ivRewardBg = rootView.findViewById(id);
      if (ivRewardBg == null) {
        break missingId;
      }

      id = R.id.layout_reward_one;
      LinearLayout layoutRewardOne = rootView.findViewById(id);
      if (layoutRewardOne == null) {
        break missingId;
      }

      id = R.id.layout_reward_three;
      LinearLayout layoutRewardThree = rootView.findViewById(id);
      if (layoutRewardThree == null) {
        break missingId;
      }

      id = R.id.layout_reward_two;
      LinearLayout layoutRewardTwo = rootView.findViewById(id);
      if (layoutRewardTwo == null) {
        break missingId;
      }

      id = R.id.tv_reward_one;
      TextView tvRewardOne = rootView.findViewById(id);
      if (tvRewardOne == null) {
        break missingId;
      }

      id = R.id.tv_reward_one_name;
      TextView tvRewardOneName = rootView.findViewById(id);
      if (tvRewardOneName == null) {
        break missingId;
      }

      id = R.id.tv_reward_status;
      TextView tvRewardStatus = rootView.findViewById(id);
      if (tvRewardStatus == null) {
        break missingId;
      }

      id = R.id.tv_reward_three;
      TextView tvRewardThree = rootView.findViewById(id);
      if (tvRewardThree == null) {
        break missingId;
      }

      id = R.id.tv_reward_three_name;
      TextView tvRewardThreeName = rootView.findViewById(id);
      if (tvRewardThreeName == null) {
        break missingId;
      }

      id = R.id.tv_reward_time;
      TextView tvRewardTime = rootView.findViewById(id);
      if (tvRewardTime == null) {
        break missingId;
      }

      id = R.id.tv_reward_two;
      TextView tvRewardTwo = rootView.findViewById(id);
      if (tvRewardTwo == null) {
        break missingId;
      }

      id = R.id.tv_reward_two_name;
      TextView tvRewardTwoName = rootView.findViewById(id);
      if (tvRewardTwoName == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ItemRewardHistoryBinding((LinearLayout) rootView, ivRewardBg, layoutRewardOne,
          layoutRewardThree, layoutRewardTwo, tvRewardOne, tvRewardOneName, tvRewardStatus,
          tvRewardThree, tvRewardThreeName, tvRewardTime, tvRewardTwo, tvRewardTwoName);
    }
    // Turns the numeric ID into its full package:type/entry name, so a missing tv_reward_time is
    // reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
