/*
 * Gives typed access to the views of the activity_my_contract layout: an image view looked up as
 * iv_sift, a title bar, an indicator row with a MagicIndicator, and a ViewPager, inside a
 * LinearLayout root. The inflate overloads create the view tree and hand its root to bind, which
 * finds each required view in a fixed order. An instance is built only when every lookup succeeds.
 * Otherwise the first missing ID is reported in a NullPointerException.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.nornedex.app.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMyContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sift;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout layoutIndicator;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMyContractBinding(@NonNull LinearLayout rootView, @NonNull ImageView sift,
      @NonNull LinearLayout container, @NonNull LinearLayout layoutIndicator,
      @NonNull MagicIndicator magicIndicator, @NonNull CommonTitleBar titleBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.sift = sift;
    this.container = container;
    this.layoutIndicator = layoutIndicator;
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is given, it only supplies layout parameters here. Adding to it happens afterwards
    // and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_my_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyContractBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the earliest one,
      // starting with iv_sift, is reported.
      id = R.id.iv_sift;
      ImageView sift = (ImageView) rootView.findViewById(id);
      if (sift == null) {
        break missingId;
      }

      // container is taken from the root rather than searched for. It and getRoot() therefore
      // refer to the same LinearLayout, and this step has no failure case apart from the cast.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.layout_indicator;
      LinearLayout layoutIndicator = (LinearLayout) rootView.findViewById(id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = (CommonTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMyContractBinding((LinearLayout) rootView, sift, container, layoutIndicator,
          magicIndicator, titleBar, viewPager);
    }
    // getResourceName gives the ID's full name in package:type/entry form, so the message
    // identifies the view as it is declared in the layout resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
