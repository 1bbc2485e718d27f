/*
 * Wraps one inflated item_task_create_quality tree and keeps typed references to its views, so
 * callers do not repeat lookups. Both inflate overloads build the tree and hand it to bind, which
 * finds each child by id and creates the instance. bind can also wrap a tree that already exists.
 * The container field and getRoot return the same LinearLayout.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundView;

public final class ItemTaskCreateQualityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkedIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RoundView circleView;

  private ItemTaskCreateQualityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkedIcon, @NonNull LinearLayout container,
      @NonNull TextView nameText, @NonNull RoundView circleView) {
    this.rootView = rootView;
    this.checkedIcon = checkedIcon;
    this.container = container;
    this.nameText = nameText;
    this.circleView = circleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCreateQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCreateQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params, and attaching is done separately
    // below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_task_create_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCreateQualityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in a fixed order and stop at the first id not found. For example, if tv_name and
    // view_circle are both absent, the error names tv_name.
    missingId: {
      id = R.id.iv_checked;
      ImageView checkedIcon = rootView.findViewById(id);
      if (checkedIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when later lookups would
      // have failed.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.view_circle;
      RoundView circleView = rootView.findViewById(id);
      if (circleView == null) {
        break missingId;
      }

      return new ItemTaskCreateQualityBinding((LinearLayout) rootView, checkedIcon, container,
          nameText, circleView);
    }
    // Reached only through a break, so id still holds the id that was not found. It is turned into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
