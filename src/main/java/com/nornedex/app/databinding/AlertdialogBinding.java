/*
 * Binds the alertdialog layout, which consists of a single RoundTextView with no child lookups, so
 * the binding holds nothing but that root.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundTextView;

public final class AlertdialogBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  private AlertdialogBinding(@NonNull RoundTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alertdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertdialogBinding bind(@NonNull View rootView) {
    // With no findViewById call to dereference rootView, this explicit check is what reports a
    // null argument; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RoundTextView or this cast throws ClassCastException.
    return new AlertdialogBinding((RoundTextView) rootView);
  }
}
