/*
 * Holds typed references into the activity_learning_homepage layout: the LinearLayout root, a
 * RecyclerView and a CommonTitleBar. inflate turns the layout into views and passes them to bind.
 * bind fills both child fields or throws, so a returned binding never holds a null view.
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
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityLearningHomepageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycler;

  @NonNull
  public final CommonTitleBar titlebar;

  private ActivityLearningHomepageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecycler, @NonNull CommonTitleBar titlebar) {
    this.rootView = rootView;
    this.mRecycler = mRecycler;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearningHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearningHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so the root is what gets returned. A true attachToParent then adds
    // it through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_learning_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearningHomepageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // m_recycler is checked first. If both views are missing, the error names m_recycler, not
    // titlebar.
    missingId: {
      id = R.id.m_recycler;
      RecyclerView mRecycler = rootView.findViewById(id);
      if (mRecycler == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after both lookups succeed.
      return new ActivityLearningHomepageBinding((LinearLayout) rootView, mRecycler, titlebar);
    }
    // The name of whichever lookup failed goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
