/*
 * Binds the view_refresh_header resource, a FrameLayout root holding a GifImageView from the
 * pl.droidsonroids.gif library. Inflate builds the tree, and bind resolves that single view or
 * throws with its id.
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

import pl.droidsonroids.gif.GifImageView;

public final class ViewRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The iv_refresh view must be a GifImageView in the layout. A plain ImageView there would fail
   * the cast in bind.
   */
  @NonNull
  public final GifImageView refreshIcon;

  private ViewRefreshHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull GifImageView refreshIcon) {
    this.rootView = rootView;
    this.refreshIcon = refreshIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only through the explicit addView
    // below. That call requires a non-null parent.
    View root = inflater.inflate(R.layout.view_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefreshHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      GifImageView refreshIcon = rootView.findViewById(R.id.iv_refresh);
      if (refreshIcon == null) {
        id = R.id.iv_refresh;
        break missingId;
      }
      // The FrameLayout cast throws a ClassCastException if bind is handed a root of another type.
      return new ViewRefreshHeaderBinding((FrameLayout) rootView, refreshIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
