/*
 * Binds the activity_ss layout to a typed object whose final fields hold its views, so callers
 * skip repeated lookups. Both inflate overloads create the root and pass it to bind. bind finds
 * five child views by ID and hands them, with the root, to the private constructor. The root is
 * stored twice, as rootView and as main.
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
import com.nornedex.app.view.NoScrollListView;
import com.donkingliang.labels.LabelsView;
import com.ornach.nobobutton.NoboButton;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivitySsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LabelsView roleGroup;

  @NonNull
  public final NoScrollListView styleList;

  @NonNull
  public final NoboButton submitBtn;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field can ever
   * be null.
   */
  private ActivitySsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull LabelsView roleGroup, @NonNull NoScrollListView styleList,
      @NonNull NoboButton submitBtn, @NonNull TextView textView2,
      @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.main = main;
    this.roleGroup = roleGroup;
    this.styleList = styleList;
    this.submitBtn = submitBtn;
    this.textView2 = textView2;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no layout params from a container; the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens afterwards, so both cases share the bind path. If attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_ss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The root itself is the main field, so it needs no lookup. This cast throws
      // ClassCastException when bind gets a view that is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.role_group;
      LabelsView roleGroup = rootView.findViewById(id);
      if (roleGroup == null) {
        break missingId;
      }

      id = R.id.styleList;
      NoScrollListView styleList = rootView.findViewById(id);
      if (styleList == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      NoboButton submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivitySsBinding((LinearLayout) rootView, main, roleGroup, styleList, submitBtn,
          textView2, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
