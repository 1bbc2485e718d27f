/*
 * Gives typed access to the include_subject_list layout: a FrameLayout root holding a
 * RecyclerViewAtViewPager2 under subjectList and a TextView under tv_date. inflate builds the
 * tree, optionally attaches it, then bind resolves both ids and throws for the first one missing.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.RecyclerViewAtViewPager2;

public final class IncludeSubjectListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerViewAtViewPager2 subjectList;

  @NonNull
  public final TextView tvDate;

  private IncludeSubjectListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerViewAtViewPager2 subjectList, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.subjectList = subjectList;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSubjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSubjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so a non-null parent only supplies layout params during
    // inflation.
    View root = inflater.inflate(R.layout.include_subject_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSubjectListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Ids are checked in field order, so with both views missing the exception names subjectList
    // and tv_date is never searched.
    missingId: {
      id = R.id.subjectList;
      // The result is assigned straight to RecyclerViewAtViewPager2, so a view of another class
      // under this id throws ClassCastException.
      RecyclerViewAtViewPager2 subjectList = rootView.findViewById(id);
      if (subjectList == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Requires a FrameLayout root; other root types throw ClassCastException here.
      return new IncludeSubjectListBinding((FrameLayout) rootView, subjectList, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
