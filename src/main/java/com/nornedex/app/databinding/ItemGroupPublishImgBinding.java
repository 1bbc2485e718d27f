/*
 * Builds a holder for the item_group_publish_img layout. inflate creates the view tree and passes
 * its root to bind. bind looks up the delete icon, the image and the mask view by ID, then wraps
 * them with the root in one holder whose fields are all final. The root is held twice: as the
 * private rootView returned by getRoot and as the public rootView1 field, and both refer to the
 * same object.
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

public final class ItemGroupPublishImgBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RoundFrameLayout rootView1;

  @NonNull
  public final View viewMask;

  /**
   * The constructor is private, so a holder can only come from bind, which has already checked
   * every reference.
   */
  private ItemGroupPublishImgBinding(@NonNull RoundFrameLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivImg, @NonNull RoundFrameLayout rootView1, @NonNull View viewMask) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivImg = ivImg;
    this.rootView1 = rootView1;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupPublishImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupPublishImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can build matching layout params, and attachToRoot stays
    // false. The attach happens below and only when asked, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_publish_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupPublishImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // rootView1 is the root itself, cast rather than found by ID. A root of another type throws
      // ClassCastException here, before the view_mask lookup runs.
      RoundFrameLayout rootView1 = (RoundFrameLayout) rootView;

      id = R.id.view_mask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      return new ItemGroupPublishImgBinding((RoundFrameLayout) rootView, ivDel, ivImg, rootView1,
          viewMask);
    }
    // This is reached only through a break, so id still holds the lookup that failed. A tree with
    // both images but no view_mask puts the full resource name of view_mask into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
