/*
 * Binds content_editing_materials, whose only exposed view is its ConstraintLayout root, so bind
 * performs no ID lookups and just checks and casts the root.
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

public final class ContentEditingMaterialsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentEditingMaterialsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEditingMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEditingMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent contributes LayoutParams from the root's layout_ attributes; attaching
    // happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.content_editing_materials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEditingMaterialsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    return new ContentEditingMaterialsBinding((ConstraintLayout) rootView);
  }
}
