/*
 * Binds the item_voice_room_msg_matching layout, a BLLinearLayout root holding message, result and
 * user-name text views. Callers reach bind either directly or through the inflate overloads; bind
 * finds the three text views by id and throws if any is missing, so every returned instance is
 * fully populated. getRoot returns the same object as the public root field.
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

public final class ItemVoiceRoomMsgMatchingBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLLinearLayout root;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvUserName;

  private ItemVoiceRoomMsgMatchingBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLLinearLayout root, @NonNull TextView tvMessage, @NonNull TextView tvResult,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.root = root;
    this.tvMessage = tvMessage;
    this.tvResult = tvResult;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceRoomMsgMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the caller must add the returned root
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceRoomMsgMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voice_room_msg_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceRoomMsgMatchingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes first here, so a root that is not a BLLinearLayout throws
      // ClassCastException before any child is checked.
      BLLinearLayout root = (BLLinearLayout) rootView;

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemVoiceRoomMsgMatchingBinding((BLLinearLayout) rootView, root, tvMessage,
          tvResult, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_message and tv_result resolve but tv_user_name does not, id is
    // R.id.tv_user_name when this message is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
