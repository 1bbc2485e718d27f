/*
 * Gives typed access to the include_group_sing_list layout, a FrameLayout root with three included
 * reward items, each held as an ItemRewardSingBinding. Either inflate overload builds the tree and
 * hands its root to bind. bind finds item_reward_1 to item_reward_3 in order, binds each as soon
 * as it is found, and throws a NullPointerException naming the first one that is missing.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class IncludeGroupSingListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ItemRewardSingBinding itemReward1;

  @NonNull
  public final ItemRewardSingBinding itemReward2;

  @NonNull
  public final ItemRewardSingBinding itemReward3;

  private IncludeGroupSingListBinding(@NonNull FrameLayout rootView,
      @NonNull ItemRewardSingBinding itemReward1, @NonNull ItemRewardSingBinding itemReward2,
      @NonNull ItemRewardSingBinding itemReward3) {
    this.rootView = rootView;
    this.itemReward1 = itemReward1;
    this.itemReward2 = itemReward2;
    this.itemReward3 = itemReward3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGroupSingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGroupSingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, since inflate with attach true returns the parent rather than
    // the root bind needs. The parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.include_group_sing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGroupSingListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_reward_1;
      View itemReward1 = rootView.findViewById(id);
      if (itemReward1 == null) {
        break missingId;
      }
      // Binding happens before the next lookup, so a missing item_reward_3 fails after the first
      // two bindings were built.
      ItemRewardSingBinding binding_itemReward1 = ItemRewardSingBinding.bind(itemReward1);

      id = R.id.item_reward_2;
      View itemReward2 = rootView.findViewById(id);
      if (itemReward2 == null) {
        break missingId;
      }
      ItemRewardSingBinding binding_itemReward2 = ItemRewardSingBinding.bind(itemReward2);

      id = R.id.item_reward_3;
      View itemReward3 = rootView.findViewById(id);
      if (itemReward3 == null) {
        break missingId;
      }
      ItemRewardSingBinding binding_itemReward3 = ItemRewardSingBinding.bind(itemReward3);

      // The cast requires rootView to be a FrameLayout.
      return new IncludeGroupSingListBinding((FrameLayout) rootView, binding_itemReward1,
          binding_itemReward2, binding_itemReward3);
    }
    // id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
