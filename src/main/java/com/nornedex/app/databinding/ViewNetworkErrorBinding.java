/*
 * Binds the view_network_error resource. Inflate builds the tree and passes its root to bind,
 * which looks up the message and retry text views and wraps them with the root. The layoutRefresh
 * field holds the root LinearLayout itself rather than a separate child, so it and getRoot refer
 * to the same view.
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

public final class ViewNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final LinearLayout layoutRefresh;

  @NonNull
  public final TextView retryText;

  private ViewNetworkErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView errorMsg,
      @NonNull LinearLayout container, @NonNull TextView retryText) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.layoutRefresh = container;
    this.retryText = retryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. A true attachToParent then adds the root by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNetworkErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      TextView errorMsg = rootView.findViewById(R.id.error_msg_tv);
      if (errorMsg == null) {
        id = R.id.error_msg_tv;
        break missingId;
      }
      // The root is already in hand, so this container needs no lookup or null check. A root that
      // is not a LinearLayout fails the cast with a ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      // Reached only once the message view was found. The first missing id in this order is the
      // one reported.
      TextView retryText = rootView.findViewById(R.id.online_error_text_retry);
      if (retryText == null) {
        id = R.id.online_error_text_retry;
        break missingId;
      }
      return new ViewNetworkErrorBinding((LinearLayout) rootView, errorMsg, container, retryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
