/*
 * Binds the notifications_badge layout, whose DragPointView is found by id under a given root.
 * Unlike the other inflate methods here, inflate always adds the inflated views to the parent and
 * binds the parent itself. As a result, getRoot returns that parent and not a view created from
 * the layout.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.widget.DragPointView;

public final class NotificationsBadgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DragPointView notificationsBadge;

  /**
   * rootView is typed as a plain View because it is whatever view was passed to bind; through
   * inflate, that is the parent.
   */
  private NotificationsBadgeBinding(@NonNull View rootView,
      @NonNull DragPointView notificationsBadge) {
    this.rootView = rootView;
    this.notificationsBadge = notificationsBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the two-argument inflate below attaches the inflated views to
    // it, and bind then searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.notifications_badge, parent);
    // bind receives the parent, so the lookup covers every view the parent holds, not just the
    // newly inflated ones.
    return bind(parent);
  }

  @NonNull
  public static NotificationsBadgeBinding bind(@NonNull View rootView) {
    // Looks up the child view; if it is missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.notifications_badge;
      DragPointView notificationsBadge = rootView.findViewById(id);
      if (notificationsBadge == null) {
        break missingId;
      }

      return new NotificationsBadgeBinding(rootView, notificationsBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
