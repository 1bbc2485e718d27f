/*
 * Binds the visual-music banner item layout, whose FrameLayout root holds two image views and a
 * text view. Either inflate path ends in bind, which finds each child by id and throws
 * NullPointerException naming the first id that is absent.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class ItemHomePageVisualMusicBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVideoBg;

  @NonNull
  public final TextView tvContent;

  private ItemHomePageVisualMusicBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPlay, @NonNull ImageView ivVideoBg, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivVideoBg = ivVideoBg;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageVisualMusicBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageVisualMusicBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added to parent only when attachToParent is true.
    // In that case parent must not be null.
    View root = inflater.inflate(R.layout.item_home_page_visual_music_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageVisualMusicBannerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order iv_play, iv_video_bg, tv_content. If both iv_play and
    // tv_content are absent, the message names only iv_play, because the first null breaks out of
    // the block.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_bg;
      ImageView ivVideoBg = (ImageView) rootView.findViewById(id);
      if (ivVideoBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three children are found, so a root of
      // another type gives ClassCastException here.
      return new ItemHomePageVisualMusicBannerBinding((FrameLayout) rootView, ivPlay, ivVideoBg,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
