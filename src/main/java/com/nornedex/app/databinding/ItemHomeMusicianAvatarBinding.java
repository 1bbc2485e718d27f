/*
 * Binds item_home_musician_avatar, a LinearLayout root holding an arrow image and two rounded
 * avatar images, one normal and one big. inflate builds the tree and hands it to bind. bind
 * resolves the three children in a fixed order and builds the holder only when all three are
 * found; otherwise it throws, naming the first one absent. None of the public fields refers to the
 * root.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundImageView;

public final class ItemHomeMusicianAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RoundImageView ivUserAvatar;

  @NonNull
  public final RoundImageView ivUserAvatarBig;

  /**
   * The constructor only stores references; it is private, so every instance has passed the
   * lookups in bind.
   */
  private ItemHomeMusicianAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull RoundImageView ivUserAvatar,
      @NonNull RoundImageView ivUserAvatarBig) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserAvatarBig = ivUserAvatarBig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMusicianAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMusicianAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so it can take parent's layout params. It is added to
    // parent only when requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_musician_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMusicianAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      // The generic findViewById casts to RoundImageView here, so a plain ImageView carrying this
      // ID throws ClassCastException.
      RoundImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar_big;
      RoundImageView ivUserAvatarBig = rootView.findViewById(id);
      if (ivUserAvatarBig == null) {
        break missingId;
      }

      // The root is cast last, after all three lookups succeed, so missing children are reported
      // before any wrong root type.
      return new ItemHomeMusicianAvatarBinding((LinearLayout) rootView, ivArrow, ivUserAvatar,
          ivUserAvatarBig);
    }
    // Worked case: if only iv_user_avatar_big is absent, ivArrow and ivUserAvatar are found first
    // and the message names iv_user_avatar_big.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
