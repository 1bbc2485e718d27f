/*
 * Wraps the activity_script layout in a holder of typed view references. inflate builds the view
 * tree and passes its root to bind. bind looks up the floating button, indicator, title bar and
 * pager by id, then stores them with the root in final fields. Callers can also pass an already
 * inflated root straight to bind. Either way, bind throws if any of the four ids is absent, so a
 * returned instance never holds a null view.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.nornedex.app.R;
import com.github.clans.fab.FloatingActionButton;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityScriptBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabUpDubbingScript;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityScriptBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabUpDubbingScript,
      @NonNull MagicIndicator magicIndicator, @NonNull CommonTitleBar titleBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fabUpDubbingScript = fabUpDubbingScript;
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScriptBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true inflate would return parent, not the layout root
    // that bind needs. The parent only supplies layout params, and any attaching happens just
    // below.
    View root = inflater.inflate(R.layout.activity_script, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScriptBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fab_up_dubbing_script;
      FloatingActionButton fabUpDubbingScript = rootView.findViewById(id);
      if (fabUpDubbingScript == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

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

      // The cast runs only after all four lookups succeed, so a root that is not a RelativeLayout
      // fails with ClassCastException, not the missing-view message.
      return new ActivityScriptBinding((RelativeLayout) rootView, fabUpDubbingScript,
          magicIndicator, titleBar, viewPager);
    }
    // getResourceName gives the package:type/entry form, so a missing pager yields a message
    // ending in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
