/*
 * Wraps a row layout with a ConstraintLayout root in a typed holder. inflate builds the tree and
 * hands its root to bind, which casts the root into clContent first and then finds a name text
 * view, a BLView and a plain View by id, throwing a NullPointerException that names the first one
 * absent.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.noober.background.view.BLView;

public final class ItemFeedbackCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLView viewChoose;

  @NonNull
  public final View viewLine;

  private ItemFeedbackCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull TextView tvName, @NonNull BLView viewChoose,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvName = tvName;
    this.viewChoose = viewChoose;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row's own root; attaching by hand below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_feedback_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackCheckBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException even if
      // every child is present; clContent and getRoot() return the same object.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_choose;
      BLView viewChoose = rootView.findViewById(id);
      if (viewChoose == null) {
        break missingId;
      }

      id = R.id.view_line;
      // view_line is typed as plain View, so a view of any class under that id passes; only its
      // absence fails.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemFeedbackCheckBinding((ConstraintLayout) rootView, clContent, tvName, viewChoose,
          viewLine);
    }
    // If tv_name exists but view_choose does not, id still holds R.id.view_choose and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
