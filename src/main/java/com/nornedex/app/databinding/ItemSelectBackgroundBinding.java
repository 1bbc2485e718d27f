/*
 * Binds the item_select_background layout: a RelativeLayout root with an ImageView and a
 * RoundImageView found by ID. inflate parses and optionally attaches the layout, then bind checks
 * that both children exist before building the holder, so an instance never holds a null view.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundImageView;

public final class ItemSelectBackgroundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final RoundImageView imgSelect;

  private ItemSelectBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCheck, @NonNull RoundImageView imgSelect) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.imgSelect = imgSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so that it returns the layout root, which bind
    // requires. Attachment is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBackgroundBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // img_check is checked before img_select, so if both are absent the error names img_check.
      id = R.id.img_check;
      ImageView imgCheck = rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_select;
      RoundImageView imgSelect = rootView.findViewById(id);
      if (imgSelect == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed, so a wrongly typed
      // root fails with ClassCastException, not the missing-view message.
      return new ItemSelectBackgroundBinding((RelativeLayout) rootView, imgCheck, imgSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
