/*
 * Gives typed access to the item_voice_room_gift_list layout, whose RoundLinearLayout root holds a
 * BLImageView, two image views and two text views. inflate builds the tree, optionally adds it to
 * the parent, and calls bind. bind looks up the children by id in a fixed order and reuses the
 * root as contentLayout. It either returns the binding or throws a NullPointerException naming the
 * first missing id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundLinearLayout;
import com.noober.background.view.BLImageView;

public final class ItemVoiceRoomGiftListBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Bound to id img_select_all and typed as BLImageView, so the view with that id must be of that
   * class or the assignment in bind fails.
   */
  @NonNull
  public final BLImageView selectAllImage;

  @NonNull
  public final ImageView selectedIcon;

  /**
   * Set by casting the root, so it is the same object as getRoot.
   */
  @NonNull
  public final RoundLinearLayout contentLayout;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView voiceCoin;

  private ItemVoiceRoomGiftListBinding(@NonNull RoundLinearLayout rootView,
      @NonNull BLImageView selectAllImage, @NonNull ImageView selectedIcon,
      @NonNull RoundLinearLayout contentLayout, @NonNull ImageView giftImage,
      @NonNull TextView giftName, @NonNull TextView voiceCoin) {
    this.rootView = rootView;
    this.selectAllImage = selectAllImage;
    this.selectedIcon = selectedIcon;
    this.contentLayout = contentLayout;
    this.giftImage = giftImage;
    this.giftName = giftName;
    this.voiceCoin = voiceCoin;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceRoomGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceRoomGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind below relies on when it casts the root.
    View root = inflater.inflate(R.layout.item_voice_room_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceRoomGiftListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is img_select_all, iv_selected, then the root cast, then riv_gift,
      // tv_gift_name and tv_voice_coin. The first absent id ends the block and is the only one
      // named.
      BLImageView selectAllImage = rootView.findViewById(R.id.img_select_all);
      if (selectAllImage == null) {
        id = R.id.img_select_all;
        break missingId;
      }
      ImageView selectedIcon = rootView.findViewById(R.id.iv_selected);
      if (selectedIcon == null) {
        id = R.id.iv_selected;
        break missingId;
      }
      // Runs only after the first two lookups succeed; a root that is not a RoundLinearLayout then
      // throws ClassCastException.
      RoundLinearLayout contentLayout = (RoundLinearLayout) rootView;

      // Typed as plain ImageView, so any ImageView subclass carrying riv_gift satisfies this
      // lookup.
      ImageView giftImage = rootView.findViewById(R.id.riv_gift);
      if (giftImage == null) {
        id = R.id.riv_gift;
        break missingId;
      }
      TextView giftName = rootView.findViewById(R.id.tv_gift_name);
      if (giftName == null) {
        id = R.id.tv_gift_name;
        break missingId;
      }
      TextView voiceCoin = rootView.findViewById(R.id.tv_voice_coin);
      if (voiceCoin == null) {
        id = R.id.tv_voice_coin;
        break missingId;
      }
      // Reached only when all five lookups returned views, so every NonNull field is filled.
      return new ItemVoiceRoomGiftListBinding((RoundLinearLayout) rootView, selectAllImage,
          selectedIcon, contentLayout, giftImage, giftName, voiceCoin);
    }
    // id was set by the break that was taken, and getResourceName turns it into the readable name
    // shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
