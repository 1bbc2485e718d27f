/*
 * Binds the views of the item_player_bottom_reward layout to typed fields, so callers look each
 * view up once. The two inflate overloads inflate the layout, optionally add it to a parent, and
 * hand the root to bind. bind looks up six child views in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The constructor is private and every
 * field is final, so bind is the only way to get an instance, and each instance stays tied to the
 * one view tree it was built from.
 */
package com.nornedex.app.databinding;

import android.annotation.SuppressLint;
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

public final class ItemPlayerBottomRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  private ItemPlayerBottomRewardBinding(@NonNull FrameLayout rootView,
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
  public static ItemPlayerBottomRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerBottomRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so parent only supplies layout params;
    // addView below attaches instead, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_player_bottom_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("DiscouragedId")
  @NonNull
  public static ItemPlayerBottomRewardBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block past the constructor call, and id still
    // holds the id that failed. Example: if tv_group_active_intro is absent, the background and
    // address lookups pass, id stays R.id.tv_group_active_intro, and that name is reported.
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

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemPlayerBottomRewardBinding((FrameLayout) rootView, background,
          tvGroupActiveAddress, tvGroupActiveIntro, tvGroupActiveTime, tvJoinActive,
          tvJoinActiveFee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
