/*
 * Gives typed access to the include_group_popular_members layout: a LinearLayout root with three
 * FrameLayout children, f2, f3 and f4. Either inflate overload builds the tree and hands its root
 * to bind. bind finds the three children in that order and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class IncludeGroupPopularMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout f2;

  @NonNull
  public final FrameLayout f3;

  @NonNull
  public final FrameLayout f4;

  private IncludeGroupPopularMembersBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout f2,
      @NonNull FrameLayout f3, @NonNull FrameLayout f4) {
    this.rootView = rootView;
    this.f2 = f2;
    this.f3 = f3;
    this.f4 = f4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGroupPopularMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGroupPopularMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached because inflate with attach true would return the parent instead of this
    // root. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.include_group_popular_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGroupPopularMembersBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.f2;
      FrameLayout f2 = rootView.findViewById(id);
      if (f2 == null) {
        break missingId;
      }

      id = R.id.f3;
      FrameLayout f3 = rootView.findViewById(id);
      if (f3 == null) {
        break missingId;
      }

      id = R.id.f4;
      FrameLayout f4 = rootView.findViewById(id);
      if (f4 == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout.
      return new IncludeGroupPopularMembersBinding((LinearLayout) rootView, f2, f3, f4);
    }
    // With f3 and f4 both absent, id is still R.id.f3 here, so f3 is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
