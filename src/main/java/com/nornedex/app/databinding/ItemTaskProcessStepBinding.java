/*
 * Wraps an inflated item_task_process_step tree rooted at a ConstraintLayout and holds typed
 * references to its three child views. The inflate overloads build the tree and hand it to bind,
 * which finds each child by id. There is no container field, so the root is reachable only through
 * getRoot.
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
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

public final class ItemTaskProcessStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLImageView stepLineImage;

  @NonNull
  public final BLTextView stepText;

  @NonNull
  public final TextView stepNameText;

  private ItemTaskProcessStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLImageView stepLineImage, @NonNull BLTextView stepText,
      @NonNull TextView stepNameText) {
    this.rootView = rootView;
    this.stepLineImage = stepLineImage;
    this.stepText = stepText;
    this.stepNameText = stepNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskProcessStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskProcessStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below only when asked. In that case parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_task_process_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskProcessStepBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Checked in the order iv_step_line, tv_task_step, tv_task_step_name. If only the last two are
    // absent, the error names tv_task_step.
    missingId: {
      id = R.id.iv_step_line;
      BLImageView stepLineImage = rootView.findViewById(id);
      if (stepLineImage == null) {
        break missingId;
      }

      id = R.id.tv_task_step;
      BLTextView stepText = rootView.findViewById(id);
      if (stepText == null) {
        break missingId;
      }

      id = R.id.tv_task_step_name;
      TextView stepNameText = rootView.findViewById(id);
      if (stepNameText == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a wrong root type surfaces
      // as ClassCastException only when every child was found.
      return new ItemTaskProcessStepBinding((ConstraintLayout) rootView, stepLineImage, stepText,
          stepNameText);
    }
    // Only a break reaches this point. id is the one that was not found, and it is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
