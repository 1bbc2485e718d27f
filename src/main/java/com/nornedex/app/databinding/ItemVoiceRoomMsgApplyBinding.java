/*
 * Binds the item_voice_room_msg_apply layout to typed fields: an agree button, an avatar image and
 * two text views under a BLLinearLayout root. Both inflate overloads end in bind, which finds
 * every child by id and throws if one is absent, so any returned instance has all fields set. The
 * root is kept twice, as rootView behind getRoot and as the public root field, and both are the
 * same object.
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
import com.torrilor.roundview.RoundButton;
import com.torrilor.roundview.RoundImageView;
import com.noober.background.view.BLLinearLayout;

public final class ItemVoiceRoomMsgApplyBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final RoundButton btnAgree;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final BLLinearLayout root;

  @NonNull
  public final TextView tvReceiveUser;

  @NonNull
  public final TextView tvSendUserName;

  private ItemVoiceRoomMsgApplyBinding(@NonNull BLLinearLayout rootView,
      @NonNull RoundButton btnAgree, @NonNull RoundImageView ivAvatar, @NonNull BLLinearLayout root,
      @NonNull TextView tvReceiveUser, @NonNull TextView tvSendUserName) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.ivAvatar = ivAvatar;
    this.root = root;
    this.tvReceiveUser = tvReceiveUser;
    this.tvSendUserName = tvSendUserName;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceRoomMsgApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceRoomMsgApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is
    // always left to the explicit addView below. With attachToParent true and a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_voice_room_msg_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceRoomMsgApplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_agree;
      RoundButton btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a view of another type throws ClassCastException here,
      // but only after btn_agree and iv_avatar were found.
      BLLinearLayout root = (BLLinearLayout) rootView;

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

      return new ItemVoiceRoomMsgApplyBinding((BLLinearLayout) rootView, btnAgree, ivAvatar, root,
          tvReceiveUser, tvSendUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if btn_agree exists but iv_avatar does not, id still holds R.id.iv_avatar and the
    // message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
