/*
 * Binds the fragment_arena_details_list layout, a FrameLayout root holding one
 * RecyclerViewAtViewPager2 list. bind looks up that list by id and returns the holder. It throws
 * naming re_identificationList when the list is absent.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.RecyclerViewAtViewPager2;

public final class FragmentArenaDetailsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerViewAtViewPager2 reIdentificationList;

  private FragmentArenaDetailsListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerViewAtViewPager2 reIdentificationList) {
    this.rootView = rootView;
    this.reIdentificationList = reIdentificationList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArenaDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArenaDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The explicit addView below attaches the root
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_arena_details_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArenaDetailsListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.re_identificationList;
      // The view under this id must be a RecyclerViewAtViewPager2. A view of another type would
      // throw ClassCastException instead of the missing-view error.
      RecyclerViewAtViewPager2 reIdentificationList = rootView.findViewById(id);
      if (reIdentificationList == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentArenaDetailsListBinding((FrameLayout) rootView, reIdentificationList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
