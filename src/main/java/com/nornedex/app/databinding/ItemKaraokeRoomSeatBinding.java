/*
 * Binds the karaoke-room seat item, a RelativeLayout root holding an avatar frame, images, an
 * identity label, and a ripple view, to typed fields. inflate creates the tree and calls bind.
 * bind resolves six children by id, uses the root itself as the container, and throws
 * NullPointerException naming the first absent child. A binding is only built when every view is
 * present.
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

public final class ItemKaraokeRoomSeatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final RoundImageView ivUser;

  @NonNull
  public final FrameLayout layoutAvatar;

  @NonNull
  public final RoundLinearLayout layoutIdentity;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final VoiceWaterRippleView viewWaterRipple;

  private ItemKaraokeRoomSeatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMic,
      @NonNull RoundImageView ivUser, @NonNull FrameLayout layoutAvatar,
      @NonNull RoundLinearLayout layoutIdentity, @NonNull RelativeLayout container,
      @NonNull TextView tvIdentity, @NonNull VoiceWaterRippleView viewWaterRipple) {
    this.rootView = rootView;
    this.ivMic = ivMic;
    this.ivUser = ivUser;
    this.layoutAvatar = layoutAvatar;
    this.layoutIdentity = layoutIdentity;
    this.container = container;
    this.tvIdentity = tvIdentity;
    this.viewWaterRipple = viewWaterRipple;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKaraokeRoomSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKaraokeRoomSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added with addView only when attachToParent is
    // true, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_karaoke_room_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKaraokeRoomSeatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id first, so after a break the error below reports exactly the view that
    // was not found.
    missingId: {
      id = R.id.iv_mic;
      ImageView ivMic = (ImageView) rootView.findViewById(id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.iv_user;
      RoundImageView ivUser = (RoundImageView) rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      FrameLayout layoutAvatar = (FrameLayout) rootView.findViewById(id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_identity;
      RoundLinearLayout layoutIdentity = (RoundLinearLayout) rootView.findViewById(id);
      if (layoutIdentity == null) {
        break missingId;
      }

      // This step sits between two lookups but does no search of its own. The root is the
      // container, and if it is not a RelativeLayout it throws ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_identity;
      TextView tvIdentity = (TextView) rootView.findViewById(id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.view_water_ripple;
      VoiceWaterRippleView viewWaterRipple = (VoiceWaterRippleView) rootView.findViewById(id);
      if (viewWaterRipple == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container, so both fields hold the
      // same object.
      return new ItemKaraokeRoomSeatBinding((RelativeLayout) rootView, ivMic, ivUser, layoutAvatar,
          layoutIdentity, container, tvIdentity, viewWaterRipple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full "package:type/entry" name. For example, a missing
    // view_water_ripple yields a message ending in ":id/view_water_ripple".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
