/*
 * Binds the local-works screen layout: a LinearLayout root with an ordering image, a tab strip, a
 * title bar and a ViewPager2. Both inflate overloads end in bind. bind checks the four IDs in the
 * order ivOrderBy, tabs, titleBar, viewPager and reports only the first one that is absent.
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
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.google.android.material.tabs.TabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 本地作品
 */
public final class ActivityMineWorkLocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.iv_order_by and checked first, so a missing one is reported even when later
   * views are also absent.
   */
  @NonNull
  public final ImageView ivOrderBy;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMineWorkLocalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOrderBy,
      @NonNull TabLayout tabs, @NonNull CommonTitleBar titleBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivOrderBy = ivOrderBy;
    this.tabs = tabs;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineWorkLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attach branch calls addView on
   * it.
   */
  @NonNull
  public static ActivityMineWorkLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_work_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineWorkLocalBinding bind(@NonNull View rootView) {
    int id;
    // Each view found is a local of this block, and the constructor runs only after all four
    // lookups succeed, so no field is ever null.
    missingId: {
      id = R.id.iv_order_by;
      ImageView ivOrderBy = rootView.findViewById(id);
      if (ivOrderBy == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMineWorkLocalBinding((LinearLayout) rootView, ivOrderBy, tabs, titleBar,
          viewPager);
    }
    // getResourceName turns the numeric ID into its full resource name; for R.id.tabs the message
    // ends in "id/tabs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
