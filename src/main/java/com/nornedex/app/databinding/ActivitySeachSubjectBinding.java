/*
 * Binds the activity_seach_subject layout and exposes a LabelsView, a TextView and a title bar as
 * final fields under a LinearLayout root. inflate builds the tree and hands the root to bind. bind
 * resolves the three children by ID, one after another. It throws naming the first one it cannot
 * find.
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

import com.nornedex.app.R;
import com.donkingliang.labels.LabelsView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivitySeachSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelsView roleGroup2;

  @NonNull
  public final TextView tips;

  @NonNull
  public final CommonTitleBar titleBar;

  private ActivitySeachSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull LabelsView roleGroup2, @NonNull TextView tips, @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.roleGroup2 = roleGroup2;
    this.tips = tips;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeachSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeachSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the tree. The parent, if given, still sets the root's
    // layout parameters, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_seach_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeachSubjectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order role_group2, tips, titleBar. Each one stores its ID in id first, so
    // a break leaves the missing view's ID ready for the message.
    missingId: {
      id = R.id.role_group2;
      LabelsView roleGroup2 = (LabelsView) rootView.findViewById(id);
      if (roleGroup2 == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = (TextView) rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = (CommonTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null. The root must be a LinearLayout
      // for this cast to succeed.
      return new ActivitySeachSubjectBinding((LinearLayout) rootView, roleGroup2, tips, titleBar);
    }
    // Names the absent view by resource name. For example, a layout without the tips view produces
    // a message containing the name of R.id.tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
