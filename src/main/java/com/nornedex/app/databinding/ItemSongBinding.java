/*
 * Binds the item_song layout, a RoundLinearLayout root with twelve children found by ID: two
 * BLTextViews, a LinearLayout, four ImageViews, a plain View, a RoundImageView and three
 * TextViews. inflate parses and optionally attaches the layout. bind then resolves every child in
 * a fixed order and builds the holder only if none is missing. The root is returned both by
 * getRoot and through songLayout, so they are one object.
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
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundLinearLayout;
import com.noober.background.view.BLTextView;

public final class ItemSongBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final BLTextView bltvClicked;

  @NonNull
  public final BLTextView bltvSong;

  /**
   * This is the same object as getRoot, taken from the root by a cast rather than by an ID lookup.
   */
  @NonNull
  public final RoundLinearLayout songLayout;

  /**
   * This is a LinearLayout found by the ID count, and it is a different view from the root layout.
   */
  @NonNull
  public final LinearLayout count;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPasue;

  @NonNull
  public final ImageView ivStic;

  /**
   * Declared as a plain View, so whatever widget class carries this ID satisfies the lookup
   * without a type mismatch.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RoundImageView rivAutor;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvSongTitle;

  private ItemSongBinding(@NonNull RoundLinearLayout rootView, @NonNull BLTextView bltvClicked,
      @NonNull BLTextView bltvSong, @NonNull RoundLinearLayout songLayout,
      @NonNull LinearLayout count, @NonNull ImageView ivDel, @NonNull ImageView ivNext,
      @NonNull ImageView ivPasue, @NonNull ImageView ivStic, @NonNull View line,
      @NonNull RoundImageView rivAutor, @NonNull TextView tvNickName,
      @NonNull TextView tvSerialNumber, @NonNull TextView tvSongTitle) {
    this.rootView = rootView;
    this.bltvClicked = bltvClicked;
    this.bltvSong = bltvSong;
    this.songLayout = songLayout;
    this.count = count;
    this.ivDel = ivDel;
    this.ivNext = ivNext;
    this.ivPasue = ivPasue;
    this.ivStic = ivStic;
    this.line = line;
    this.rivAutor = rivAutor;
    this.tvNickName = tvNickName;
    this.tvSerialNumber = tvSerialNumber;
    this.tvSongTitle = tvSongTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the song item's root rather than the parent.
    // The explicit addView then attaches it, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // With twelve sequential lookups, only the first missing ID is reported. For example, if
    // iv_del and line are both absent, the message names iv_del, and the later IDs are never
    // searched.
    missingId: {
      id = R.id.bltv_clicked;
      BLTextView bltvClicked = rootView.findViewById(id);
      if (bltvClicked == null) {
        break missingId;
      }

      id = R.id.bltv_song;
      BLTextView bltvSong = rootView.findViewById(id);
      if (bltvSong == null) {
        break missingId;
      }

      // The root stands in as songLayout without an ID check. id still holds bltv_song's ID at
      // this point, so a root of another type throws ClassCastException rather than the
      // missing-view message.
      RoundLinearLayout songLayout = (RoundLinearLayout) rootView;

      id = R.id.count;
      LinearLayout count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pasue;
      ImageView ivPasue = rootView.findViewById(id);
      if (ivPasue == null) {
        break missingId;
      }

      id = R.id.iv_stic;
      ImageView ivStic = rootView.findViewById(id);
      if (ivStic == null) {
        break missingId;
      }

      id = R.id.line;
      // findViewById returns the first view in the tree with this ID, so a repeated ID binds
      // whichever occurrence is met first.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.riv_autor;
      RoundImageView rivAutor = rootView.findViewById(id);
      if (rivAutor == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView tvSerialNumber = rootView.findViewById(id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_song_title;
      TextView tvSongTitle = rootView.findViewById(id);
      if (tvSongTitle == null) {
        break missingId;
      }

      return new ItemSongBinding((RoundLinearLayout) rootView, bltvClicked, bltvSong, songLayout,
          count, ivDel, ivNext, ivPasue, ivStic, line, rivAutor, tvNickName, tvSerialNumber,
          tvSongTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
