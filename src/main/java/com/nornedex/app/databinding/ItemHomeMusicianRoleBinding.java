/*
 * Binds item_home_musician_role, whose whole layout is a single BLTextView. There are no children
 * to look up, so bind casts the root and stores it twice: as the private root returned by getRoot
 * and as the public textView field.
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

public final class ItemHomeMusicianRoleBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  @NonNull
  public final BLTextView textView;

  private ItemHomeMusicianRoleBinding(@NonNull BLTextView rootView,
      @NonNull BLTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMusicianRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMusicianRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Attaching happens afterward on request
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_musician_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMusicianRoleBinding bind(@NonNull View rootView) {
    // With no IDs to resolve, a null root is the only failure reported by name, and the message is
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a BLTextView throws ClassCastException here.
    BLTextView textView = (BLTextView) rootView;

    return new ItemHomeMusicianRoleBinding((BLTextView) rootView, textView);
  }
}
