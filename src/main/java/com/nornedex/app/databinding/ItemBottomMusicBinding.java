/*
 * Binds the item_bottom_music layout: a ConstraintLayout root with a CircleImageView and two
 * TextViews. bind checks the three children in a fixed order and stops at the first one absent, so
 * the exception names only that ID. Callers reach the views through the public final fields of the
 * returned binding.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemBottomMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind puts the cast root into both. This field is
   * public, while rootView is reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CircleImageView ivCover;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvTitle;

  private ItemBottomMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CircleImageView ivCover,
      @NonNull TextView tvArtist, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivCover = ivCover;
    this.tvArtist = tvArtist;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomMusicBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID.
    int id;
    missingId: {
      // No lookup is needed because the root itself is the container. A root of another type
      // throws ClassCastException here, before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is set before each lookup, so when a break jumps out it already holds the ID of the
      // view that was not found. For example, if tv_artist is missing, id stays R.id.tv_artist and
      // the message names it.
      id = R.id.iv_cover;
      CircleImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      TextView tvArtist = rootView.findViewById(id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBottomMusicBinding((ConstraintLayout) rootView, container, ivCover, tvArtist,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
