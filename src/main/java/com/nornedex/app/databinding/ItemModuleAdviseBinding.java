/*
 * Binds the item_module_advise layout, whose LinearLayout root holds a BannerViewPager under
 * module_advise. bind looks up only that child. It exposes the root a second time as
 * moduleContainer, so getRoot and moduleContainer return the same object. inflate creates the
 * tree, optionally attaches it, and delegates to bind.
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

public final class ItemModuleAdviseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager moduleAdvise;

  @NonNull
  public final LinearLayout moduleContainer;

  private ItemModuleAdviseBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager moduleAdvise, @NonNull LinearLayout moduleContainer) {
    this.rootView = rootView;
    this.moduleAdvise = moduleAdvise;
    this.moduleContainer = moduleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleAdviseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleAdviseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. addView below attaches on request and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_module_advise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleAdviseBinding bind(@NonNull View rootView) {
    // This is the only child lookup. On failure the message names module_advise directly, without
    // a running id variable.
    BannerViewPager moduleAdvise = rootView.findViewById(R.id.module_advise);
    if (moduleAdvise == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.module_advise);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root layout doubles as the module container.
    LinearLayout moduleContainer = (LinearLayout) rootView;

    // Both cast arguments are the same object. Children added through moduleContainer are
    // therefore children of getRoot as well, and a root that is not a LinearLayout throws
    // ClassCastException here.
    return new ItemModuleAdviseBinding((LinearLayout) rootView, moduleAdvise, moduleContainer);
  }
}
