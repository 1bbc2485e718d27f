/*
 * Binds the easeui_item_row_chat_history layout, a ConstraintLayout row with an avatar, five text
 * views and a state icon, to typed fields. inflate builds the row and passes it to bind, which
 * looks up the seven children by ID in a fixed order. The row container field is the root itself,
 * so it needs no lookup. A missing child raises NullPointerException naming its ID.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.hyphenate.easeui.widget.EaseImageView;

public final class EaseuiItemRowChatHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EaseImageView avatar;

  /**
   * Set to the same object as the private rootView, so rowContainer and getRoot() always return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rowContainer;

  @NonNull
  public final TextView mentioned;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView msgState;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView unreadMsgNumber;

  private EaseuiItemRowChatHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EaseImageView avatar, @NonNull ConstraintLayout rowContainer,
      @NonNull TextView mentioned, @NonNull TextView message, @NonNull ImageView msgState,
      @NonNull TextView name, @NonNull TextView time, @NonNull TextView unreadMsgNumber) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.rowContainer = rowContainer;
    this.mentioned = mentioned;
    this.message = message;
    this.msgState = msgState;
    this.name = name;
    this.time = time;
    this.unreadMsgNumber = unreadMsgNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseuiItemRowChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseuiItemRowChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.easeui_item_row_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseuiItemRowChatHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      // avatar must be an EaseImageView; a plain ImageView under this ID fails with
      // ClassCastException at this assignment.
      EaseImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // Taken from rootView by cast rather than by ID, so it can never be missing. A failed cast
      // throws ClassCastException instead of breaking out, so a root that is not a
      // ConstraintLayout fails here, after avatar was already found.
      ConstraintLayout rowContainer = (ConstraintLayout) rootView;

      id = R.id.mentioned;
      TextView mentioned = rootView.findViewById(id);
      if (mentioned == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.msg_state;
      ImageView msgState = rootView.findViewById(id);
      if (msgState == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // This is the last lookup; if it succeeds, all seven children exist and the constructor
      // below runs.
      id = R.id.unread_msg_number;
      TextView unreadMsgNumber = rootView.findViewById(id);
      if (unreadMsgNumber == null) {
        break missingId;
      }

      return new EaseuiItemRowChatHistoryBinding((ConstraintLayout) rootView, avatar, rowContainer,
          mentioned, message, msgState, name, time, unreadMsgNumber);
    }
    // id still holds the failing lookup's ID, for example R.id.msg_state when the state icon is
    // missing. getResourceName converts it to the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
