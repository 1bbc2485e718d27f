/*
 * Binds the include_certification_state layout, whose root is a LinearLayout with no child fields,
 * giving callers a typed handle on that root only. The inflate overloads and bind all end at the
 * same private constructor.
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

import java.util.Objects;

public final class IncludeCertificationStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeCertificationStateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCertificationStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCertificationStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_certification_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCertificationStateBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on rootView itself. A null root throws
    // NullPointerException with message "rootView", and a non-LinearLayout root fails the cast
    // below.
    Objects.requireNonNull(rootView, "rootView");

    return new IncludeCertificationStateBinding((LinearLayout) rootView);
  }
}
