/*
 * Gives typed access to the item_voice_room_child layout, whose CardView root holds an
 * AvatarListLayout, two image views and four text views. inflate builds the tree, optionally adds
 * it to the parent, and calls bind. bind checks the seven child ids in a fixed order and reuses
 * the root as contentCard. It returns the binding only if every child is present and otherwise
 * throws a NullPointerException naming the first id it could not find.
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

public final class ItemVoiceRoomChildBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AvatarListLayout avatarList;

  @NonNull
  public final ImageView roomLockIcon;

  @NonNull
  public final ImageView roomTagIcon;

  /**
   * Not found by id; bind assigns the root itself, so this is the same CardView that getRoot
   * returns.
   */
  @NonNull
  public final CardView contentCard;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final TextView roomNo;

  @NonNull
  public final TextView roomType;

  @NonNull
  public final TextView roomUserCount;

  private ItemVoiceRoomChildBinding(@NonNull CardView rootView,
      @NonNull AvatarListLayout avatarList, @NonNull ImageView roomLockIcon,
      @NonNull ImageView roomTagIcon, @NonNull CardView contentCard, @NonNull TextView roomName,
      @NonNull TextView roomNo, @NonNull TextView roomType, @NonNull TextView roomUserCount) {
    this.rootView = rootView;
    this.avatarList = avatarList;
    this.roomLockIcon = roomLockIcon;
    this.roomTagIcon = roomTagIcon;
    this.contentCard = contentCard;
    this.roomName = roomName;
    this.roomNo = roomNo;
    this.roomType = roomType;
    this.roomUserCount = roomUserCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceRoomChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceRoomChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching happens separately
    // through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_voice_room_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceRoomChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is avatar_list, iv_room_lock, iv_room_tag, then the root cast, then
      // tv_room_name, tv_room_no, tv_room_type and tv_room_user_count. For example, if iv_room_tag
      // and tv_room_no are both missing, only iv_room_tag is reported.
      AvatarListLayout avatarList = rootView.findViewById(R.id.avatar_list);
      if (avatarList == null) {
        id = R.id.avatar_list;
        break missingId;
      }
      ImageView roomLockIcon = rootView.findViewById(R.id.iv_room_lock);
      if (roomLockIcon == null) {
        id = R.id.iv_room_lock;
        break missingId;
      }
      ImageView roomTagIcon = rootView.findViewById(R.id.iv_room_tag);
      if (roomTagIcon == null) {
        id = R.id.iv_room_tag;
        break missingId;
      }
      // Runs after the first three lookups, so a missing avatar or icon is reported before a wrong
      // root type raises ClassCastException.
      CardView contentCard = (CardView) rootView;

      TextView roomName = rootView.findViewById(R.id.tv_room_name);
      if (roomName == null) {
        id = R.id.tv_room_name;
        break missingId;
      }
      TextView roomNo = rootView.findViewById(R.id.tv_room_no);
      if (roomNo == null) {
        id = R.id.tv_room_no;
        break missingId;
      }
      TextView roomType = rootView.findViewById(R.id.tv_room_type);
      if (roomType == null) {
        id = R.id.tv_room_type;
        break missingId;
      }
      // Last check in the chain; passing it means all seven children and the root were resolved.
      TextView roomUserCount = rootView.findViewById(R.id.tv_room_user_count);
      if (roomUserCount == null) {
        id = R.id.tv_room_user_count;
        break missingId;
      }
      // The root cast is repeated here for the private field, which gives the same object as
      // contentCard.
      return new ItemVoiceRoomChildBinding((CardView) rootView, avatarList, roomLockIcon, roomTagIcon,
          contentCard, roomName, roomNo, roomType, roomUserCount);
    }
    // The break that was taken assigned id, so the resource name matches the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
