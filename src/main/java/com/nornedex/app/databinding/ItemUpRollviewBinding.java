/*
 * Gives typed access to the item_up_rollview layout. inflate builds the view tree and optionally
 * adds it to the parent. It then passes the root to bind, which finds the tv_content child and
 * stores it with the root. A caller keeps the returned binding and reads tvContent or getRoot
 * instead of calling findViewById again.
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

public final class ItemUpRollviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  private ItemUpRollviewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpRollviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpRollviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only supplies layout parameters for the root, so
    // addView below is the single point where attachment happens.
    View root = inflater.inflate(R.layout.item_up_rollview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpRollviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      // If no view carries tv_content, its id is recorded and control jumps past the return to the
      // exception below.
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }
      // The root is cast to LinearLayout here, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new ItemUpRollviewBinding((LinearLayout) rootView, tvContent);
    }
    // Reached only after a break, which assigns id first, so the lookup always has a real id to
    // turn into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
