/*
 * Binds the group_title layout, a FrameLayout root holding two ImageViews and two TextViews.
 * inflate builds the view tree and delegates to bind. bind looks up the four children in a fixed
 * order and stops at the first one that is missing. The exception therefore names only that first
 * absent ID, even when later ones are also absent.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class GroupTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView imgButtom;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  private GroupTitleBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgImg,
      @NonNull ImageView imgButtom, @NonNull TextView leftText, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.imgButtom = imgButtom;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params.
    // The optional addView below does the attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupTitleBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run bg_img, img_buttom, left_text, then right_text. id is reassigned before
    // each, so the code after the block reports whichever one came back null.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = (ImageView) rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.img_buttom;
      ImageView imgButtom = (ImageView) rootView.findViewById(id);
      if (imgButtom == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = (TextView) rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = (TextView) rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      // This cast expects the layout's top view to be a FrameLayout. Any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new GroupTitleBinding((FrameLayout) rootView, bgImg, imgButtom, leftText, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
