/*
 * Gives typed access to the popup_task_create_quality layout: a completion button, a RecyclerView
 * and a title text. Inflation goes through bind, which finds the three children by id. bind throws
 * a NullPointerException naming the first absent child, and casts the root to RoundLinearLayout.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundButton;
import com.torrilor.roundview.RoundLinearLayout;

public final class PopupTaskCreateQualityBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundButton btnComplete;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only through bind, after all three lookups have returned non-null views.
   */
  private PopupTaskCreateQualityBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundButton btnComplete, @NonNull RecyclerView recycler, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTaskCreateQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTaskCreateQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the root. Attaching is done by addView, and
    // only when attachToParent is set.
    View root = inflater.inflate(R.layout.popup_task_create_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTaskCreateQualityBinding bind(@NonNull View rootView) {
    // Looks up each child view in order; the first missing one is reported by its resource name.
    int id;
    // Lookups stop at the first failure. If btn_complete and recycler are both absent, only
    // btn_complete is reported.
    missingId: {
      id = R.id.btn_complete;
      RoundButton btnComplete = (RoundButton) rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast means the layout's root must be a RoundLinearLayout; any other root throws
      // ClassCastException after the lookups succeed.
      return new PopupTaskCreateQualityBinding((RoundLinearLayout) rootView, btnComplete, recycler,
          tvTitle);
    }
    // Only reached by a break, so id here is always the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
