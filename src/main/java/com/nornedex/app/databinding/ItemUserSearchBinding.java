/*
 * Gives typed access to the item_user_search layout, whose root is a RoundLinearLayout holding an
 * image view and a text view. inflate builds the tree, optionally adds it to the parent, and calls
 * bind. bind casts the root, looks up each child by id in a fixed order, and either builds the
 * binding or throws a NullPointerException naming the first id it could not find.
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

public final class ItemUserSearchBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Holds the same object as the root view, because bind fills it by casting rootView itself
   * rather than by an id lookup.
   */
  @NonNull
  public final RoundLinearLayout roundLayout;

  @NonNull
  public final RoundImageView groupImage;

  @NonNull
  public final TextView tvName;

  private ItemUserSearchBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout roundLayout, @NonNull RoundImageView groupImage,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.roundLayout = roundLayout;
    this.groupImage = groupImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout parameters on the root without attaching it, leaving
    // attachment to the attachToParent check that follows.
    View root = inflater.inflate(R.layout.item_user_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserSearchBinding bind(@NonNull View rootView) {
    // This cast runs before the labeled block, so a root that is not a RoundLinearLayout fails
    // with ClassCastException before any child is looked up.
    RoundLinearLayout roundLayout = (RoundLinearLayout) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    // Children are checked as group_image, then tv_name. If both are absent, the message names
    // only group_image.
    missingId: {
      RoundImageView groupImage = rootView.findViewById(R.id.group_image);
      if (groupImage == null) {
        id = R.id.group_image;
        break missingId;
      }
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      return new ItemUserSearchBinding((RoundLinearLayout) rootView, roundLayout, groupImage,
          tvName);
    }
    // id was assigned by whichever break was taken, and getResourceName turns it into a full name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
