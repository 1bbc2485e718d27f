/*
 * Holds typed references to the views of the item_songbook_chorus_banner layout: a RelativeLayout
 * root with a head image, a rounded cover image and a frame. Both inflate overloads build the view
 * tree and then pass it to bind. bind looks up each child by id and only then calls the private
 * constructor, so an instance always has all three references set.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundImageView;

public final class ItemSongbookChorusBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAuthorHead;

  @NonNull
  public final RoundImageView ivMusicCover;

  @NonNull
  public final FrameLayout layoutBlackGlue;

  private ItemSongbookChorusBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAuthorHead, @NonNull RoundImageView ivMusicCover,
      @NonNull FrameLayout layoutBlackGlue) {
    this.rootView = rootView;
    this.ivAuthorHead = ivAuthorHead;
    this.ivMusicCover = ivMusicCover;
    this.layoutBlackGlue = layoutBlackGlue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongbookChorusBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongbookChorusBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from the
    // parent without adding the view. Attaching happens on the next line, which requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_songbook_chorus_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongbookChorusBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break out of this block leaves it holding the id
    // that was not found. For example, if iv_music_cover is absent, the message names that entry.
    missingId: {
      id = R.id.iv_author_head;
      ImageView ivAuthorHead = rootView.findViewById(id);
      if (ivAuthorHead == null) {
        break missingId;
      }

      id = R.id.iv_music_cover;
      RoundImageView ivMusicCover = rootView.findViewById(id);
      if (ivMusicCover == null) {
        break missingId;
      }

      id = R.id.layout_black_glue;
      FrameLayout layoutBlackGlue = rootView.findViewById(id);
      if (layoutBlackGlue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ItemSongbookChorusBannerBinding((RelativeLayout) rootView, ivAuthorHead,
          ivMusicCover, layoutBlackGlue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
