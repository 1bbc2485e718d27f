/*
 * Wraps R.layout.item_img_layout, whose root is itself the ImageView, so ivImg and getRoot() refer
 * to the same object and bind performs no child lookups.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

import java.util.Objects;

public final class ItemImgLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivImg;

  private ItemImgLayoutBinding(@NonNull ImageView rootView, @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_img_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgLayoutBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-id path; a null root is rejected here with a
    // NullPointerException carrying the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not an ImageView fails this cast with ClassCastException.
    ImageView ivImg = (ImageView) rootView;

    return new ItemImgLayoutBinding((ImageView) rootView, ivImg);
  }
}
