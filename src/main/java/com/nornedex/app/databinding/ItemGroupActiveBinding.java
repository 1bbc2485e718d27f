/*
 * Binds the item_group_active layout, whose FrameLayout root contains a RoundImageView and five
 * TextViews. The inflate overloads build the view tree and call bind; bind looks up the six
 * children in a fixed order and stops at the first one that is absent, so the constructor only
 * ever receives non-null views. After construction all fields are final, so an instance keeps
 * pointing at the same views for as long as it lives.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundImageView;

public final class ItemGroupActiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child view found by R.id.background, not the root's own background drawable; changing it
   * affects only that RoundImageView.
   */
  @NonNull
  public final RoundImageView background;

  @NonNull
  public final TextView tvGroupActiveAddress;

  @NonNull
  public final TextView tvGroupActiveIntro;

  @NonNull
  public final TextView tvGroupActiveTime;

  @NonNull
  public final TextView tvJoinActive;

  @NonNull
  public final TextView tvJoinActiveFee;

  private ItemGroupActiveBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView background, @NonNull TextView tvGroupActiveAddress,
      @NonNull TextView tvGroupActiveIntro, @NonNull TextView tvGroupActiveTime,
      @NonNull TextView tvJoinActive, @NonNull TextView tvJoinActiveFee) {
    this.rootView = rootView;
    this.background = background;
    this.tvGroupActiveAddress = tvGroupActiveAddress;
    this.tvGroupActiveIntro = tvGroupActiveIntro;
    this.tvGroupActiveTime = tvGroupActiveTime;
    this.tvJoinActive = tvJoinActive;
    this.tvJoinActiveFee = tvJoinActiveFee;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes that depend on a parent are not applied to the root and
    // the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but never attached by inflate itself, so the call returns the
    // FrameLayout root that bind needs.
    View root = inflater.inflate(R.layout.item_group_active, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupActiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below; if several children are missing, the first one in this order
    // is the one named in the exception.
    missingId: {
      id = R.id.background;
      RoundImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.tv_group_active_address;
      TextView tvGroupActiveAddress = rootView.findViewById(id);
      if (tvGroupActiveAddress == null) {
        break missingId;
      }

      id = R.id.tv_group_active_intro;
      TextView tvGroupActiveIntro = rootView.findViewById(id);
      if (tvGroupActiveIntro == null) {
        break missingId;
      }

      id = R.id.tv_group_active_time;
      TextView tvGroupActiveTime = rootView.findViewById(id);
      if (tvGroupActiveTime == null) {
        break missingId;
      }

      id = R.id.tv_join_active;
      TextView tvJoinActive = rootView.findViewById(id);
      if (tvJoinActive == null) {
        break missingId;
      }

      id = R.id.tv_join_active_fee;
      TextView tvJoinActiveFee = rootView.findViewById(id);
      if (tvJoinActiveFee == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all six lookups succeed, so a root of the wrong
      // type with all children present still ends in ClassCastException.
      return new ItemGroupActiveBinding((FrameLayout) rootView, background, tvGroupActiveAddress,
          tvGroupActiveIntro, tvGroupActiveTime, tvJoinActive, tvJoinActiveFee);
    }
    // For example, a layout without tv_join_active_fee passes the first five checks, leaves id at
    // R.id.tv_join_active_fee, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
