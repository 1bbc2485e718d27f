/*
 * Binds the header_reward_work layout. The layout exposes no child views, so the holder wraps only
 * its LinearLayout root.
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

public final class HeaderRewardWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HeaderRewardWorkBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRewardWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRewardWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is inflated unattached and
    // added with addView afterwards.
    View root = inflater.inflate(R.layout.header_reward_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRewardWorkBinding bind(@NonNull View rootView) {
    // With no findViewById calls that could fail, this is the only check. A null root throws
    // NullPointerException with the message "rootView" before it reaches the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeaderRewardWorkBinding((LinearLayout) rootView);
  }
}
