/*
 * Gives typed, final references to the seven child views of the item_voice_room_user layout, whose
 * root must be a LinearLayout. Both inflate overloads end in bind, which resolves the ids one at a
 * time. It builds the instance only once every id is found and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundTextView;

public final class ItemVoiceRoomUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView cancelText;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView minText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemVoiceRoomUserBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView cancelText, @NonNull LinearLayout userLayout,
      @NonNull TextView timeText, @NonNull ImageView avatarImage, @NonNull TextView minText,
      @NonNull TextView userNameText, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.userLayout = userLayout;
    this.timeText = timeText;
    this.avatarImage = avatarImage;
    this.minText = minText;
    this.userNameText = userNameText;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceRoomUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceRoomUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself, which bind requires; attaching happens
    // separately so the root can still take layout params from parent.
    View root = inflater.inflate(R.layout.item_voice_room_user, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceRoomUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in order of id name, not field order, so for a layout missing both tv_min and
      // tv_time the error names tv_min.
      id = R.id.iv_user_avatar;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.layout_user;
      LinearLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel_black;
      RoundTextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView minText = rootView.findViewById(id);
      if (minText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemVoiceRoomUserBinding((LinearLayout) rootView, cancelText, userLayout, timeText,
          avatarImage, minText, userNameText, viewLine);
    }
    // id is the last one assigned before the break, that is, the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
