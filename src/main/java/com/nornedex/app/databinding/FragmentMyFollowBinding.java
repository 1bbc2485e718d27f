/*
 * Holds typed references to the fragment_my_follow layout's views. An instance is created through
 * inflate, which inflates the layout detached and optionally adds the root to a parent, or through
 * bind on an existing tree. bind looks up the two recycler views, the refresh layout and the text
 * view in that order. It throws a NullPointerException naming the first id it cannot find.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMyFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Typed as the app's NoConflictRecyclerView, so a view of another class under recycler_follow
   * fails the implicit cast in bind with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final NoConflictRecyclerView recyclerFollow;

  @NonNull
  public final NoConflictRecyclerView recyclerRecommend;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvChange;

  private FragmentMyFollowBinding(@NonNull LinearLayout rootLayout,
      @NonNull NoConflictRecyclerView recyclerFollow,
      @NonNull NoConflictRecyclerView recyclerRecommend,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvChange) {
    this.rootLayout = rootLayout;
    this.recyclerFollow = recyclerFollow;
    this.recyclerRecommend = recyclerRecommend;
    this.refreshLayout = refreshLayout;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than the parent;
    // attaching is done below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_my_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFollowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.recycler_follow;
      NoConflictRecyclerView recyclerFollow = rootView.findViewById(id);
      if (recyclerFollow == null) {
        break missingId;
      }

      id = R.id.recycler_recommend;
      NoConflictRecyclerView recyclerRecommend = rootView.findViewById(id);
      if (recyclerRecommend == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four lookups succeed, so a wrong
      // root type is reported after the id checks, not before.
      return new FragmentMyFollowBinding((LinearLayout) rootView, recyclerFollow, recyclerRecommend,
          refreshLayout, tvChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
