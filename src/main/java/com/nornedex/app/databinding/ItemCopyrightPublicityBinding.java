/*
 * Wraps a layout holding a banner pager, a DrawableTextView and a header view in a typed holder.
 * bind finds each by id in that order, throwing a NullPointerException naming the first absent
 * one, then passes the header view to ViewSearchHeaderBinding.bind and stores that nested binding
 * in viewSearch.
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
import com.nornedex.app.view.DrawableTextView;
import com.zhpan.bannerview.BannerViewPager;

public final class ItemCopyrightPublicityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager moduleAdvise;

  @NonNull
  public final DrawableTextView tvMore;

  @NonNull
  public final ViewSearchHeaderBinding viewSearch;

  private ItemCopyrightPublicityBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager moduleAdvise, @NonNull DrawableTextView tvMore,
      @NonNull ViewSearchHeaderBinding viewSearch) {
    this.rootView = rootView;
    this.moduleAdvise = moduleAdvise;
    this.tvMore = tvMore;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCopyrightPublicityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCopyrightPublicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_copyright_publicity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCopyrightPublicityBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the view that is missing.
    int id;
    missingId: {
      id = R.id.module_advise;
      BannerViewPager moduleAdvise = rootView.findViewById(id);
      if (moduleAdvise == null) {
        break missingId;
      }

      id = R.id.tv_more;
      DrawableTextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.view_search;
      // Looked up as a plain View because only its presence is checked here; it is then handed to
      // ViewSearchHeaderBinding.bind rather than stored directly.
      View viewSearch = rootView.findViewById(id);
      if (viewSearch == null) {
        break missingId;
      }
      // Runs only after view_search is found; any exception this nested bind throws is not caught
      // and propagates out of this bind.
      ViewSearchHeaderBinding binding_viewSearch = ViewSearchHeaderBinding.bind(viewSearch);

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ItemCopyrightPublicityBinding((LinearLayout) rootView, moduleAdvise, tvMore,
          binding_viewSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
