/*
 * Wraps the include_sing_beckoning layout, a FrameLayout root holding a single BannerViewPager
 * from com.zhpan.bannerview. Both inflate overloads funnel into bind, which either finds
 * banner_view2 and builds the binding or throws naming that id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.zhpan.bannerview.BannerViewPager;

public final class IncludeSingBeckoningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerViewPager bannerView2;

  private IncludeSingBeckoningBinding(@NonNull FrameLayout rootView,
      @NonNull BannerViewPager bannerView2) {
    this.rootView = rootView;
    this.bannerView2 = bannerView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSingBeckoningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSingBeckoningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching, so the view returned is the layout's root and any
    // attach happens by hand below.
    View root = inflater.inflate(R.layout.include_sing_beckoning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a failed lookup leaves the root inside the parent.
    return bind(root);
  }

  @NonNull
  public static IncludeSingBeckoningBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // With one lookup, every failure reports banner_view2.
    missingId: {
      id = R.id.banner_view2;
      BannerViewPager bannerView2 = rootView.findViewById(id);
      if (bannerView2 == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type throws ClassCastException here.
      return new IncludeSingBeckoningBinding((FrameLayout) rootView, bannerView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
