/*
 * Binds the view_group_list_empty layout, whose RelativeLayout root holds a RoundButton and an
 * ImageView. inflate produces the tree, and bind resolves btn_apply_group then iv_group_empty,
 * throwing with the missing resource name if either lookup returns null.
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
import com.kproduce.roundcorners.RoundButton;

public final class ViewGroupListEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundButton btnApplyGroup;

  @NonNull
  public final ImageView ivGroupEmpty;

  /**
   * Holds the root view itself, the same object getRoot returns; no ID lookup is made for it.
   */
  @NonNull
  public final RelativeLayout layoutGroupEmpty;

  private ViewGroupListEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundButton btnApplyGroup, @NonNull ImageView ivGroupEmpty,
      @NonNull RelativeLayout layoutGroupEmpty) {
    this.rootView = rootView;
    this.btnApplyGroup = btnApplyGroup;
    this.ivGroupEmpty = ivGroupEmpty;
    this.layoutGroupEmpty = layoutGroupEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true the root is added next, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.view_group_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupListEmptyBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it names the ID that returned null.
    int id;
    missingId: {
      id = R.id.btn_apply_group;
      RoundButton btnApplyGroup = rootView.findViewById(id);
      if (btnApplyGroup == null) {
        break missingId;
      }

      id = R.id.iv_group_empty;
      ImageView ivGroupEmpty = rootView.findViewById(id);
      if (ivGroupEmpty == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-ID error.
      RelativeLayout layoutGroupEmpty = (RelativeLayout) rootView;

      return new ViewGroupListEmptyBinding((RelativeLayout) rootView, btnApplyGroup, ivGroupEmpty,
          layoutGroupEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
