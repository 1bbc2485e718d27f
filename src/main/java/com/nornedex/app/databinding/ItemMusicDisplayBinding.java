/*
 * Binds the item_music_display layout, a LinearLayout row with a delete icon and text for music
 * name and author, to typed fields. Both inflate overloads delegate to bind. bind resolves the
 * three children by id and reports the first missing one by resource name.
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

public final class ItemMusicDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Not a separate child: bind fills it with the root itself, so layoutRoot and getRoot refer to
   * the same view.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvMusicAuthor;

  @NonNull
  public final TextView tvMusicName;

  private ItemMusicDisplayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull LinearLayout layoutRoot, @NonNull TextView tvMusicAuthor, @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.layoutRoot = layoutRoot;
    this.tvMusicAuthor = tvMusicAuthor;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the layout's root, which bind needs. Returning
    // parent instead would make every lookup and the root cast go wrong.
    View root = inflater.inflate(R.layout.item_music_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicDisplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      // The root is cast here, between lookups, without any id check. A root that is not a
      // LinearLayout throws ClassCastException before tv_music_author is searched.
      LinearLayout root = (LinearLayout) rootView;
      id = R.id.tv_music_author;
      TextView tvMusicAuthor = rootView.findViewById(id);
      if (tvMusicAuthor == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = rootView.findViewById(id);
      if (tvMusicName == null) {
        break missingId;
      }

      return new ItemMusicDisplayBinding((LinearLayout) rootView, ivDelete, root, tvMusicAuthor,
          tvMusicName);
    }
    // id holds the last value assigned before the break, for example R.id.tv_music_name when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
