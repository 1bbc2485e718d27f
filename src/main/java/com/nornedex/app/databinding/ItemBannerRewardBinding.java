/*
 * Wraps the item_banner_reward layout, whose root must be a FrameLayout containing a
 * RoundImageView with ID img_reward, and exposes that child as a typed field. Both inflate
 * overloads lead into bind, which looks the child up once and fails fast if it is absent, so a
 * caller never holds a binding with a null view.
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
import com.kproduce.roundcorners.RoundImageView;

public final class ItemBannerRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView imgReward;

  private ItemBannerRewardBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView imgReward) {
    this.rootView = rootView;
    this.imgReward = imgReward;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use the parent's layout params without attaching the view.
    // Attaching is done separately below, so bind always gets the same root, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_banner_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerRewardBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID.
    int id;
    missingId: {
      RoundImageView imgReward = rootView.findViewById(R.id.img_reward);
      if (imgReward == null) {
        id = R.id.img_reward;
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemBannerRewardBinding((FrameLayout) rootView, imgReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
