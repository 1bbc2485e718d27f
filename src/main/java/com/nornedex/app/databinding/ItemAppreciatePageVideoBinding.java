/*
 * Wraps a layout with a FrameLayout root holding one AppreciatePageView in a typed holder; inflate
 * passes the inflated root to bind, which throws a NullPointerException naming
 * appreciate_page_view if that child is absent.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.AppreciatePageView;

public final class ItemAppreciatePageVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppreciatePageView appreciatePageView;

  @NonNull
  public final FrameLayout rl;

  private ItemAppreciatePageVideoBinding(@NonNull FrameLayout rootView,
      @NonNull AppreciatePageView appreciatePageView, @NonNull FrameLayout rl) {
    this.rootView = rootView;
    this.appreciatePageView = appreciatePageView;
    this.rl = rl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppreciatePageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppreciatePageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout root, not parent, is returned; parent is needed,
    // and must be non-null, only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_appreciate_page_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppreciatePageVideoBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the view that is missing.
    int id;
    missingId: {
      id = R.id.appreciate_page_view;
      AppreciatePageView appreciatePageView = rootView.findViewById(id);
      if (appreciatePageView == null) {
        break missingId;
      }

      // rl is the root cast again rather than a looked-up child, so rl and getRoot() return the
      // same FrameLayout; any other root type throws ClassCastException.
      FrameLayout rl = (FrameLayout) rootView;

      return new ItemAppreciatePageVideoBinding((FrameLayout) rootView, appreciatePageView, rl);
    }
    // Only one id is ever checked, so the name here is always that of appreciate_page_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
