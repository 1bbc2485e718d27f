/*
 * inflate creates the view and bind checks its single required child, the create button, then
 * wraps both in an instance or throws a NullPointerException that names the missing id.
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

/**
 * Binding for view_task_list_empty: the empty task list with its create-task button.
 */
public final class ViewTaskListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCreateTask;

  private ViewTaskListEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCreateTask) {
    this.rootView = rootView;
    this.btnCreateTask = btnCreateTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind always gets the layout's own root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_task_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskListEmptyBinding bind(@NonNull View rootView) {
    // With only one required view no labeled block is needed; the error is thrown right where the
    // lookup fails.
    int id = R.id.btn_create_task;
    TextView btnCreateTask = rootView.findViewById(id);
    if (btnCreateTask == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new ViewTaskListEmptyBinding((LinearLayout) rootView, btnCreateTask);
  }
}
