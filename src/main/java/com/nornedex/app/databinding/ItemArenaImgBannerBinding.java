/*
 * Binds item_arena_img_banner, whose only view is its RoundImageView root. bind makes no id
 * lookups: it rejects a null root, casts it, and stores the same object as both the root and
 * bannerImage.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundImageView;

public final class ItemArenaImgBannerBinding implements ViewBinding {
  @NonNull
  private final RoundImageView rootView;

  @NonNull
  public final RoundImageView bannerImage;

  private ItemArenaImgBannerBinding(@NonNull RoundImageView rootView,
      @NonNull RoundImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public RoundImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArenaImgBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArenaImgBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_arena_img_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArenaImgBannerBinding bind(@NonNull View rootView) {
    // The explicit check gives a named error; without it a null would pass the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, since no child lookup is involved.
    RoundImageView bannerImage = (RoundImageView) rootView;

    // Both arguments are the same reference, so getRoot() == bannerImage holds for every instance.
    return new ItemArenaImgBannerBinding((RoundImageView) rootView, bannerImage);
  }
}
