/*
 * Gives typed, final references to the views of the item_voice_room_seat layout. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up six child ids in a fixed
 * order and calls the private constructor only when all of them are present; otherwise it throws a
 * NullPointerException naming the first absent id. The root is stored twice, as rootView and as
 * container, so both fields hold the same RelativeLayout.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.VoiceWaterRippleView;
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundLinearLayout;

public final class ItemVoiceRoomSeatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by id: bind sets it to the root cast to RelativeLayout, the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout layoutAvatar;

  @NonNull
  public final RoundLinearLayout layoutIdentity;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final VoiceWaterRippleView waterRippleView;

  private ItemVoiceRoomSeatBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull FrameLayout layoutAvatar,
      @NonNull RoundLinearLayout layoutIdentity, @NonNull ImageView micIcon,
      @NonNull TextView tvIdentity, @NonNull RoundImageView userAvatar,
      @NonNull VoiceWaterRippleView waterRippleView) {
    this.rootView = rootView;
    this.container = container;
    this.layoutAvatar = layoutAvatar;
    this.layoutIdentity = layoutIdentity;
    this.micIcon = micIcon;
    this.tvIdentity = tvIdentity;
    this.userAvatar = userAvatar;
    this.waterRippleView = waterRippleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceRoomSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must place the returned root in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceRoomSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root that bind needs rather than
    // parent; parent only supplies layout params and is attached by hand below.
    View root = inflater.inflate(R.layout.item_voice_room_seat, parent, false);
    // When attachToParent is true, parent must not be null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceRoomSeatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_mic;
      ImageView micIcon = rootView.findViewById(id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.iv_user;
      RoundImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      FrameLayout layoutAvatar = rootView.findViewById(id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_identity;
      RoundLinearLayout layoutIdentity = rootView.findViewById(id);
      if (layoutIdentity == null) {
        break missingId;
      }

      // This cast runs only after four lookups succeed; a root of another type throws
      // ClassCastException here instead of the missing-view exception.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_identity;
      TextView tvIdentity = rootView.findViewById(id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.view_water_ripple;
      VoiceWaterRippleView waterRippleView = rootView.findViewById(id);
      if (waterRippleView == null) {
        break missingId;
      }

      return new ItemVoiceRoomSeatBinding((RelativeLayout) rootView, container, layoutAvatar,
          layoutIdentity, micIcon, tvIdentity, userAvatar, waterRippleView);
    }
    // Reached only through a break, so id holds the failing lookup: if iv_mic is found but iv_user
    // is not, id is R.id.iv_user and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
