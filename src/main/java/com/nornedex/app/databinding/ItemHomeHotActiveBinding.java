/*
 * Binds item_home_hot_active, a LinearLayout root holding a rounded background image and a name
 * text. inflate builds the tree and delegates to bind. bind looks up the image, takes the root as
 * layoutActive, and then looks up the text. getRoot and layoutActive return the same object.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundImageView;

public final class ItemHomeHotActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivActiveBg;

  @NonNull
  public final LinearLayout layoutActive;

  @NonNull
  public final TextView tvActiveName;

  /**
   * The constructor is private, so only bind creates holders, and it does so once all children are
   * resolved.
   */
  private ItemHomeHotActiveBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivActiveBg, @NonNull LinearLayout layoutActive,
      @NonNull TextView tvActiveName) {
    this.rootView = rootView;
    this.ivActiveBg = ivActiveBg;
    this.layoutActive = layoutActive;
    this.tvActiveName = tvActiveName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHotActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHotActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params while attachToRoot stays false. Attaching is a
    // separate, optional step and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_hot_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHotActiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_active_bg;
      // findViewById is generic, so this assignment casts the result. A view with this ID that is
      // not a RoundImageView throws ClassCastException instead of breaking out.
      RoundImageView ivActiveBg = rootView.findViewById(id);
      if (ivActiveBg == null) {
        break missingId;
      }

      // layoutActive is the root cast, not a lookup. Because it sits between the two lookups, a
      // wrong root type throws after iv_active_bg is found but before tv_active_name is checked.
      LinearLayout layoutActive = (LinearLayout) rootView;

      id = R.id.tv_active_name;
      TextView tvActiveName = rootView.findViewById(id);
      if (tvActiveName == null) {
        break missingId;
      }

      return new ItemHomeHotActiveBinding((LinearLayout) rootView, ivActiveBg, layoutActive,
          tvActiveName);
    }
    // If only tv_active_name is absent, id holds R.id.tv_active_name when the break lands here,
    // and that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
