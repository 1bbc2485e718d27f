/*
 * Binds the easeim_layout_no_data_show_nothing layout, which exposes no child views, only its
 * LinearLayout root. inflate creates the layout, and bind wraps the given root without any
 * lookups.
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

public final class EaseimLayoutNoDataShowNothingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EaseimLayoutNoDataShowNothingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseimLayoutNoDataShowNothingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseimLayoutNoDataShowNothingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.easeim_layout_no_data_show_nothing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseimLayoutNoDataShowNothingBinding bind(@NonNull View rootView) {
    // With no child IDs to check, there are only two failure cases. A null root is rejected here
    // with NullPointerException. A root that is not a LinearLayout is rejected by the cast below
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EaseimLayoutNoDataShowNothingBinding((LinearLayout) rootView);
  }
}
