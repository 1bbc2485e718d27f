/*
 * Wraps the popup_group_detail_more layout in a binding object that holds two text views under a
 * FrameLayout root. inflate builds the tree and bind checks that both IDs resolve before building
 * the binding. If either is absent, bind throws an exception naming the missing ID.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class PopupGroupDetailMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView reportText;

  @NonNull
  public final TextView shareText;

  private PopupGroupDetailMoreBinding(@NonNull FrameLayout rootView,
      @NonNull TextView reportText, @NonNull TextView shareText) {
    this.rootView = rootView;
    this.reportText = reportText;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGroupDetailMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGroupDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root returned is the layout's own. If attachToParent is
    // true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_group_detail_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGroupDetailMoreBinding bind(@NonNull View rootView) {
    int id;
    // tv_report is checked before tv_share; when both are absent, the exception names tv_report,
    // since id keeps the first failed ID.
    missingId: {
      id = R.id.tv_report;
      TextView reportText = rootView.findViewById(id);
      if (reportText == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new PopupGroupDetailMoreBinding((FrameLayout) rootView, reportText, shareText);
    }
    // Reached only through a break; getResourceName gives the readable name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
