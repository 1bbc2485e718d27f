/*
 * Binds the activity_mine_qrcode layout, whose root is a RelativeLayout, exposing two ImageViews,
 * a CircleImageView, a LinearLayout, two DrawableTextViews and three TextViews. inflate creates
 * the tree and passes it to bind, which resolves nine children by ID in field order and throws on
 * the first absent one. One field, layoutMineQrcode, is not looked up at all: it is the root
 * itself, so it and getRoot return the same object. Callers read the views from the public fields
 * once bind succeeds.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.CircleImageView;
import com.nornedex.app.view.DrawableTextView;

public final class ActivityMineQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final CircleImageView ivUserHead;

  /**
   * Same object as rootView, typed as RelativeLayout; no separate child view backs it.
   */
  @NonNull
  public final RelativeLayout layoutMineQrcode;

  @NonNull
  public final LinearLayout layoutSaveShare;

  @NonNull
  public final DrawableTextView tvSave;

  @NonNull
  public final DrawableTextView tvShare;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUserIntro;

  @NonNull
  public final TextView tvUserName;

  /**
   * Takes ten view arguments plus the root; layoutMineQrcode and rootView receive the same
   * instance from bind.
   */
  private ActivityMineQrcodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivQrCode, @NonNull CircleImageView ivUserHead,
      @NonNull RelativeLayout layoutMineQrcode, @NonNull LinearLayout layoutSaveShare,
      @NonNull DrawableTextView tvSave, @NonNull DrawableTextView tvShare, @NonNull TextView tvTip,
      @NonNull TextView tvUserIntro, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivQrCode = ivQrCode;
    this.ivUserHead = ivUserHead;
    this.layoutMineQrcode = layoutMineQrcode;
    this.layoutSaveShare = layoutSaveShare;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvTip = tvTip;
    this.tvUserIntro = tvUserIntro;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only supplies layout params. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_mine_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its ID for the error.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      CircleImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      // No lookup happens here, so id is left unchanged and this step cannot break out. The cast
      // throws ClassCastException if the root is not a RelativeLayout, before any later lookup
      // runs.
      RelativeLayout layoutMineQrcode = (RelativeLayout) rootView;

      // ID lookups resume; a failure from here on reports one of the remaining six IDs.
      id = R.id.layout_save_share;
      LinearLayout layoutSaveShare = rootView.findViewById(id);
      if (layoutSaveShare == null) {
        break missingId;
      }

      id = R.id.tv_save;
      DrawableTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      DrawableTextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_user_intro;
      TextView tvUserIntro = rootView.findViewById(id);
      if (tvUserIntro == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reaching this line means all nine lookups returned non-null, so every public field is set.
      return new ActivityMineQrcodeBinding((RelativeLayout) rootView, ivBack, ivQrCode, ivUserHead,
          layoutMineQrcode, layoutSaveShare, tvSave, tvShare, tvTip, tvUserIntro, tvUserName);
    }
    // Example: with everything up to tv_tip present and tv_user_intro absent, id is
    // R.id.tv_user_intro and tv_user_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
