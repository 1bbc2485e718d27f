/*
 * Gives typed access to the two TextViews of the item_mine_invite_user layout, tv_invite_time and
 * tv_user_phone, under a LinearLayout root. The inflate overloads produce the view, and bind finds
 * and checks both children. As a result, a returned binding never holds a null field.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class ItemMineInviteUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInviteTime;

  @NonNull
  public final TextView tvUserPhone;

  private ItemMineInviteUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInviteTime, @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.tvInviteTime = tvInviteTime;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards lets this method return the item's own
    // root. LayoutInflater.inflate with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.item_mine_invite_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineInviteUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_invite_time;
      TextView tvInviteTime = rootView.findViewById(id);
      if (tvInviteTime == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = rootView.findViewById(id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // Both children were found here. The root itself must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ItemMineInviteUserBinding((LinearLayout) rootView, tvInviteTime, tvUserPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
