/*
 * Binds the layout_my_head_work_right tree, a RelativeLayout root with two ImageViews found under
 * iv_release_work and iv_search, to final fields. inflate builds the tree and passes its root to
 * bind, which returns a complete binding or throws naming the absent ID.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class LayoutMyHeadWorkRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView releaseWorkButton;

  @NonNull
  public final ImageView searchButton;

  private LayoutMyHeadWorkRightBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView releaseWorkButton, @NonNull ImageView searchButton) {
    this.rootView = rootView;
    this.releaseWorkButton = releaseWorkButton;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyHeadWorkRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyHeadWorkRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The view is attached below when asked, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_my_head_work_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyHeadWorkRightBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // iv_release_work is searched first. If both views are absent, the message names
    // iv_release_work, since the break happens before id changes.
    missingId: {
      id = R.id.iv_release_work;
      ImageView releaseWorkButton = (ImageView) rootView.findViewById(id);
      if (releaseWorkButton == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchButton = (ImageView) rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      return new LayoutMyHeadWorkRightBinding((RelativeLayout) rootView, releaseWorkButton,
          searchButton);
    }
    // Reached only after a break, and turns id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
