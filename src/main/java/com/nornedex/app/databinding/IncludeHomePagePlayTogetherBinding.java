/*
 * Gives typed access to the views of the include_home_page_play_together layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and call bind. bind finds banner_view,
 * tv_bottom_more, tv_title and tv_top_more by id and either builds the binding or throws
 * NullPointerException naming the first id not found. References are final and fixed when bind
 * runs.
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

public final class IncludeHomePagePlayTogetherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the view with id banner_view, so the field name differs from the layout id.
   */
  @NonNull
  public final BannerViewPager banner;

  /**
   * Same object as rootView, because bind casts the root instead of looking up a child.
   */
  @NonNull
  public final LinearLayout vgContent;

  @NonNull
  public final TextView tvBottomMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopMore;

  private IncludeHomePagePlayTogetherBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull LinearLayout vgContent,
      @NonNull TextView tvBottomMore, @NonNull TextView tvTitle, @NonNull TextView tvTopMore) {
    this.rootView = rootView;
    this.banner = bannerView;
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
  public static IncludeHomePagePlayTogetherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomePagePlayTogetherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. addView attaches instead
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_home_page_play_together, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomePagePlayTogetherBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break leaves id at the failed lookup. For example, if banner_view is found but
    // tv_bottom_more is not, the message names tv_bottom_more and the title ids are never tried.
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if the layout root is not a LinearLayout.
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

      return new IncludeHomePagePlayTogetherBinding((LinearLayout) rootView, bannerView, vgContent,
          tvBottomMore, tvTitle, tvTopMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
