/*
 * Wraps include_main_group_joined: a LinearLayout root, a NoConflictRecyclerView and two text
 * views. The inflate overloads build the tree and delegate to bind. bind casts the root, finds the
 * three children in a fixed order and throws a NullPointerException naming the first one absent.
 * Otherwise it returns an instance whose final fields expose them.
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
import com.nornedex.app.view.NoConflictRecyclerView;

public final class IncludeMainGroupJoinedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView, both taken from the root passed to bind.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NoConflictRecyclerView recyclerJoinedGroup;

  @NonNull
  public final TextView tvAllGroup;

  @NonNull
  public final TextView tvJoinedTitle;

  private IncludeMainGroupJoinedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull NoConflictRecyclerView recyclerJoinedGroup,
      @NonNull TextView tvAllGroup, @NonNull TextView tvJoinedTitle) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerJoinedGroup = recyclerJoinedGroup;
    this.tvAllGroup = tvAllGroup;
    this.tvJoinedTitle = tvJoinedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMainGroupJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMainGroupJoinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, which bind expects; a given parent only
    // sets its layout params.
    View root = inflater.inflate(R.layout.include_main_group_joined, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMainGroupJoinedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Runs before any id is recorded, so a root that isn't a LinearLayout gives
      // ClassCastException.
      LinearLayout container = (LinearLayout) rootView;


      id = R.id.recycler_joined_group;
      NoConflictRecyclerView recyclerJoinedGroup = rootView.findViewById(id);
      if (recyclerJoinedGroup == null) {
        break missingId;
      }

      id = R.id.tv_all_group;
      TextView tvAllGroup = rootView.findViewById(id);
      if (tvAllGroup == null) {
        break missingId;
      }

      // Checked last: if recycler_joined_group and tv_all_group exist but tv_joined_title does
      // not, the message names tv_joined_title.
      id = R.id.tv_joined_title;
      TextView tvJoinedTitle = rootView.findViewById(id);
      if (tvJoinedTitle == null) {
        break missingId;
      }

      return new IncludeMainGroupJoinedBinding((LinearLayout) rootView, container,
          recyclerJoinedGroup, tvAllGroup, tvJoinedTitle);
    }
    // id keeps the value set just before the break that led here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
