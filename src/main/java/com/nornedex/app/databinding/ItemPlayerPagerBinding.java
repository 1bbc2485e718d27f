/*
 * Binds the item_player_pager layout to typed fields: a LinearLayout root, a MusicView and a
 * LyricView. inflate inflates the layout and optionally attaches it, then bind looks up the two
 * views in order. bind throws a NullPointerException naming whichever id it first fails to find.
 */
package com.nornedex.app.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.MusicView;
import com.nornedex.app.widget.LyricView;

public final class ItemPlayerPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MusicView coverImage;

  @NonNull
  public final LyricView lyricShow;

  private ItemPlayerPagerBinding(@NonNull LinearLayout rootView, @NonNull MusicView coverImage,
      @NonNull LyricView lyricShow) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.lyricShow = lyricShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView below does it when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_player_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("DiscouragedId")
  @NonNull
  public static ItemPlayerPagerBinding bind(@NonNull View rootView) {
    int id;
    // If cover_image is missing, id stays R.id.cover_image, lyricShow is never looked up, and the
    // exception names cover_image.
    missingId: {
      id = R.id.cover_image;
      MusicView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.lyricShow;
      LyricView lyricShow = rootView.findViewById(id);
      if (lyricShow == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new ItemPlayerPagerBinding((LinearLayout) rootView, coverImage, lyricShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
