/*
 * Binds the activity_mine_points layout under a LinearLayout root: three TextViews (monthConsume,
 * monthGain, total), a TabLayout, a CommonTitleBar and a ViewPager2. inflate builds the tree,
 * detached unless asked to attach, then hands it to bind. bind checks the six IDs in turn and
 * returns a holder only when each one resolves. Otherwise it throws with the name of the first
 * missing one.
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
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.google.android.material.tabs.TabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityMinePointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView monthConsume;

  @NonNull
  public final TextView monthGain;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final CommonTitleBar titlebar;

  @NonNull
  public final TextView total;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter order follows field order, which is also the lookup order in bind.
   */
  private ActivityMinePointsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView monthConsume, @NonNull TextView monthGain, @NonNull TabLayout tabs,
      @NonNull CommonTitleBar titlebar, @NonNull TextView total, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.monthConsume = monthConsume;
    this.monthGain = monthGain;
    this.tabs = tabs;
    this.titlebar = titlebar;
    this.total = total;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMinePointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMinePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false gives the root the parent's layout params without
    // adding it. The manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMinePointsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its ID for the error.
    int id;
    // Only the first absent view is reported: if both tabs and total are missing, the break
    // happens at tabs and total is never looked up.
    missingId: {
      id = R.id.monthConsume;
      TextView monthConsume = rootView.findViewById(id);
      if (monthConsume == null) {
        break missingId;
      }

      id = R.id.monthGain;
      TextView monthGain = rootView.findViewById(id);
      if (monthGain == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind is handed a view that is not a
      // LinearLayout, even when every child was found.
      return new ActivityMinePointsBinding((LinearLayout) rootView, monthConsume, monthGain, tabs,
          titlebar, total, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
