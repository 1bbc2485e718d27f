/*
 * Binds the item_voice_room_msg_tip layout, a BLLinearLayout root with a message text view and a
 * user-name text view. Inflating goes through bind, which first casts the root and then finds both
 * children by id, throwing on the first one absent; getRoot and the root field give back the same
 * view.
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
import com.noober.background.view.BLLinearLayout;

public final class ItemVoiceRoomMsgTipBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLLinearLayout root;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvUserName;

  private ItemVoiceRoomMsgTipBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLLinearLayout root, @NonNull TextView tvMessage, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.root = root;
    this.tvMessage = tvMessage;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceRoomMsgTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceRoomMsgTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view joins it solely through addView, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_voice_room_msg_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceRoomMsgTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      BLLinearLayout root = (BLLinearLayout) rootView;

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

      return new ItemVoiceRoomMsgTipBinding((BLLinearLayout) rootView, root, tvMessage, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with tv_message absent, the block is left at the first check, so id is
    // R.id.tv_message even if tv_user_name is absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
