/*
 * Gives typed access to the views of the include_home_page_visual_music layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout and hand its root to bind. bind looks up
 * the banner, the indicator and three text views by id and either builds the binding or throws
 * NullPointerException naming the first missing id. Every field is final and set once in the
 * private constructor.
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

public final class IncludeHomePageVisualMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final IndicatorView indicatorView;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final LinearLayout vgContent;

  @NonNull
  public final TextView tvBottomMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopMore;

  private IncludeHomePageVisualMusicBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull IndicatorView indicatorView,
      @NonNull LinearLayout vgContent, @NonNull TextView tvBottomMore, @NonNull TextView tvTitle,
      @NonNull TextView tvTopMore) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.indicatorView = indicatorView;
    this.vgContent = vgContent;
    this.tvBottomMore = tvBottomMore;
    this.tvTitle = tvTitle;
    this.tvTopMore = tvTopMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomePageVisualMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomePageVisualMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. addView attaches instead
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_home_page_visual_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomePageVisualMusicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break leaves id at the failed lookup. For example, with banner_view found but
    // indicator_view absent, the message names indicator_view and the three text ids are never
    // checked.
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

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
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

      id = R.id.tv_top_more;
      TextView tvTopMore = rootView.findViewById(id);
      if (tvTopMore == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as vgContent, so both fields end up holding the
      // same view.
      return new IncludeHomePageVisualMusicBinding((LinearLayout) rootView, bannerView,
          indicatorView, vgContent, tvBottomMore, tvTitle, tvTopMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
