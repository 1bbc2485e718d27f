/*
 * Binds activity_base, a FrameLayout root containing one required FrameLayout with id rootParent.
 * inflate builds the tree and delegates to bind. With a single lookup, bind checks inline rather
 * than through a labelled block.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class ActivityBaseBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout rootParent;

  private ActivityBaseBinding(FrameLayout rootView, FrameLayout rootParent) {
    this.rootView = rootView;
    this.rootParent = rootParent;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityBaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBaseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBaseBinding bind(View rootView) {
    // The lookup is typed as View and cast only after the null check; a rootParent of another type
    // fails with ClassCastException at construction.
    View rootParent = rootView.findViewById(R.id.rootParent);
    if (rootParent == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rootParent);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityBaseBinding((FrameLayout) rootView, (FrameLayout) rootParent);
  }
}
