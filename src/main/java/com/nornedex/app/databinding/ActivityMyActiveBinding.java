/*
 * Gives typed access to the views of the activity_my_active layout: a title bar, a FrameLayout
 * holding a MagicIndicator, and a ViewPager, all under a LinearLayout root. inflate builds the
 * view tree and passes its root to bind, and bind can also be called on a tree that already
 * exists. bind resolves each required ID in turn and constructs the object only once all four are
 * found, so every public field is non-null.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.nornedex.app.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMyActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout layoutIndicator;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMyActiveBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull FrameLayout layoutIndicator, @NonNull MagicIndicator magicIndicator,
      @NonNull CommonTitleBar titleBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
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
  public static ActivityMyActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and it is added to parent only when asked. Adding it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyActiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is not looked up by ID. It is the root view itself, so it is the same object
      // that getRoot() returns and it can never trigger the missing-view error. The cast fails
      // with ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.layout_indicator;
      // findViewById checks the root and then its descendants, so the match may sit anywhere in
      // the tree. A view of another type under this ID fails the cast rather than reaching the
      // null check.
      FrameLayout layoutIndicator = (FrameLayout) rootView.findViewById(id);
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

      return new ActivityMyActiveBinding((LinearLayout) rootView, container, layoutIndicator,
          magicIndicator, titleBar, viewPager);
    }
    // This is reached only through a break, and id then names the first view not found. For
    // example, it is R.id.magic_indicator when layout_indicator exists but the indicator does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
