/*
 * Binds item_home_copyright_comment into a holder for a container and three text views: time, user
 * name and work name. inflate builds the tree and calls bind. bind checks the three texts in order
 * and either builds the holder or throws, naming the first one missing. container is the root
 * itself, not a child found by ID, so container and getRoot return the same LinearLayout.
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

public final class ItemHomeCopyrightCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWorkName;

  private ItemHomeCopyrightCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView tvTime, @NonNull TextView tvUserName,
      @NonNull TextView tvWorkName) {
    this.rootView = rootView;
    this.container = container;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.tvWorkName = tvWorkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCopyrightCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCopyrightCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root only picks up layout params from parent. addView below
    // performs the attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_copyright_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCopyrightCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException at
      // once. id is not assigned yet, but no break can occur before it is set.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_work_name;
      TextView tvWorkName = rootView.findViewById(id);
      if (tvWorkName == null) {
        break missingId;
      }

      return new ItemHomeCopyrightCommentBinding((LinearLayout) rootView, container, tvTime,
          tvUserName, tvWorkName);
    }
    // Worked case: with tv_time and tv_user_name found but tv_work_name absent, id ends as
    // R.id.tv_work_name, and that name is what goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
