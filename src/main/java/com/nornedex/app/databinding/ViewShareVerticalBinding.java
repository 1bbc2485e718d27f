/*
 * Holds the vertical share layout, whose root is itself the only bound view, a DrawableTextView
 * reachable as both getRoot() and shareView. inflate creates the view and bind wraps it with no id
 * lookups.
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

public final class ViewShareVerticalBinding implements ViewBinding {
  @NonNull
  private final DrawableTextView rootView;

  @NonNull
  public final DrawableTextView shareView;

  private ViewShareVerticalBinding(@NonNull DrawableTextView rootView,
      @NonNull DrawableTextView shareView) {
    this.rootView = rootView;
    this.shareView = shareView;
  }

  @Override
  @NonNull
  public DrawableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand, so the returned holder is the same whether or not the root
    // joined parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_share_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareVerticalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // shareView aliases the root; a view that is not a DrawableTextView fails here with
    // ClassCastException.
    DrawableTextView shareView = (DrawableTextView) rootView;

    return new ViewShareVerticalBinding((DrawableTextView) rootView, shareView);
  }
}
