/*
 * Wraps an inflated item_task_recommend_topic tree whose root is a RoundRelativeLayout, holding
 * typed references to an image and a text view inside it. The inflate overloads create the tree
 * and pass it to bind, which finds both children by id. The container field and getRoot return the
 * same root object.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundRelativeLayout;

public final class ItemTaskRecommendTopicBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView topicBackground;

  @NonNull
  public final RoundRelativeLayout container;

  @NonNull
  public final TextView topicNameText;

  private ItemTaskRecommendTopicBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ImageView topicBackground, @NonNull RoundRelativeLayout container,
      @NonNull TextView topicNameText) {
    this.rootView = rootView;
    this.topicBackground = topicBackground;
    this.container = container;
    this.topicNameText = topicNameText;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskRecommendTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskRecommendTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView below is called on it.
    View root = inflater.inflate(R.layout.item_task_recommend_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskRecommendTopicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // iv_topic_bg is checked before tv_topic_name. If both are absent, the error names
    // iv_topic_bg.
    missingId: {
      id = R.id.iv_topic_bg;
      ImageView topicBackground = rootView.findViewById(id);
      if (topicBackground == null) {
        break missingId;
      }

      // This cast runs after the first lookup but before the second. A root of the wrong type
      // therefore throws ClassCastException even if tv_topic_name is also absent.
      RoundRelativeLayout container = (RoundRelativeLayout) rootView;

      id = R.id.tv_topic_name;
      TextView topicNameText = rootView.findViewById(id);
      if (topicNameText == null) {
        break missingId;
      }

      return new ItemTaskRecommendTopicBinding((RoundRelativeLayout) rootView, topicBackground,
          container, topicNameText);
    }
    // id holds the id that failed the lookup, and it is named in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
