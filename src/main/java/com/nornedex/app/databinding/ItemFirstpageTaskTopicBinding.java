/*
 * Binds the task-topic item layout, a FrameLayout holding a rounded background image and two
 * rounded text views. inflate builds the view tree and calls bind. bind checks the three children
 * in order and returns the binding only if all are present; otherwise it throws a
 * NullPointerException with the resource name of the first missing id. The root has no public
 * field here and is reachable only through getRoot.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundTextView;

public final class ItemFirstpageTaskTopicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView ivTaskTopicBg;

  @NonNull
  public final RoundTextView tvMore;

  @NonNull
  public final RoundTextView tvTaskTopicName;

  private ItemFirstpageTaskTopicBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView ivTaskTopicBg, @NonNull RoundTextView tvMore,
      @NonNull RoundTextView tvTaskTopicName) {
    this.rootView = rootView;
    this.ivTaskTopicBg = ivTaskTopicBg;
    this.tvMore = tvMore;
    this.tvTaskTopicName = tvTaskTopicName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstpageTaskTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstpageTaskTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; attaching is left to the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_firstpage_task_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstpageTaskTopicBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break out of the labeled block carries the id of the view
    // that came back null, e.g. tv_more when the background image was found but the more label was
    // not.
    int id;
    missingId: {
      id = R.id.iv_task_topic_bg;
      RoundImageView ivTaskTopicBg = rootView.findViewById(R.id.iv_task_topic_bg);
      if (ivTaskTopicBg == null) {
        break missingId;
      }

      id = R.id.tv_more;
      RoundTextView tvMore = rootView.findViewById(R.id.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_task_topic_name;
      RoundTextView tvTaskTopicName = rootView.findViewById(R.id.tv_task_topic_name);
      if (tvTaskTopicName == null) {
        break missingId;
      }

      // The root is cast only here, after all three children are found, so a wrong root type with
      // all children present throws ClassCastException.
      return new ItemFirstpageTaskTopicBinding((FrameLayout) rootView, ivTaskTopicBg, tvMore,
          tvTaskTopicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
