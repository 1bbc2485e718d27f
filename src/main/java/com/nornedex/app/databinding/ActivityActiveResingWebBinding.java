/*
 * Wraps the inflated activity_active_resing_web layout, whose root must be a ConstraintLayout, and
 * exposes only that root through getRoot. Both inflate overloads end in bind, which rejects a null
 * view and casts it. No child views are looked up, so the binding holds no other references.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class ActivityActiveResingWebBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private ActivityActiveResingWebBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityActiveResingWebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityActiveResingWebBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here and attaching happens by hand below, so parent only supplies
    // layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_active_resing_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityActiveResingWebBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityActiveResingWebBinding((ConstraintLayout) rootView);
  }
}
