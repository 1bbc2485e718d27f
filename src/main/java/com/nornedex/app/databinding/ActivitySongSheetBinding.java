/*
 * Binds the activity_song_sheet layout, exposing only its ConstraintLayout root and no child
 * views. inflate builds the tree and bind wraps the root, with no lookups to fail.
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

public final class ActivitySongSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivitySongSheetBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySongSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySongSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater does not attach the tree. A given parent still shapes the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_song_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySongSheetBinding bind(@NonNull View rootView) {
    // With no child lookup, a null root would otherwise pass the cast and produce a binding
    // holding null, so it is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's top element to be a ConstraintLayout, and throws
    // ClassCastException otherwise.
    return new ActivitySongSheetBinding((ConstraintLayout) rootView);
  }
}
