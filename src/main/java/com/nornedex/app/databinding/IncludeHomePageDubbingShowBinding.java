/*
 * Gives typed access to the views of the include_home_page_dubbing_show layout. The inflate
 * overloads inflate that layout and pass its root to bind. bind looks up each required child by id
 * and either builds a binding holding them or throws NullPointerException naming the first id it
 * could not find. All references are final and set once by the private constructor, so they stay
 * tied to the tree bind was given.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class IncludeHomePageDubbingShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final IndicatorView indicatorView;

  /**
   * Not a child lookup: bind passes the root LinearLayout itself here, so this is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvBottomMore;

  /**
   * Bound to the view with id tv_title, while tvTabVisual below is bound to tv_title2, so these
   * names differ from the layout ids.
   */
  @NonNull
  public final TextView tvTabDubbing;

  @NonNull
  public final TextView tvTabVisual;

  private IncludeHomePageDubbingShowBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull IndicatorView indicatorView,
      @NonNull LinearLayout vgContent, @NonNull TextView tvBottomMore, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.banner = bannerView;
    this.indicatorView = indicatorView;
    this.container = vgContent;
    this.tvBottomMore = tvBottomMore;
    this.tvTabDubbing = tvTitle;
    this.tvTabVisual = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomePageDubbingShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomePageDubbingShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. Attaching happens
    // through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_home_page_dubbing_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomePageDubbingShowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each break lands just after this block with id still holding the failed lookup. For example,
    // a missing tv_title2 leaves id equal to R.id.tv_title2 for the message.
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

      // The root is cast rather than searched, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout vgContent = (LinearLayout) rootView;

      id = R.id.tv_bottom_more;
      TextView tvBottomMore = rootView.findViewById(id);
      if (tvBottomMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new IncludeHomePageDubbingShowBinding((LinearLayout) rootView, bannerView,
          indicatorView, vgContent, tvBottomMore, tvTitle, tvTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
