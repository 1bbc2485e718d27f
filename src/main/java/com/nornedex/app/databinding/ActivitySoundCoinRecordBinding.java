/*
 * Binds the activity_sound_coin_record layout, whose LinearLayout root holds a title bar, a
 * TabLayout, an indicator row and a ViewPager2. inflate hands the new root to bind, which casts
 * it, finds the four child views by id and throws with the resource name of the first one missing.
 * The root is reachable both through getRoot and through the public rootContainer field, which are
 * the same object.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.google.android.material.tabs.TabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivitySoundCoinRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Not found by id; bind takes it from the cast root, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * A ViewPager2, unlike the older ViewPager held by the task create binding.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivitySoundCoinRecordBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout rootContainer, @NonNull LinearLayout indicatorLayout,
      @NonNull TabLayout tabLayout, @NonNull CommonTitleBar titleBar,
      @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.rootContainer = rootContainer;
    this.indicatorLayout = indicatorLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySoundCoinRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundCoinRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.activity_sound_coin_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundCoinRecordBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails here with ClassCastException before any id is
    // checked.
    LinearLayout rootContainer = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.layout_indicator;
      LinearLayout indicatorLayout = rootView.findViewById(id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivitySoundCoinRecordBinding((LinearLayout) rootView, rootContainer,
          indicatorLayout, tabLayout, titleBar, viewPager);
    }
    // id still holds whichever of the four lookups returned null, for example R.id.tabs if the
    // TabLayout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
