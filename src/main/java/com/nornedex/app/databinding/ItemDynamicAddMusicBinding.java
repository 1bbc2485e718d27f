/*
 * Wraps a row layout whose root is a RoundLinearLayout in a typed holder. inflate builds the tree
 * and passes its root to bind, which looks up eight children by id in a fixed order and throws a
 * NullPointerException naming the first one absent. linearLayout is the root itself rather than a
 * looked-up child, so it and getRoot() return the same object.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundLinearLayout;
import com.noober.background.view.BLTextView;

public final class ItemDynamicAddMusicBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final BLTextView bltvAdd;

  @NonNull
  public final RoundLinearLayout linearLayout;

  @NonNull
  public final LinearLayout count;

  @NonNull
  public final ImageView ivPlayFlag;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final RoundImageView rivAutor;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSongTitle;

  private ItemDynamicAddMusicBinding(@NonNull RoundLinearLayout rootView,
      @NonNull BLTextView bltvAdd, @NonNull RoundLinearLayout linearLayout,
      @NonNull LinearLayout count, @NonNull ImageView ivPlayFlag,
      @NonNull ImageView ivPlayStatus, @NonNull RoundImageView rivAutor,
      @NonNull RelativeLayout rlPlay, @NonNull TextView tvNickName,
      @NonNull TextView tvSongTitle) {
    this.rootView = rootView;
    this.bltvAdd = bltvAdd;
    this.linearLayout = linearLayout;
    this.count = count;
    this.ivPlayFlag = ivPlayFlag;
    this.ivPlayStatus = ivPlayStatus;
    this.rivAutor = rivAutor;
    this.rlPlay = rlPlay;
    this.tvNickName = tvNickName;
    this.tvSongTitle = tvSongTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicAddMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicAddMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row's own root; parent still provides layout params, and must
    // be non-null when attachToParent is true since addView is called on it.
    View root = inflater.inflate(R.layout.item_dynamic_add_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicAddMusicBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the view that is missing.
    int id;
    missingId: {
      // bltv_add is checked before the root cast, so a missing bltv_add is reported even when the
      // root is of another type.
      id = R.id.bltv_add;
      BLTextView bltvAdd = rootView.findViewById(id);
      if (bltvAdd == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RoundLinearLayout; the same cast is
      // repeated on rootView in the constructor call.
      RoundLinearLayout linearLayout = (RoundLinearLayout) rootView;

      id = R.id.count;
      LinearLayout count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.iv_play_flag;
      ImageView ivPlayFlag = rootView.findViewById(id);
      if (ivPlayFlag == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = rootView.findViewById(id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      // findViewById casts to the declared type at this assignment, so a view of another class
      // under riv_autor throws ClassCastException rather than returning null.
      id = R.id.riv_autor;
      RoundImageView rivAutor = rootView.findViewById(id);
      if (rivAutor == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = rootView.findViewById(id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      // tv_song_title is the last lookup, so it is reported only when all seven earlier children
      // exist.
      id = R.id.tv_song_title;
      TextView tvSongTitle = rootView.findViewById(id);
      if (tvSongTitle == null) {
        break missingId;
      }

      return new ItemDynamicAddMusicBinding((RoundLinearLayout) rootView, bltvAdd, linearLayout,
          count, ivPlayFlag, ivPlayStatus, rivAutor, rlPlay, tvNickName, tvSongTitle);
    }
    // Worked case: the first five lookups succeed and rl_play is absent; id still holds
    // R.id.rl_play, so the message ends with a name of the form package:id/rl_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
