/*
 * Wraps include_task_apply_work: a LinearLayout root with two RoundTextView items and a money text
 * view. inflate builds the tree and calls bind. bind resolves the three ids in order and throws a
 * NullPointerException naming the first absent one; only then does it cast the root and build the
 * instance.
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
import com.torrilor.roundview.RoundTextView;

public final class IncludeTaskApplyWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView tvApply;

  @NonNull
  public final RoundTextView tvMessage;

  @NonNull
  public final TextView tvTaskMoney;

  private IncludeTaskApplyWorkBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView tvApply, @NonNull RoundTextView tvMessage,
      @NonNull TextView tvTaskMoney) {
    this.rootView = rootView;
    this.tvApply = tvApply;
    this.tvMessage = tvMessage;
    this.tvTaskMoney = tvTaskMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTaskApplyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTaskApplyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the layout root; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.include_task_apply_work, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTaskApplyWorkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_apply;
      RoundTextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_message;
      RoundTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // Checked last: if tv_apply and tv_message exist but tv_task_money does not, the message
      // names tv_task_money.
      id = R.id.tv_task_money;
      TextView tvTaskMoney = rootView.findViewById(id);
      if (tvTaskMoney == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once every child was found.
      return new IncludeTaskApplyWorkBinding((LinearLayout) rootView, tvApply, tvMessage,
          tvTaskMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
