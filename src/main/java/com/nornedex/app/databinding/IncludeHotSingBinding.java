/*
 * Binds the include_hot_sing layout: a FrameLayout root holding one BannerViewPager found by the
 * banner_view2 id, built either by inflate or from an existing view by bind.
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

public final class IncludeHotSingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerViewPager bannerView2;

  private IncludeHotSingBinding(@NonNull FrameLayout rootView,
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
  public static IncludeHotSingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHotSingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view equal to the layout root; addView below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.include_hot_sing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHotSingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_view2;
      // The only lookup, so the only way to reach the throw is a missing banner_view2.
      BannerViewPager bannerView2 = rootView.findViewById(id);
      if (bannerView2 == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, this root is cast to FrameLayout; a root of
      // another type throws ClassCastException.
      return new IncludeHotSingBinding((FrameLayout) rootView, bannerView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
