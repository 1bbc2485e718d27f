/*
 * Binds the view_group_header layout: a LinearLayout root with a BannerViewPager, a search
 * TextView and a RoundLinearLayout container. bind looks up advise, search and search_box in that
 * order and builds the binding only when all three are found; otherwise it throws naming the first
 * one absent. Both inflate overloads end in bind.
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
import com.kproduce.roundcorners.RoundLinearLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class ViewGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager advise;

  @NonNull
  public final TextView search;

  @NonNull
  public final RoundLinearLayout searchBox;

  private ViewGroupHeaderBinding(@NonNull LinearLayout rootView, @NonNull BannerViewPager advise,
      @NonNull TextView search, @NonNull RoundLinearLayout searchBox) {
    this.rootView = rootView;
    this.advise = advise;
    this.search = search;
    this.searchBox = searchBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here. The root is added below only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.advise;
      // findViewById casts to BannerViewPager through its generic return type, so a differently
      // typed view with this ID throws ClassCastException.
      BannerViewPager advise = rootView.findViewById(id);
      if (advise == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_box;
      RoundLinearLayout searchBox = rootView.findViewById(id);
      if (searchBox == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // LinearLayout.
      return new ViewGroupHeaderBinding((LinearLayout) rootView, advise, search, searchBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
