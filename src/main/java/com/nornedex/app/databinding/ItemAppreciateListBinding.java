/*
 * Binds the item_appreciate_list layout so callers get typed view references without repeating
 * lookups. Both inflate overloads end in bind. bind checks four child ids in a fixed order and
 * builds the holder only when all of them resolve; otherwise it throws, naming the first id that
 * was not found. The root must be a FrameLayout, and that one object is exposed both through
 * getRoot and through the container field.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.AvatarListLayout;

/**
 * Every field is final and set once in the private constructor, so a holder always refers to the
 * single view tree it was bound to.
 */
public final class ItemAppreciateListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvatarListLayout avatarList;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutJoinedInfo;

  @NonNull
  public final TextView tvJoinCount;

  private ItemAppreciateListBinding(@NonNull FrameLayout rootView,
      @NonNull AvatarListLayout avatarList, @NonNull FrameLayout container,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout layoutJoinedInfo,
      @NonNull TextView tvJoinCount) {
    this.rootView = rootView;
    this.avatarList = avatarList;
    this.container = container;
    this.ivAvatar = ivAvatar;
    this.layoutJoinedInfo = layoutJoinedInfo;
    this.tvJoinCount = tvJoinCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppreciateListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root gets default layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppreciateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while attachment stays under this method's control; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_appreciate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppreciateListBinding bind(@NonNull View rootView) {
    // Leaving the block reports the last looked-up id as missing.
    int id;
    missingId: {
      id = R.id.avatar_list;
      AvatarListLayout avatarList = rootView.findViewById(id);
      if (avatarList == null) {
        break missingId;
      }

      // container is the root itself, not a looked-up child, so a root of another type throws
      // ClassCastException here before iv_avatar is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_joined_info;
      LinearLayout layoutJoinedInfo = rootView.findViewById(id);
      if (layoutJoinedInfo == null) {
        break missingId;
      }

      id = R.id.tv_join_count;
      TextView tvJoinCount = rootView.findViewById(id);
      if (tvJoinCount == null) {
        break missingId;
      }

      return new ItemAppreciateListBinding((FrameLayout) rootView, avatarList, container, ivAvatar,
          layoutJoinedInfo, tvJoinCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
