/*
 * Gives typed access to the three text views of the item_task_op layout, with the root held both
 * as rootView and as container. inflate builds the layout and passes the root to bind, which finds
 * each text view by id and throws on the first one absent.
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

public final class ItemTaskOpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvTaskOpDetail;

  @NonNull
  public final TextView tvTaskOpMoney;

  @NonNull
  public final TextView tvTaskOpName;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemTaskOpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView tvTaskOpDetail, @NonNull TextView tvTaskOpMoney,
      @NonNull TextView tvTaskOpName) {
    this.rootView = rootView;
    this.container = container;
    this.tvTaskOpDetail = tvTaskOpDetail;
    this.tvTaskOpMoney = tvTaskOpMoney;
    this.tvTaskOpName = tvTaskOpName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskOpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.item_task_op, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskOpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException first.
      LinearLayout container = (LinearLayout) rootView;

      // Checked in this order; if tv_task_op_money is absent, detail is found, id becomes
      // R.id.tv_task_op_money, and the message names it.
      id = R.id.tv_task_op_detail;
      TextView tvTaskOpDetail = rootView.findViewById(id);
      if (tvTaskOpDetail == null) {
        break missingId;
      }

      id = R.id.tv_task_op_money;
      TextView tvTaskOpMoney = rootView.findViewById(id);
      if (tvTaskOpMoney == null) {
        break missingId;
      }

      id = R.id.tv_task_op_name;
      TextView tvTaskOpName = rootView.findViewById(id);
      if (tvTaskOpName == null) {
        break missingId;
      }

      return new ItemTaskOpBinding((LinearLayout) rootView, container, tvTaskOpDetail, tvTaskOpMoney,
          tvTaskOpName);
    }
    // id still holds the lookup that failed, giving a message like "Missing required view with ID:
    // com.nornedex.app:id/tv_task_op_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
