/*
 * Wraps the fragment_songbook_chorus layout, a LinearLayout root holding two BannerViewPager
 * widgets, behind named fields. The inflate overloads produce the view tree and pass it to bind.
 * bind looks up the bottom banner first and then the top one. The first lookup that comes back
 * null decides which id is named in the thrown exception.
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

public final class FragmentSongbookChorusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager bannerBottom;

  @NonNull
  public final BannerViewPager bannerTop;

  private FragmentSongbookChorusBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bannerBottom, @NonNull BannerViewPager bannerTop) {
    this.rootView = rootView;
    this.bannerBottom = bannerBottom;
    this.bannerTop = bannerTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSongbookChorusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSongbookChorusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters here. Attachment happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_songbook_chorus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSongbookChorusBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner_view_bottom;
      BannerViewPager bannerBottom = rootView.findViewById(id);
      if (bannerBottom == null) {
        break missingId;
      }

      id = R.id.banner_view_top;
      BannerViewPager bannerTop = rootView.findViewById(id);
      if (bannerTop == null) {
        break missingId;
      }

      // Both banners were found, so the root is cast to LinearLayout; the cast throws if the
      // layout's root is some other type.
      return new FragmentSongbookChorusBinding((LinearLayout) rootView, bannerBottom, bannerTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
