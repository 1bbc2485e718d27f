/*
 * Holds the inflated activity_select_birthday layout, whose root is a RelativeLayout, with direct
 * references to its date picker and title bar. Both inflate methods end in bind, which looks up
 * the two views in order. A missing view aborts binding with an exception naming its id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.PickTimeView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivitySelectBirthdayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PickTimeView datePicker;

  @NonNull
  public final CommonTitleBar titlebar;

  /**
   * Only bind calls this, and only once both lookups have succeeded.
   */
  private ActivitySelectBirthdayBinding(@NonNull RelativeLayout rootView,
      @NonNull PickTimeView datePicker, @NonNull CommonTitleBar titlebar) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; parent only supplies layout params, and the view
   * is added by hand when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivitySelectBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * date_picker is checked before titlebar, so when both are missing only date_picker is reported.
   */
  @NonNull
  public static ActivitySelectBirthdayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.date_picker;
      PickTimeView datePicker = (PickTimeView) rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = (CommonTitleBar) rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only once the children were found.
      return new ActivitySelectBirthdayBinding((RelativeLayout) rootView, datePicker, titlebar);
    }
    // getResourceName turns the failing numeric id into a full name, in the form
    // package:id/titlebar, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
