/*
 * Binds item_musician_role_child, whose whole layout is a single BLTextView. bind does no id
 * lookups and only casts the root.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.noober.background.view.BLTextView;

public final class ItemMusicianRoleChildBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  /**
   * Same object as the root: bind passes one cast view for both fields.
   */
  @NonNull
  public final BLTextView textView;

  private ItemMusicianRoleChildBinding(@NonNull BLTextView rootView, @NonNull BLTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicianRoleChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicianRoleChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_musician_role_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicianRoleChildBinding bind(@NonNull View rootView) {
    // Explicit check, because no lookup exists here to fail first. A null root throws with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    BLTextView textView = (BLTextView) rootView;
    return new ItemMusicianRoleChildBinding(textView, textView);
  }
}
