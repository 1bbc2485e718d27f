/*
 * Turns the work-list layout into a holder of typed references to its search icon, indicator
 * container, tab indicator, title bar and ViewPager, plus the LinearLayout root under two names.
 * Both inflate overloads end in bind, which finds each child by id in a fixed order. The holder is
 * built only when every lookup succeeds; otherwise bind throws NullPointerException naming the
 * first absent id.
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

public final class ActivityMyWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutIndicator;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMyWorkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout layoutIndicator,
      @NonNull MagicIndicator magicIndicator, @NonNull CommonTitleBar titleBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.layoutMain = layoutMain;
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
  public static ActivityMyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the returned root as the inflated layout,
    // while a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_my_work, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWorkBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_search;
      // findViewById checks rootView and all its descendants, so if both iv_search and view_pager
      // were missing, the message would name iv_search, the earlier check.
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      // layout_main is the root itself, so it needs no lookup and cannot be missing; layoutMain
      // and getRoot() return the same object. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_indicator;
      LinearLayout layoutIndicator = rootView.findViewById(id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMyWorkBinding((LinearLayout) rootView, ivSearch, layoutMain,
          layoutIndicator, magicIndicator, titleBar, viewPager);
    }
    // The full resource name, e.g. "com.nornedex.app:id/view_pager", goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
