/*
 * Wraps the fragment_task layout, a CoordinatorLayout root with an app bar, a collapsing toolbar
 * and two included sections. The inflate overloads build the tree and hand it to bind. bind checks
 * app_bar, include_task, include_topic and toolbar_layout in that order. The two includes are
 * turned into their own nested bindings as soon as they are found. The first absent id ends the
 * lookup and is named in the thrown exception.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentTaskBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Held as nested bindings, so views inside the two sections are reached through these objects
   * rather than by new lookups from the root.
   */
  @NonNull
  public final IncludeTaskContentBinding includeTask;

  @NonNull
  public final IncludeTaskRecommendTopicBinding includeTopic;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private FragmentTaskBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull IncludeTaskContentBinding includeTask,
      @NonNull IncludeTaskRecommendTopicBinding includeTopic,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.includeTask = includeTask;
    this.includeTopic = includeTopic;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.include_task;
      View includeTask = rootView.findViewById(id);
      if (includeTask == null) {
        break missingId;
      }
      // Binding the section before moving on means anything the nested bind rejects surfaces
      // before include_topic and toolbar_layout are checked.
      IncludeTaskContentBinding binding_includeTask = IncludeTaskContentBinding.bind(includeTask);

      id = R.id.include_topic;
      View includeTopic = rootView.findViewById(id);
      if (includeTopic == null) {
        break missingId;
      }
      IncludeTaskRecommendTopicBinding binding_includeTopic = IncludeTaskRecommendTopicBinding.bind(includeTopic);

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, which throws if the layout's root has another type.
      return new FragmentTaskBinding((CoordinatorLayout) rootView, appBar, binding_includeTask,
          binding_includeTopic, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
