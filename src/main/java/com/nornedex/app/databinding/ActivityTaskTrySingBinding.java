/*
 * Holds typed references to the four required views of R.layout.activity_task_try_sing, whose root
 * is a LinearLayout. Both inflate overloads create the tree and hand its root to bind. bind checks
 * fragment_container, layout_try_sing, title_bar and tv_try_sing_count in that order and builds
 * the instance only if all of them exist; otherwise it throws a NullPointerException naming the
 * first id that is missing.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundLinearLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityTaskTrySingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RoundLinearLayout layoutTrySing;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvTrySingCount;

  private ActivityTaskTrySingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull RoundLinearLayout layoutTrySing,
      @NonNull CommonTitleBar titleBar, @NonNull TextView tvTrySingCount) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.layoutTrySing = layoutTrySing;
    this.titleBar = titleBar;
    this.tvTrySingCount = tvTrySingCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static ActivityTaskTrySingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskTrySingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind then casts to
    // LinearLayout; passing parent still lets the root's layout params be built from it.
    View root = inflater.inflate(R.layout.activity_task_try_sing, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the cast in the return to succeed, and each looked-up view
   * must match its declared class.
   */
  @NonNull
  public static ActivityTaskTrySingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_try_sing;
      RoundLinearLayout layoutTrySing = rootView.findViewById(id);
      if (layoutTrySing == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_try_sing_count;
      TextView tvTrySingCount = rootView.findViewById(id);
      if (tvTrySingCount == null) {
        break missingId;
      }

      return new ActivityTaskTrySingBinding((LinearLayout) rootView, fragmentContainer,
          layoutTrySing, titleBar, tvTrySingCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with only title_bar absent, id ends as R.id.title_bar and the message names
    // com.nornedex.app:id/title_bar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
