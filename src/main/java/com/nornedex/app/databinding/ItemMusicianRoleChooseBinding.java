/*
 * Binds item_musician_role_choose, a LinearLayout row with a selection icon and a role name.
 * inflate creates the views and passes the root to bind. bind finds the icon and the name by id
 * and throws with the resource name of whichever is missing first.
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

public final class ItemMusicianRoleChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectedRole;

  /**
   * Refers to the root view itself, filled by the cast in bind, not a separate child.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvRoleName;

  private ItemMusicianRoleChooseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelectedRole,
      @NonNull LinearLayout layoutRoot, @NonNull TextView tvRoleName) {
    this.rootView = rootView;
    this.ivSelectedRole = ivSelectedRole;
    this.layoutRoot = layoutRoot;
    this.tvRoleName = tvRoleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicianRoleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicianRoleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's root. The optional
    // attach happens below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_musician_role_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicianRoleChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_selected_role;
      ImageView ivSelectedRole = rootView.findViewById(id);
      if (ivSelectedRole == null) {
        break missingId;
      }

      // The cast runs only after the icon lookup succeeds, so a missing iv_selected_role is
      // reported even when the root type is also wrong.
      LinearLayout root = (LinearLayout) rootView;
      id = R.id.tv_role_name;
      TextView tvRoleName = rootView.findViewById(id);
      if (tvRoleName == null) {
        break missingId;
      }

      return new ItemMusicianRoleChooseBinding((LinearLayout) rootView, ivSelectedRole, root,
          tvRoleName);
    }
    // id still holds the id whose lookup failed, either iv_selected_role or tv_role_name, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
