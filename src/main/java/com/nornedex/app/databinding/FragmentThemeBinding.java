/*
 * Wraps the fragment_theme layout, whose root FrameLayout must contain a FrameLayout with ID
 * fl_h5. inflate builds the tree, and bind checks for that child before storing both views.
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

public final class FragmentThemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flH5;

  private FragmentThemeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flH5) {
    this.rootView = rootView;
    this.flH5 = flH5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeBinding bind(@NonNull View rootView) {
    // With only one lookup no labeled block is needed, so the ID is used directly in both the
    // lookup and the error message.
    FrameLayout flH5 = rootView.findViewById(R.id.fl_h5);
    if (flH5 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.fl_h5);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to FrameLayout, so a layout whose root is of another type fails here with
    // ClassCastException.
    return new FragmentThemeBinding((FrameLayout) rootView, flH5);
  }
}
