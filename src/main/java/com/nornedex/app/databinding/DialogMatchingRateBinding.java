/*
 * Wraps the dialog_matching_rate layout, whose root must be a FrameLayout, and binds no child
 * views, so the binding only carries the root.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class DialogMatchingRateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogMatchingRateBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchingRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchingRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_matching_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchingRateBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check. Casting null would succeed, so without it the
    // binding would hold a null root; instead a null root throws NullPointerException with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout or a subclass; any other type throws ClassCastException.
    return new DialogMatchingRateBinding((FrameLayout) rootView);
  }
}
