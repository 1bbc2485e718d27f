/*
 * Binds the three child views of item_group_join to typed fields under a LinearLayout root. The
 * inflate methods create the tree and call bind, which checks each child in turn and throws naming
 * the first missing one.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.noober.background.view.BLImageView;

public final class ItemGroupJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLImageView ivGroupHead;

  @NonNull
  public final ImageView ivSelectedGroup;

  @NonNull
  public final TextView tvGroupName;

  private ItemGroupJoinBinding(@NonNull LinearLayout rootView, @NonNull BLImageView ivGroupHead,
      @NonNull ImageView ivSelectedGroup, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.ivGroupHead = ivGroupHead;
    this.ivSelectedGroup = ivSelectedGroup;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; it must be non-null if attachToParent is true,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.item_group_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupJoinBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failed lookup; if only iv_selected_group is absent, the message
    // names iv_selected_group.
    missingId: {
      id = R.id.iv_group_head;
      BLImageView ivGroupHead = (BLImageView) rootView.findViewById(id);
      if (ivGroupHead == null) {
        break missingId;
      }

      id = R.id.iv_selected_group;
      ImageView ivSelectedGroup = (ImageView) rootView.findViewById(id);
      if (ivSelectedGroup == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = (TextView) rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups succeed, so a wrong
      // root type shows up as ClassCastException at this point.
      return new ItemGroupJoinBinding((LinearLayout) rootView, ivGroupHead, ivSelectedGroup,
          tvGroupName);
    }
    // Reached only through a break; builds the message from the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
