/*
 * Binds one hot-member cell: a RelativeLayout root with two CircleImageViews, one for an add image
 * and one for a background image. inflate inflates without attaching, adds the root to the parent
 * only when asked, and passes it to bind. bind finds both images by id and throws with the missing
 * id's name if either is absent.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGroupHotMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivGroupHotMemberAdd;

  @NonNull
  public final CircleImageView ivGroupHotMemberBg;

  private ItemGroupHotMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivGroupHotMemberAdd,
      @NonNull CircleImageView ivGroupHotMemberBg) {
    this.rootView = rootView;
    this.ivGroupHotMemberAdd = ivGroupHotMemberAdd;
    this.ivGroupHotMemberBg = ivGroupHotMemberBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupHotMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and no parent-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupHotMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind gets the RelativeLayout root, not the parent that
    // inflating with attach would return.
    View root = inflater.inflate(R.layout.item_group_hot_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupHotMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_group_hot_member_add;
      CircleImageView ivGroupHotMemberAdd = rootView.findViewById(id);
      if (ivGroupHotMemberAdd == null) {
        break missingId;
      }

      id = R.id.iv_group_hot_member_bg;
      CircleImageView ivGroupHotMemberBg = rootView.findViewById(id);
      if (ivGroupHotMemberBg == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout fails after both images
      // are found.
      return new ItemGroupHotMemberBinding((RelativeLayout) rootView, ivGroupHotMemberAdd,
          ivGroupHotMemberBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
