/*
 * Gives callers direct fields for the fragment_gift_list layout: a LinearLayout root holding a
 * RecyclerView and a SmartRefreshLayout. inflate builds the view tree and passes its root to bind.
 * bind checks both IDs in order and builds the instance only if both views exist; otherwise it
 * throws a NullPointerException naming the first ID not found.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentGiftListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerApplyForWheat;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentGiftListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerApplyForWheat, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerApplyForWheat = recyclerApplyForWheat;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gift_list, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The RecyclerView is checked first, so if both views are absent the error names
      // recycler_apply_for_wheat.
      id = R.id.recycler_apply_for_wheat;
      RecyclerView recyclerApplyForWheat = rootView.findViewById(R.id.recycler_apply_for_wheat);
      if (recyclerApplyForWheat == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentGiftListBinding((LinearLayout) rootView, recyclerApplyForWheat,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
