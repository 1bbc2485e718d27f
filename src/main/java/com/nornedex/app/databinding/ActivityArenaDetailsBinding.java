/*
 * Binds activity_arena_details, whose root is a NestedScrollView holding eight required children:
 * three TextViews, a BannerViewPager, an IndicatorView, an AudioPlayerAncientView, a
 * CommonTitleBar and an AutoHeightViewPager. The inflate overloads create the tree and delegate to
 * bind. bind looks each id up in field order and either returns a fully populated binding or
 * throws naming the first absent id. The root field stays private and is exposed through getRoot,
 * typed as NestedScrollView.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.AudioPlayerAncientView;
import com.nornedex.app.widget.AutoHeightViewPager;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class ActivityArenaDetailsBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final TextView arena;

  public final BannerViewPager bannerImage;

  public final TextView challenge;

  public final IndicatorView indicatorView;

  public final TextView mine;

  public final AudioPlayerAncientView singAudio;

  public final CommonTitleBar titlebar;

  public final AutoHeightViewPager viewPager;

  /**
   * The constructor is private, so bind is the only way in, and every argument here has already
   * been null-checked.
   */
  private ActivityArenaDetailsBinding(NestedScrollView rootView, TextView arena,
      BannerViewPager bannerImage, TextView challenge, IndicatorView indicatorView, TextView mine,
      AudioPlayerAncientView singAudio, CommonTitleBar titlebar, AutoHeightViewPager viewPager) {
    this.rootView = rootView;
    this.arena = arena;
    this.bannerImage = bannerImage;
    this.challenge = challenge;
    this.indicatorView = indicatorView;
    this.mine = mine;
    this.singAudio = singAudio;
    this.titlebar = titlebar;
    this.viewPager = viewPager;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ActivityArenaDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityArenaDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the root is attached only through the addView branch;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_arena_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityArenaDetailsBinding bind(View rootView) {
    int id;
    // Each lookup overwrites id before searching, so the error path after the block can report
    // exactly which view was missing. Lookups run in field order: with both singAudio and
    // viewPager absent, only singAudio is named.
    missingId: {
      id = R.id.arena;
      TextView arena = rootView.findViewById(id);
      if (arena == null) {
        break missingId;
      }

      id = R.id.banner_image;
      BannerViewPager bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.challenge;
      TextView challenge = rootView.findViewById(id);
      if (challenge == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.mine;
      TextView mine = rootView.findViewById(id);
      if (mine == null) {
        break missingId;
      }

      id = R.id.singAudio;
      AudioPlayerAncientView singAudio = rootView.findViewById(id);
      if (singAudio == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      AutoHeightViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; any other root type raises
      // ClassCastException here.
      return new ActivityArenaDetailsBinding((NestedScrollView) rootView, arena, bannerImage,
          challenge, indicatorView, mine, singAudio, titlebar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
