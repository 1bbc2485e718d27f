/*
 * Binds the item_voice_room_msg_gift layout to typed fields: avatar and gift images, a sender tag,
 * and text views for gift name, receiver and sender, all under a BLLinearLayout root. Both inflate
 * overloads lead into bind, which checks the six children in field order and throws on the first
 * absent one, so a returned instance never holds a null view. rootView, returned by getRoot, and
 * the public root field refer to the same view.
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
import com.noober.background.view.BLLinearLayout;

public final class ItemVoiceRoomMsgGiftBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final RoundImageView ivGift;

  @NonNull
  public final BLLinearLayout root;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvReceiveUser;

  @NonNull
  public final TextView tvSendUserName;

  @NonNull
  public final RoundTextView tvSendUserTag;

  private ItemVoiceRoomMsgGiftBinding(@NonNull BLLinearLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull RoundImageView ivGift, @NonNull BLLinearLayout root,
      @NonNull TextView tvGiftName, @NonNull TextView tvReceiveUser,
      @NonNull TextView tvSendUserName, @NonNull RoundTextView tvSendUserTag) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGift = ivGift;
    this.root = root;
    this.tvGiftName = tvGiftName;
    this.tvReceiveUser = tvReceiveUser;
    this.tvSendUserName = tvSendUserName;
    this.tvSendUserTag = tvSendUserTag;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceRoomMsgGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceRoomMsgGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching happens only through addView below; a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_voice_room_msg_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceRoomMsgGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      RoundImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      RoundImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      // The root cast sits between lookups: a root of another type throws ClassCastException only
      // if iv_avatar and iv_gift were both found first.
      BLLinearLayout root = (BLLinearLayout) rootView;

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_receive_user;
      TextView tvReceiveUser = rootView.findViewById(id);
      if (tvReceiveUser == null) {
        break missingId;
      }

      id = R.id.tv_send_user_name;
      TextView tvSendUserName = rootView.findViewById(id);
      if (tvSendUserName == null) {
        break missingId;
      }

      id = R.id.tv_send_user_tag;
      RoundTextView tvSendUserTag = rootView.findViewById(id);
      if (tvSendUserTag == null) {
        break missingId;
      }

      return new ItemVoiceRoomMsgGiftBinding((BLLinearLayout) rootView, ivAvatar, ivGift, root,
          tvGiftName, tvReceiveUser, tvSendUserName, tvSendUserTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with every child present except tv_send_user_tag, id ends as R.id.tv_send_user_tag
    // and its resource name goes into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
