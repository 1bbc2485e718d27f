/*
 * Gives typed access to the item_voice_room_bg layout, whose RoundFrameLayout root holds three
 * image views, a LinearLayout, a TextView and a RoundTextView. inflate builds the tree, optionally
 * adds it to the parent, and calls bind. bind looks up the six children in a fixed order and
 * reuses the root as contentLayout. It either returns the full binding or throws a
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
import com.torrilor.roundview.RoundFrameLayout;
import com.torrilor.roundview.RoundTextView;

public final class ItemVoiceRoomBgBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final ImageView checkedIcon;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final ImageView roomBgImage;

  /**
   * Filled by casting the root, so it is the same object returned by getRoot.
   */
  @NonNull
  public final RoundFrameLayout contentLayout;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final RoundTextView previewText;

  private ItemVoiceRoomBgBinding(@NonNull RoundFrameLayout rootView,
      @NonNull ImageView checkedIcon, @NonNull ImageView coinIcon, @NonNull ImageView roomBgImage,
      @NonNull RoundFrameLayout contentLayout, @NonNull LinearLayout layoutPrice,
      @NonNull TextView feeText, @NonNull RoundTextView previewText) {
    this.rootView = rootView;
    this.checkedIcon = checkedIcon;
    this.coinIcon = coinIcon;
    this.roomBgImage = roomBgImage;
    this.contentLayout = contentLayout;
    this.layoutPrice = layoutPrice;
    this.feeText = feeText;
    this.previewText = previewText;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceRoomBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceRoomBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToRoot false, the parent only shapes the root's layout
    // parameters; attaching is left to attachToParent.
    View root = inflater.inflate(R.layout.item_voice_room_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceRoomBgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order iv_checked, iv_coin, iv_room_bg, layout_price, tv_fee,
      // tv_preview. For example, if iv_coin and tv_fee are both absent, the message names only
      // iv_coin.
      ImageView checkedIcon = rootView.findViewById(R.id.iv_checked);
      if (checkedIcon == null) {
        id = R.id.iv_checked;
        break missingId;
      }
      ImageView coinIcon = rootView.findViewById(R.id.iv_coin);
      if (coinIcon == null) {
        id = R.id.iv_coin;
        break missingId;
      }
      ImageView roomBgImage = rootView.findViewById(R.id.iv_room_bg);
      if (roomBgImage == null) {
        id = R.id.iv_room_bg;
        break missingId;
      }
      // Placed after the three image lookups, so a missing image is reported first. If all three
      // exist and the root is not a RoundFrameLayout, a ClassCastException is thrown.
      RoundFrameLayout contentLayout = (RoundFrameLayout) rootView;

      LinearLayout layoutPrice = rootView.findViewById(R.id.layout_price);
      if (layoutPrice == null) {
        id = R.id.layout_price;
        break missingId;
      }
      TextView feeText = rootView.findViewById(R.id.tv_fee);
      if (feeText == null) {
        id = R.id.tv_fee;
        break missingId;
      }
      // findViewById is generic, so if the view with this id is not a RoundTextView, the implicit
      // cast on assignment throws ClassCastException rather than returning null.
      RoundTextView previewText = rootView.findViewById(R.id.tv_preview);
      if (previewText == null) {
        id = R.id.tv_preview;
        break missingId;
      }
      // Reached only when all six lookups found their views, so every NonNull field is filled.
      return new ItemVoiceRoomBgBinding((RoundFrameLayout) rootView, checkedIcon, coinIcon,
          roomBgImage, contentLayout, layoutPrice, feeText, previewText);
    }
    // id always holds the value set before the break that was taken, giving the message the
    // resource name of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
