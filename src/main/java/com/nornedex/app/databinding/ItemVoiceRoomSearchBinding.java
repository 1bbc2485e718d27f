/*
 * Binds the item_voice_room_search layout: a CardView root holding an AvatarListLayout, lock and
 * tag images, and text views for room name, number, type and user count. Callers use an inflate
 * overload or pass an inflated view to bind; every path ends in bind, which finds the seven
 * children by id in field order and throws on the first missing one, so a returned binding never
 * has a null field. rootView behind getRoot and the public root field are the same CardView.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.widget.AvatarListLayout;

public final class ItemVoiceRoomSearchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as AvatarListLayout; a view of another class under the avatar_list id fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final AvatarListLayout avatarList;

  @NonNull
  public final ImageView ivRoomLock;

  @NonNull
  public final ImageView ivRoomTag;

  @NonNull
  public final CardView root;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomNo;

  @NonNull
  public final TextView tvRoomType;

  @NonNull
  public final TextView tvRoomUserCount;

  private ItemVoiceRoomSearchBinding(@NonNull CardView rootView,
      @NonNull AvatarListLayout avatarList, @NonNull ImageView ivRoomLock,
      @NonNull ImageView ivRoomTag, @NonNull CardView root, @NonNull TextView tvRoomName,
      @NonNull TextView tvRoomNo, @NonNull TextView tvRoomType, @NonNull TextView tvRoomUserCount) {
    this.rootView = rootView;
    this.avatarList = avatarList;
    this.ivRoomLock = ivRoomLock;
    this.ivRoomTag = ivRoomTag;
    this.root = root;
    this.tvRoomName = tvRoomName;
    this.tvRoomNo = tvRoomNo;
    this.tvRoomType = tvRoomType;
    this.tvRoomUserCount = tvRoomUserCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceRoomSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceRoomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the CardView joins parent only through addView, which
    // throws for a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_voice_room_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceRoomSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatar_list;
      AvatarListLayout avatarList = rootView.findViewById(id);
      if (avatarList == null) {
        break missingId;
      }

      id = R.id.iv_room_lock;
      ImageView ivRoomLock = rootView.findViewById(id);
      if (ivRoomLock == null) {
        break missingId;
      }

      id = R.id.iv_room_tag;
      ImageView ivRoomTag = rootView.findViewById(id);
      if (ivRoomTag == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after the three lookups
      // above succeed.
      CardView root = (CardView) rootView;

      id = R.id.tv_room_name;
      TextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_room_no;
      TextView tvRoomNo = rootView.findViewById(id);
      if (tvRoomNo == null) {
        break missingId;
      }

      id = R.id.tv_room_type;
      TextView tvRoomType = rootView.findViewById(id);
      if (tvRoomType == null) {
        break missingId;
      }

      id = R.id.tv_room_user_count;
      TextView tvRoomUserCount = rootView.findViewById(id);
      if (tvRoomUserCount == null) {
        break missingId;
      }

      return new ItemVoiceRoomSearchBinding((CardView) rootView, avatarList, ivRoomLock, ivRoomTag,
          root, tvRoomName, tvRoomNo, tvRoomType, tvRoomUserCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only tv_room_user_count is missing, the six earlier lookups pass, id is
    // R.id.tv_room_user_count and its name is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
