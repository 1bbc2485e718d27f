/*
 * Binds the fragment_index layout, whose root is a FrameLayout, to typed fields for its tab bar,
 * tabs, view pager and a few controls. bind looks up six views under the root and builds the
 * instance once all are found. The inflate overloads inflate the layout and delegate to bind.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentIndexBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMQrcodeScan;

  @NonNull
  public final ImageView ivMSearch;

  @NonNull
  public final LinearLayout layoutTabBar;

  @NonNull
  public final TextView mAddWork;

  @NonNull
  public final TabLayout mTabs;

  @NonNull
  public final ViewPager2 mViewpager;

  /**
   * Same object as rootView and getRoot(): bind fills it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final FrameLayout mainContent;

  private FragmentIndexBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMQrcodeScan,
      @NonNull ImageView ivMSearch, @NonNull LinearLayout layoutTabBar, @NonNull TextView mAddWork,
      @NonNull TabLayout mTabs, @NonNull ViewPager2 mViewpager, @NonNull FrameLayout mainContent) {
    this.rootView = rootView;
    this.ivMQrcodeScan = ivMQrcodeScan;
    this.ivMSearch = ivMSearch;
    this.layoutTabBar = layoutTabBar;
    this.mAddWork = mAddWork;
    this.mTabs = mTabs;
    this.mViewpager = mViewpager;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for parent while keeping
    // the returned view as the layout root. addView then attaches it if asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // Six lookups run in order. If m_tabs is missing, id is R.id.m_tabs at the break and
    // m_viewpager is not tried.
    missingId: {
      id = R.id.iv_m_qrcode_scan;
      ImageView ivMQrcodeScan = rootView.findViewById(id);
      if (ivMQrcodeScan == null) {
        break missingId;
      }

      id = R.id.iv_m_search;
      ImageView ivMSearch = rootView.findViewById(id);
      if (ivMSearch == null) {
        break missingId;
      }

      id = R.id.layout_tab_bar;
      LinearLayout layoutTabBar = rootView.findViewById(id);
      if (layoutTabBar == null) {
        break missingId;
      }

      id = R.id.m_addWork;
      TextView mAddWork = rootView.findViewById(id);
      if (mAddWork == null) {
        break missingId;
      }

      id = R.id.m_tabs;
      TabLayout mTabs = rootView.findViewById(id);
      if (mTabs == null) {
        break missingId;
      }

      id = R.id.m_viewpager;
      ViewPager2 mViewpager = rootView.findViewById(id);
      if (mViewpager == null) {
        break missingId;
      }

      // There is no findViewById call for this field; the root view itself is used, so it can
      // never be reported as missing. A root that is not a FrameLayout throws ClassCastException
      // here before the constructor runs.
      FrameLayout mainContent = (FrameLayout) rootView;

      // rootView and mainContent are passed as the same object, so the binding holds two
      // references to one view.
      return new FragmentIndexBinding((FrameLayout) rootView, ivMQrcodeScan, ivMSearch,
          layoutTabBar, mAddWork, mTabs, mViewpager, mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
