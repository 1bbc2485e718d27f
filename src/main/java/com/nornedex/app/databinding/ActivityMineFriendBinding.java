/*
 * Wraps the activity_mine_friend layout, whose root must be a LinearLayout, and exposes its one
 * required view, a CommonTitleBar, as the titlebar field. Every path goes inflate then bind. bind
 * throws a NullPointerException carrying the resource name when the title bar is absent.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityMineFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar titlebar;

  private ActivityMineFriendBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBar titlebar) {
    this.rootView = rootView;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineFriendBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its ID for the error.
    int id;
    missingId: {
      id = R.id.titlebar;
      CommonTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout, even
      // though the title bar was found.
      return new ActivityMineFriendBinding((LinearLayout) rootView, titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
