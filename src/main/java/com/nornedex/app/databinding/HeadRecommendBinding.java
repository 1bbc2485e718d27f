/*
 * Binds the head_recommend layout, a LinearLayout root with three VerticalScrollView2 views. Both
 * inflate overloads inflate without attaching, add the root to the parent themselves if asked, and
 * then call bind. bind resolves the three views in order. It returns a holder with all of them or
 * throws a NullPointerException naming the first missing ID.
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
import com.nornedex.app.widget.VerticalScrollView2;

public final class HeadRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three VerticalScrollView2 fields come from three different IDs, each looked up on its own.
   */
  @NonNull
  public final VerticalScrollView2 verticalScrollView;

  @NonNull
  public final VerticalScrollView2 verticalScrollView2;

  @NonNull
  public final VerticalScrollView2 verticalScrollView3;

  private HeadRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalScrollView2 verticalScrollView,
      @NonNull VerticalScrollView2 verticalScrollView2,
      @NonNull VerticalScrollView2 verticalScrollView3) {
    this.rootView = rootView;
    this.verticalScrollView = verticalScrollView;
    this.verticalScrollView2 = verticalScrollView2;
    this.verticalScrollView3 = verticalScrollView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only supplies layout params, since the view is not attached here.
    // attachToParent true needs a non-null parent, because addView is called on it next.
    View root = inflater.inflate(R.layout.head_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadRecommendBinding bind(@NonNull View rootView) {
    int id;
    // A break from any of the three checks skips the constructor and lands at the resource-name
    // lookup. For example, if verticalScrollView2 is absent, id is R.id.verticalScrollView2 and
    // the third lookup never runs.
    missingId: {
      id = R.id.verticalScrollView;
      VerticalScrollView2 verticalScrollView = (VerticalScrollView2) rootView.findViewById(id);
      if (verticalScrollView == null) {
        break missingId;
      }

      id = R.id.verticalScrollView2;
      VerticalScrollView2 verticalScrollView2 = (VerticalScrollView2) rootView.findViewById(id);
      if (verticalScrollView2 == null) {
        break missingId;
      }

      id = R.id.verticalScrollView3;
      VerticalScrollView2 verticalScrollView3 = (VerticalScrollView2) rootView.findViewById(id);
      if (verticalScrollView3 == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout top view, or it throws ClassCastException after the
      // lookups succeed.
      return new HeadRecommendBinding((LinearLayout) rootView, verticalScrollView,
          verticalScrollView2, verticalScrollView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
