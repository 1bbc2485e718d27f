/*
 * Wraps the popup_lian_mai_manage layout in a binding object that holds five child views,
 * including a tab strip, a pager and a title, under a LinearLayout root. The inflate overloads
 * build the tree and delegate to bind. bind resolves each ID in turn and builds the binding only
 * if none is absent. The first missing ID is raised as an exception, so callers either get every
 * field filled or no binding at all.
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
import com.torrilor.roundview.RoundLinearLayout;
import com.google.android.material.tabs.TabLayout;

public final class PopupLianMaiManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutIndicator;

  @NonNull
  public final RoundLinearLayout rllLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Bound from tv_title.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  private PopupLianMaiManageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutIndicator, @NonNull RoundLinearLayout rllLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView titleText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutIndicator = layoutIndicator;
    this.rllLayout = rllLayout;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLianMaiManageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLianMaiManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens afterwards when asked. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_lian_mai_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLianMaiManageBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup. A null result then breaks out with id still
    // pointing at that view, and the remaining lookups never run.
    missingId: {
      id = R.id.layout_indicator;
      LinearLayout layoutIndicator = rootView.findViewById(id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.rll_layout;
      RoundLinearLayout rllLayout = rootView.findViewById(id);
      if (rllLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root class throws ClassCastException instead
      // of returning a binding.
      return new PopupLianMaiManageBinding((LinearLayout) rootView, layoutIndicator, rllLayout,
          tabLayout, titleText, viewPager);
    }
    // Only a break reaches this line; the stored id is turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
