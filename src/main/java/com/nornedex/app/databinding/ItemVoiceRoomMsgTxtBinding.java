/*
 * Binds the item_voice_room_msg_txt layout, whose root is a BLRelativeLayout holding an avatar
 * image, a message text, a user name and a round user tag. The inflate overloads inflate without
 * attaching, optionally add the view to the parent, then call bind; bind looks up the children by
 * id in field order and throws on the first absent one. rootView, behind getRoot, and the public
 * root field hold the same view.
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
import com.torrilor.roundview.RoundTextView;
import com.noober.background.view.BLRelativeLayout;

public final class ItemVoiceRoomMsgTxtBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final BLRelativeLayout root;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final RoundTextView tvUserTag;

  private ItemVoiceRoomMsgTxtBinding(@NonNull BLRelativeLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull BLRelativeLayout root,
      @NonNull TextView tvMessage, @NonNull TextView tvUserName, @NonNull RoundTextView tvUserTag) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.root = root;
    this.tvMessage = tvMessage;
    this.tvUserName = tvUserName;
    this.tvUserTag = tvUserTag;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceRoomMsgTxtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned view is unattached and its root layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceRoomMsgTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voice_room_msg_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceRoomMsgTxtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      RoundImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // A root that is not a BLRelativeLayout throws ClassCastException here, once iv_avatar has
      // been found.
      BLRelativeLayout root = (BLRelativeLayout) rootView;

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_tag;
      RoundTextView tvUserTag = rootView.findViewById(id);
      if (tvUserTag == null) {
        break missingId;
      }

      // rootView is cast again for the private field; it is the same object as root, so the two
      // fields cannot differ.
      return new ItemVoiceRoomMsgTxtBinding((BLRelativeLayout) rootView, ivAvatar, root, tvMessage,
          tvUserName, tvUserTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_user_tag is the only missing view, id was last set to R.id.tv_user_tag and
    // that name ends up in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
