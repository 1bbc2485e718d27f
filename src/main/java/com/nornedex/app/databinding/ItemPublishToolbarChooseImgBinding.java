/*
 * Binds the item_publish_toolbar_choose_img layout's RoundRelativeLayout root and two ImageViews
 * to final fields. inflate inflates the layout, optionally adds it to a parent, and calls bind.
 * bind looks up the two images, throws a NullPointerException naming the first missing id, and
 * reuses the root as layoutChooseImgItem.
 */
package com.nornedex.app.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundRelativeLayout;

public final class ItemPublishToolbarChooseImgBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImgCheck;

  /**
   * This is the same object as the root: bind casts rootView into this field instead of finding it
   * by id, so this field and getRoot() return one view.
   */
  @NonNull
  public final RoundRelativeLayout layoutChooseImgItem;

  private ItemPublishToolbarChooseImgBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ImageView ivImage, @NonNull ImageView ivImgCheck,
      @NonNull RoundRelativeLayout layoutChooseImgItem) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivImgCheck = ivImgCheck;
    this.layoutChooseImgItem = layoutChooseImgItem;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishToolbarChooseImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishToolbarChooseImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means addView below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_publish_toolbar_choose_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("DiscouragedId")
  @NonNull
  public static ItemPublishToolbarChooseImgBinding bind(@NonNull View rootView) {
    int id;
    // If iv_image is missing, id stays R.id.iv_image and iv_img_check is never looked up; if only
    // iv_img_check is missing, its name is reported.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_img_check;
      ImageView ivImgCheck = rootView.findViewById(id);
      if (ivImgCheck == null) {
        break missingId;
      }

      // No id lookup happens here, so this step cannot take the missing-id path. A root of another
      // type throws ClassCastException.
      RoundRelativeLayout layoutChooseImgItem = (RoundRelativeLayout) rootView;

      return new ItemPublishToolbarChooseImgBinding((RoundRelativeLayout) rootView, ivImage,
          ivImgCheck, layoutChooseImgItem);
    }
    // This runs only after a break, and reports the failing id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
