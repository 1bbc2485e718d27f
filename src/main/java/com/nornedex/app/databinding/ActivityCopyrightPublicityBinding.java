/*
 * Gives typed access to the two required children of the activity_copyright_publicity layout, a
 * FrameLayout container and a title bar, under a LinearLayout root. The inflate overloads inflate
 * the layout and hand it to bind. bind looks up each child by id and then either builds the object
 * with both present or throws a NullPointerException naming the first id it could not find.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityCopyrightPublicityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final CommonTitleBar titleBar;

  private ActivityCopyrightPublicityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutContainer, @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyrightPublicityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyrightPublicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root itself; when attachment is asked for, it is done
    // next with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_copyright_publicity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyrightPublicityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // layout_container is checked before titleBar, so when both are absent the message names
      // layout_container.
      id = R.id.layout_container;
      FrameLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the lookups
      // have passed.
      return new ActivityCopyrightPublicityBinding((LinearLayout) rootView, layoutContainer,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
