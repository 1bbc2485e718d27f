/*
 * Wraps the activity_script_list layout in a holder of its search icon, indicator and pager.
 * inflate builds the tree and delegates to bind. bind checks the three ids in a fixed order and
 * throws with the resource name of the first one missing; otherwise it wraps the views with the
 * LinearLayout root.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityScriptListBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private ActivityScriptListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScriptListBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that attach or set the view themselves; with no parent, no parent-derived layout
    // params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScriptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return parent, not the layout root, so attaching is
    // done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_script_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScriptListBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so these views need not be direct
      // children of the root.
      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, after all lookups pass; a root of another
      // type throws ClassCastException.
      return new ActivityScriptListBinding((LinearLayout) rootView, ivSearch, magicIndicator,
          viewPager);
    }
    // If the pager is the missing view, the message ends in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
