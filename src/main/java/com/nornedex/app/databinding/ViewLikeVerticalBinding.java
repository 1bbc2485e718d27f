/*
 * Holds the DrawableTextView that forms all of R.layout.view_like_vertical, reachable through
 * getRoot and as likeView. Inflation goes through the three-argument inflate and then bind.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.DrawableTextView;

public final class ViewLikeVerticalBinding implements ViewBinding {
  @NonNull
  private final DrawableTextView rootView;

  @NonNull
  public final DrawableTextView likeView;

  private ViewLikeVerticalBinding(@NonNull DrawableTextView rootView,
      @NonNull DrawableTextView likeView) {
    this.rootView = rootView;
    this.likeView = likeView;
  }

  @Override
  @NonNull
  public DrawableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLikeVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLikeVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets its layout params apply; attachToParent true then
    // relies on parent being non-null for addView.
    View root = inflater.inflate(R.layout.view_like_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLikeVerticalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // One cast serves both fields, so rootView and likeView are always the same instance.
    DrawableTextView view = (DrawableTextView) rootView;
    return new ViewLikeVerticalBinding((DrawableTextView) rootView, view);
  }
}
