/*
 * Binds the fragment_group_work_new layout, a LinearLayout root holding a RecyclerView and a
 * TextView, to two public fields. Instances come only from bind, called directly or through
 * inflate, and bind returns one only when both views are found.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class FragmentGroupWorkNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerOther;

  @NonNull
  public final TextView tvDeliverWork;

  private FragmentGroupWorkNewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerOther, @NonNull TextView tvDeliverWork) {
    this.rootView = rootView;
    this.recyclerOther = recyclerOther;
    this.tvDeliverWork = tvDeliverWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupWorkNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupWorkNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params for the root without attaching it. Attaching
    // separately keeps root pointing at the layout's own top view, which is what bind must search.
    View root = inflater.inflate(R.layout.fragment_group_work_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupWorkNewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // Lookups run in field order, so when both views are missing the error names recycler_other,
    // the first one tried.
    missingId: {
      id = R.id.recycler_other;
      RecyclerView recyclerOther = rootView.findViewById(id);
      if (recyclerOther == null) {
        break missingId;
      }

      id = R.id.tv_deliver_work;
      TextView tvDeliverWork = rootView.findViewById(id);
      if (tvDeliverWork == null) {
        break missingId;
      }

      return new FragmentGroupWorkNewBinding((LinearLayout) rootView, recyclerOther, tvDeliverWork);
    }
    // Reached only through a break, so id still holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
