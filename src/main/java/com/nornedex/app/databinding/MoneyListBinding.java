/*
 * Binds the money_list layout, whose LinearLayout root is the only view it holds. There are no
 * child lookups, so bind cannot fail on a missing id.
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

public final class MoneyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MoneyListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false, so the view is attached only through addView when attachToParent is
   * true, which then needs a non-null parent.
   */
  @NonNull
  public static MoneyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.money_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyListBinding bind(@NonNull View rootView) {
    // A null root fails with a NullPointerException carrying the message rootView. The cast below
    // throws ClassCastException for a root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MoneyListBinding((LinearLayout) rootView);
  }
}
