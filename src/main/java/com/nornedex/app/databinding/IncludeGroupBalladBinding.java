/*
 * Binds the include_group_ballad layout, whose only required child is a BannerViewPager. inflate
 * produces the tree unattached, adds it to the parent if asked, and calls bind. bind returns the
 * holder or throws a NullPointerException naming banner_ballad.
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

public final class IncludeGroupBalladBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager bannerBallad;

  private IncludeGroupBalladBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bannerBallad) {
    this.rootView = rootView;
    this.bannerBallad = bannerBallad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGroupBalladBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGroupBalladBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true requires a non-null parent for
    // the addView call.
    View root = inflater.inflate(R.layout.include_group_ballad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGroupBalladBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way out through the break is a missing banner_ballad. That ID
    // is what the code after the block reports.
    missingId: {
      id = R.id.banner_ballad;
      BannerViewPager bannerBallad = (BannerViewPager) rootView.findViewById(id);
      if (bannerBallad == null) {
        break missingId;
      }

      // This cast needs a LinearLayout root, and a view of another class at banner_ballad fails
      // the cast above with ClassCastException.
      return new IncludeGroupBalladBinding((LinearLayout) rootView, bannerBallad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
