/*
 * Inflates the popup_select_user_head layout and exposes its RoundLinearLayout root and one
 * RecyclerView. bind succeeds only if a RecyclerView exists under the re_head id, which backs the
 * recyclerHead field. Otherwise it throws a NullPointerException naming re_head.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundLinearLayout;

public final class PopupSelectUserHeadBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerHead;

  private PopupSelectUserHeadBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RecyclerView recyclerHead) {
    this.rootView = rootView;
    this.recyclerHead = recyclerHead;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectUserHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectUserHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_select_user_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectUserHeadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.re_head;
      RecyclerView recyclerHead = rootView.findViewById(id);
      if (recyclerHead == null) {
        break missingId;
      }

      // The root element has to be a RoundLinearLayout, or the cast throws ClassCastException.
      return new PopupSelectUserHeadBinding((RoundLinearLayout) rootView, recyclerHead);
    }
    // Reached only when re_head is absent, so the message always ends in id/re_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
