/*
 * Wraps the item_songbook_same_work layout in a binding with one final field per view. The layout
 * is a LinearLayout row with a player icon inside a frame, a user head image, a listen count and a
 * user name. inflate builds the tree, then bind checks the five required ids in order and either
 * constructs the binding or throws.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class ItemSongbookSameWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final FrameLayout layoutPlayer;

  @NonNull
  public final TextView tvListenCount;

  @NonNull
  public final TextView tvUserName;

  private ItemSongbookSameWorkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlayer,
      @NonNull ImageView ivUserHead, @NonNull FrameLayout layoutPlayer,
      @NonNull TextView tvListenCount, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivPlayer = ivPlayer;
    this.ivUserHead = ivUserHead;
    this.layoutPlayer = layoutPlayer;
    this.tvListenCount = tvListenCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongbookSameWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongbookSameWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can create matching layout parameters. attachToRoot
    // stays false, and attaching, if requested, is done explicitly below.
    View root = inflater.inflate(R.layout.item_songbook_same_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongbookSameWorkBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the break skips the constructor call with id still set to the
    // missing view's id, which the code after the block reports.
    missingId: {
      id = R.id.iv_player;
      ImageView ivPlayer = rootView.findViewById(id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.layout_player;
      FrameLayout layoutPlayer = rootView.findViewById(id);
      if (layoutPlayer == null) {
        break missingId;
      }

      id = R.id.tv_listen_count;
      TextView tvListenCount = rootView.findViewById(id);
      if (tvListenCount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, before any field is stored.
      return new ItemSongbookSameWorkBinding((LinearLayout) rootView, ivPlayer, ivUserHead,
          layoutPlayer, tvListenCount, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
