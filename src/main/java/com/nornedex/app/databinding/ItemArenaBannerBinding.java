/*
 * Binds item_arena_banner, whose RoundFrameLayout root holds a BannerViewPager, a plain View with
 * id bg, an IndicatorView and an AudioPlayerAncientView. Inflation always passes through bind.
 * bind looks up the four ids in order and returns the holder only if each one is found; a missing
 * id raises NullPointerException carrying that id's resource name. The root is cast to
 * RoundFrameLayout only after every lookup succeeds.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.AudioPlayerAncientView;
import com.kproduce.roundcorners.RoundFrameLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/**
 * Callers read the public final fields directly; getRoot is the only method, and it returns the
 * root typed as RoundFrameLayout.
 */
public final class ItemArenaBannerBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final BannerViewPager bannerImage;

  @NonNull
  public final View bg;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final AudioPlayerAncientView singAudio;

  private ItemArenaBannerBinding(@NonNull RoundFrameLayout rootView,
      @NonNull BannerViewPager bannerImage, @NonNull View bg, @NonNull IndicatorView indicatorView,
      @NonNull AudioPlayerAncientView singAudio) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bg = bg;
    this.indicatorView = indicatorView;
    this.singAudio = singAudio;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArenaBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArenaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this step, and attaching happens below only when
    // the caller asks for it.
    View root = inflater.inflate(R.layout.item_arena_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArenaBannerBinding bind(@NonNull View rootView) {
    // Leaving the block reports the last looked-up id as missing.
    int id;
    missingId: {
      id = R.id.banner_image;
      BannerViewPager bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bg;
      // bg is typed as plain View, so any widget that carries this id passes the check.
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.singAudio;
      // findViewById searches the whole subtree under rootView, including rootView itself, so the
      // player can sit at any depth in the banner layout.
      AudioPlayerAncientView singAudio = rootView.findViewById(id);
      if (singAudio == null) {
        break missingId;
      }

      // A root that is not a RoundFrameLayout throws ClassCastException here, after all four ids
      // were found.
      return new ItemArenaBannerBinding((RoundFrameLayout) rootView, bannerImage, bg,
          indicatorView, singAudio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
