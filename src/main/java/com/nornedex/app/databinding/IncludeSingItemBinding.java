/*
 * Wraps the include_sing_item layout without exposing any child view; the binding only offers its
 * LinearLayout root, typed, through getRoot.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class IncludeSingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeSingItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_sing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSingItemBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so this explicit check is what rejects a null
    // argument, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ids are looked up, so any non-null view is accepted, but one that is not a LinearLayout
    // throws ClassCastException.
    return new IncludeSingItemBinding((LinearLayout) rootView);
  }
}
