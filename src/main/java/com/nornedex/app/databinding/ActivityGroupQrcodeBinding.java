/*
 * Connects the views of the group QR code screen's layout to typed fields, so callers can reach
 * them without doing their own lookups. A caller gets an instance from either inflate method,
 * which inflates the layout and passes its root to bind. A caller can also call bind directly on a
 * root it already has. bind looks up ten child views in a fixed order and builds the object only
 * when every one is found. Otherwise it throws, naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundImageView;

public final class ActivityGroupQrcodeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RoundImageView groupHeadImage;

  @NonNull
  public final ImageView qrcodeImage;

  @NonNull
  public final FrameLayout qrcodeLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind is the only way to build an instance, and every view passed in has already
   * been checked for null.
   */
  private ActivityGroupQrcodeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView backImage, @NonNull RoundImageView groupHeadImage,
      @NonNull ImageView qrcodeImage, @NonNull FrameLayout qrcodeLayout,
      @NonNull RelativeLayout titleLayout, @NonNull TextView nameText, @NonNull TextView saveText,
      @NonNull TextView shareText, @NonNull TextView tipText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.backImage = backImage;
    this.groupHeadImage = groupHeadImage;
    this.qrcodeImage = qrcodeImage;
    this.qrcodeLayout = qrcodeLayout;
    this.titleLayout = titleLayout;
    this.nameText = nameText;
    this.saveText = saveText;
    this.shareText = shareText;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When a parent is given, it only supplies layout params for the
    // root. Attaching is done by the explicit addView below, so bind gets the inflated layout's
    // own root and not the parent.
    View root = inflater.inflate(R.layout.activity_group_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupQrcodeBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id looked up last and names it in the error.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // throw below. The first missing id wins: if iv_back is found but iv_group_head is not, the
    // error names iv_group_head even when later ids are missing too.
    missingId: {
      id = R.id.iv_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_group_head;
      RoundImageView groupHeadImage = rootView.findViewById(id);
      if (groupHeadImage == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView qrcodeImage = rootView.findViewById(id);
      if (qrcodeImage == null) {
        break missingId;
      }

      id = R.id.layout_qrcode;
      FrameLayout qrcodeLayout = rootView.findViewById(id);
      if (qrcodeLayout == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView saveText = rootView.findViewById(id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout. Any other root
      // type throws ClassCastException here instead of the missing-view error.
      return new ActivityGroupQrcodeBinding((ConstraintLayout) rootView, backImage, groupHeadImage,
          qrcodeImage, qrcodeLayout, titleLayout, nameText, saveText, shareText, tipText, titleText);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, for
    // example one ending in id/iv_group_head, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
