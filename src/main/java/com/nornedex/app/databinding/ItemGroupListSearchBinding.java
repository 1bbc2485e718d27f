/*
 * Binds the three child views of item_group_list_search to typed fields under a RoundLinearLayout
 * root, which is also exposed as contentLayout. inflate creates the tree and calls bind. bind
 * casts the root, then looks up each child and throws naming the first id it cannot find.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundLinearLayout;

/**
 * A view binding class for the layout resource <code>item_group_list_search.xml</code>.
 */
public final class ItemGroupListSearchBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundLinearLayout contentLayout;

  @NonNull
  public final RoundImageView groupImage;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView memberCount;

  private ItemGroupListSearchBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout contentLayout, @NonNull RoundImageView groupImage,
      @NonNull TextView groupName, @NonNull TextView memberCount) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.groupImage = groupImage;
    this.groupName = groupName;
    this.memberCount = memberCount;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated view, not parent; parent only supplies layout params and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupListSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first, so a root of another type throws ClassCastException before any
      // child lookup.
      RoundLinearLayout contentLayout = (RoundLinearLayout) rootView;

      id = R.id.group_image;
      RoundImageView groupImage = (RoundImageView) rootView.findViewById(id);
      if (groupImage == null) {
        break missingId;
      }

      // A layout with group_image but no group_name breaks out here, and the message names
      // group_name.
      id = R.id.group_name;
      TextView groupName = (TextView) rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.member_count;
      TextView memberCount = (TextView) rootView.findViewById(id);
      if (memberCount == null) {
        break missingId;
      }

      // rootView and contentLayout receive the same object.
      return new ItemGroupListSearchBinding((RoundLinearLayout) rootView, contentLayout, groupImage,
          groupName, memberCount);
    }
    // Reached only through a break; getResourceName supplies the readable id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
