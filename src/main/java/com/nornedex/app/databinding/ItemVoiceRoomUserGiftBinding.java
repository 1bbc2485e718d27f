/*
 * Binds the item_voice_room_user_gift layout: a LinearLayout root holding an ImageView and a
 * TextView. inflate builds the tree and passes the root to bind. bind finds the two children,
 * reuses the root as container, and throws a NullPointerException naming the first missing id.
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

public final class ItemVoiceRoomUserGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the root itself in bind, so it is the same LinearLayout as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView giftBackground;

  @NonNull
  public final TextView giftNameText;

  private ItemVoiceRoomUserGiftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView giftBackground,
      @NonNull TextView giftNameText) {
    this.rootView = rootView;
    this.container = container;
    this.giftBackground = giftBackground;
    this.giftNameText = giftNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceRoomUserGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceRoomUserGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root; attaching, if asked for, is done on the
    // next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_voice_room_user_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceRoomUserGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_gift_bg;
      ImageView giftBackground = rootView.findViewById(id);
      if (giftBackground == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a non-LinearLayout root fails with
      // ClassCastException only after iv_gift_bg is found; if iv_gift_bg is missing, the
      // missing-view exception comes first.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_gift_name;
      TextView giftNameText = rootView.findViewById(id);
      if (giftNameText == null) {
        break missingId;
      }

      return new ItemVoiceRoomUserGiftBinding((LinearLayout) rootView, container, giftBackground,
          giftNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
