/*
 * Gives typed access to the popup_task_choose_work_type layout, a RoundLinearLayout root with two
 * required TextView children; inflate creates the views and bind checks and wraps them.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundLinearLayout;

public final class PopupTaskChooseWorkTypeBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView chooseLocalText;

  @NonNull
  public final TextView chooseWorkText;

  private PopupTaskChooseWorkTypeBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView chooseLocalText, @NonNull TextView chooseWorkText) {
    this.rootView = rootView;
    this.chooseLocalText = chooseLocalText;
    this.chooseWorkText = chooseWorkText;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTaskChooseWorkTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and its layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTaskChooseWorkTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView, not by the inflater, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_task_choose_work_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTaskChooseWorkTypeBinding bind(@NonNull View rootView) {
    int id;
    // tv_choose_local is checked before tv_choose_work, so if both are absent the exception names
    // tv_choose_local.
    missingId: {
      id = R.id.tv_choose_local;
      TextView chooseLocalText = rootView.findViewById(id);
      if (chooseLocalText == null) {
        break missingId;
      }

      id = R.id.tv_choose_work;
      TextView chooseWorkText = rootView.findViewById(id);
      if (chooseWorkText == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout; any other root type fails this cast after both
      // lookups have passed.
      return new PopupTaskChooseWorkTypeBinding((RoundLinearLayout) rootView, chooseLocalText,
          chooseWorkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
