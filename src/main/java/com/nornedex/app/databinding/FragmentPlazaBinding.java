/*
 * Exposes the root LinearLayout of fragment_plaza through ViewBinding; no child views are bound,
 * so bind reduces to a null check and a cast.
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

public final class FragmentPlazaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentPlazaBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlazaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlazaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only lends layout parameters; the later addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_plaza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlazaBinding bind(@NonNull View rootView) {
    // A cast of null would succeed and be stored, so this check is what keeps getRoot from ever
    // returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPlazaBinding((LinearLayout) rootView);
  }
}
