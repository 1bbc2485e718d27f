/*
 * Binds R.layout.view_comment_horizontal, whose root is itself a DrawableTextView, so the binding
 * exposes that one view under two names; inflate delegates to bind, which only null-checks and
 * casts.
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

public final class ViewCommentHorizontalBinding implements ViewBinding {
  @NonNull
  private final DrawableTextView rootView;

  @NonNull
  public final DrawableTextView textView;

  private ViewCommentHorizontalBinding(@NonNull DrawableTextView rootView,
      @NonNull DrawableTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public DrawableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_comment_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentHorizontalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textView and rootView end up as the same object, since the layout has no separate child; a
    // root of another type throws ClassCastException.
    DrawableTextView view = (DrawableTextView) rootView;
    return new ViewCommentHorizontalBinding((DrawableTextView) rootView, view);
  }
}
