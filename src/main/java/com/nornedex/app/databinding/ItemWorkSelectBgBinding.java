/*
 * Binds the item_work_select_bg tree, a RoundFrameLayout root plus three child views, to final
 * fields. inflate builds the tree and hands its root to bind, which either returns a complete
 * binding or throws.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundFrameLayout;

public final class ItemWorkSelectBgBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RoundFrameLayout llRoot;

  /**
   * Typed as plain View, so bind does no cast and any view type carrying view_mask is accepted.
   */
  @NonNull
  public final View viewMask;

  private ItemWorkSelectBgBinding(@NonNull RoundFrameLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivImg, @NonNull RoundFrameLayout llRoot, @NonNull View viewMask) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivImg = ivImg;
    this.llRoot = llRoot;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkSelectBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkSelectBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching takes layout params from parent. attachToParent
    // then adds the view by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_work_select_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkSelectBgBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in the order iv_del, iv_img, view_mask. When several views are absent, only the
    // first one in that order is reported, because id still holds its value at the break.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = (ImageView) rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // The root is reused as llRoot without a search, so getRoot and llRoot return the same
      // object.
      RoundFrameLayout llRoot = (RoundFrameLayout) rootView;

      id = R.id.view_mask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      return new ItemWorkSelectBgBinding((RoundFrameLayout) rootView, ivDel, ivImg, llRoot,
          viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
