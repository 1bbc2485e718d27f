/*
 * Binds the include_home_page_banner layout, a LinearLayout root holding a BannerViewPager and its
 * IndicatorView, to typed public fields. The inflate overloads delegate to bind, which requires
 * both children and exposes the root twice, as container and through getRoot().
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class IncludeHomePageBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final LinearLayout container;

  private IncludeHomePageBannerBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull IndicatorView indicatorView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.indicatorView = indicatorView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomePageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // The banner root comes back detached, and the caller must add it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomePageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result as the layout root; attaching is manual and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_home_page_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomePageBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      // Cast after both lookups, so a missing child reports its id before a wrong root type can
      // raise ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new IncludeHomePageBannerBinding((LinearLayout) rootView, bannerView, indicatorView,
          container);
    }
    // id is R.id.banner_view if the first lookup failed and R.id.indicator_view if the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
