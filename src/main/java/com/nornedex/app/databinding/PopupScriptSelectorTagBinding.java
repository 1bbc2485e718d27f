/*
 * Inflates the popup_script_selector_tag layout and exposes its RelativeLayout root and a single
 * LabelsView child. inflate funnels into bind, which returns an instance only when the labelsView
 * id is found under the root. Otherwise it throws a NullPointerException naming that id.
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
import com.nornedex.app.view.LabelsView;

public final class PopupScriptSelectorTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LabelsView labelsView;

  private PopupScriptSelectorTagBinding(@NonNull RelativeLayout rootView,
      @NonNull LabelsView labelsView) {
    this.rootView = rootView;
    this.labelsView = labelsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupScriptSelectorTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupScriptSelectorTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only provides layout params, and addView attaches
    // the root when asked. A null parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.popup_script_selector_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupScriptSelectorTagBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.labelsView;
      LabelsView labelsView = rootView.findViewById(id);
      if (labelsView == null) {
        break missingId;
      }

      // The root element must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new PopupScriptSelectorTagBinding((RelativeLayout) rootView, labelsView);
    }
    // Reached only when labelsView is absent, so the message always ends in id/labelsView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
