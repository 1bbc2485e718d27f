/*
 * Binds the activity_task_create layout, which holds a MagicIndicator, a title bar and a
 * ViewPager. bind finds these three by id, casts the root to LinearLayout and returns the binding,
 * or throws NullPointerException naming the first id not found. The class keeps no state beyond
 * the root and the three view references.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.nornedex.app.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityTaskCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * The older androidx.viewpager ViewPager, not the ViewPager2 used in the sound coin record
   * binding.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityTaskCreateBinding(@NonNull LinearLayout rootLayout,
      @NonNull MagicIndicator magicIndicator, @NonNull CommonTitleBar titleBar,
      @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTaskCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; when asked to attach, the addView
    // below does it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_task_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      // This id is titleBar in camel case, a different resource id from the title_bar used by the
      // other bindings in this package.
      id = R.id.titleBar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityTaskCreateBinding((LinearLayout) rootView, magicIndicator, titleBar,
          viewPager);
    }
    // id still holds the failed lookup; a layout without view_pager reports a name ending in
    // ":id/view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
