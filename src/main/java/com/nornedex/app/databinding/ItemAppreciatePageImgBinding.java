/*
 * Wraps a layout holding a banner pager, an indicator and two image views in a typed holder.
 * inflate builds the tree and passes its root to bind. bind looks up each child by id in a fixed
 * order and stops at the first one that is absent, throwing a NullPointerException that names it.
 * The root itself must be a RelativeLayout.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class ItemAppreciatePageImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerViewPager bvpImage;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivMutePlay;

  @NonNull
  public final RelativeLayout rl;

  private ItemAppreciatePageImgBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerViewPager bvpImage, @NonNull IndicatorView indicatorView,
      @NonNull ImageView ivMute, @NonNull ImageView ivMutePlay, @NonNull RelativeLayout rl) {
    this.rootView = rootView;
    this.bvpImage = bvpImage;
    this.indicatorView = indicatorView;
    this.ivMute = ivMute;
    this.ivMutePlay = ivMutePlay;
    this.rl = rl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppreciatePageImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppreciatePageImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not parent; attachment, if
    // asked for, happens on the next lines and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_appreciate_page_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppreciatePageImgBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are absent the exception names the
      // first, for example bvp_image before iv_mute.
      id = R.id.bvp_image;
      BannerViewPager bvpImage = rootView.findViewById(id);
      if (bvpImage == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = rootView.findViewById(id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_mute_play;
      ImageView ivMutePlay = rootView.findViewById(id);
      if (ivMutePlay == null) {
        break missingId;
      }

      // rl is the root itself, not a child found by id, so rl and getRoot() return the same
      // object; a root of another type throws ClassCastException here.
      RelativeLayout rl = (RelativeLayout) rootView;

      return new ItemAppreciatePageImgBinding((RelativeLayout) rootView, bvpImage, indicatorView,
          ivMute, ivMutePlay, rl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
