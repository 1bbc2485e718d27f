/*
 * Gives typed access to the views of the activity_my_edit_tag layout: a save button, a LabelsView,
 * a MyTabLayout and a title bar under a LinearLayout root. inflate creates the view tree and
 * passes its root to bind, which resolves all four views before building the object. If any view
 * is absent, the first missing ID is reported in a NullPointerException and no instance is
 * returned.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.LabelsView;
import com.nornedex.app.widget.MyTabLayout;
import com.torrilor.roundview.RoundButton;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityMyEditTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton saveButton;

  @NonNull
  public final LabelsView labelType;

  @NonNull
  public final MyTabLayout tabLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  private ActivityMyEditTagBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton saveButton, @NonNull LabelsView labelType,
      @NonNull MyTabLayout tabLayout, @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.labelType = labelType;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyEditTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyEditTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind gets its root. It is added to parent
    // afterwards only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_edit_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyEditTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when more than one view is absent:
      // btn_save is checked first.
      id = R.id.btn_save;
      RoundButton saveButton = (RoundButton) rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.label_type;
      LabelsView labelType = (LabelsView) rootView.findViewById(id);
      if (labelType == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MyTabLayout tabLayout = (MyTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The title bar is looked up under R.id.titlebar, so the layout must declare that exact ID
      // for bind to succeed.
      id = R.id.titlebar;
      CommonTitleBar titleBar = (CommonTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new ActivityMyEditTagBinding((LinearLayout) rootView, saveButton, labelType, tabLayout,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
