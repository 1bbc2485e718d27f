/*
 * Wraps the content_enterprise_certification layout with no child fields: the binding keeps only
 * its ConstraintLayout root, returned by getRoot.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class ContentEnterpriseCertificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentEnterpriseCertificationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEnterpriseCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the second overload never reaches
    // addView from this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEnterpriseCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_enterprise_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEnterpriseCertificationBinding bind(@NonNull View rootView) {
    // Without this check a null argument would pass the cast and be stored, since casting null
    // succeeds in Java; throwing here keeps rootView non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentEnterpriseCertificationBinding((ConstraintLayout) rootView);
  }
}
