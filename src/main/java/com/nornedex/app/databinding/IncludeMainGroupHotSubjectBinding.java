/*
 * Wraps include_main_group_hot_subject, a LinearLayout root holding one NoConflictRecyclerView.
 * inflate builds the tree and passes it to bind. bind casts the root, looks up the recycler by id,
 * and throws a NullPointerException naming recycler_hot_subject if it is absent.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.NoConflictRecyclerView;

public final class IncludeMainGroupHotSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; both are set from the one root passed to bind.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NoConflictRecyclerView recyclerHotSubject;

  private IncludeMainGroupHotSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull NoConflictRecyclerView recyclerHotSubject) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerHotSubject = recyclerHotSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMainGroupHotSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMainGroupHotSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return the layout root; attaching happens below only when
    // asked.
    View root = inflater.inflate(R.layout.include_main_group_hot_subject, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMainGroupHotSubjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast comes before id is set, so a root of another type raises ClassCastException,
      // never the missing-view message.
      LinearLayout container = (LinearLayout) rootView;


      id = R.id.recycler_hot_subject;
      NoConflictRecyclerView recyclerHotSubject = rootView.findViewById(id);
      if (recyclerHotSubject == null) {
        break missingId;
      }

      return new IncludeMainGroupHotSubjectBinding((LinearLayout) rootView, container,
          recyclerHotSubject);
    }
    // With a single lookup, this message can only name recycler_hot_subject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
