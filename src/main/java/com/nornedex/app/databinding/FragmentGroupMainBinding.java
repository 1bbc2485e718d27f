/*
 * Gives callers direct fields for the fragment_group_main layout, which has a LinearLayout root.
 * Four of its children are included sub-layouts, and each one is wrapped in its own binding class
 * rather than exposed as a plain view. bind finds each include's root by the ID on the include,
 * hands that view to the matching binding's bind, and checks the SmartRefreshLayout last. A null
 * lookup stops the process and throws a NullPointerException naming that ID. Only when everything
 * resolves does the private constructor store the four nested bindings and the refresh layout.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentGroupMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set to a nested binding object, so callers reach the included layout's children through it.
   */
  @NonNull
  public final IncludeMainGroupDynamicBinding includeDynamic;

  @NonNull
  public final IncludeMainGroupHotSubjectBinding includeHotSubject;

  @NonNull
  public final IncludeMainGroupJoinedBinding includeJoined;

  @NonNull
  public final IncludeMainGroupMayLikeBinding includeMayLike;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentGroupMainBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeMainGroupDynamicBinding includeDynamic,
      @NonNull IncludeMainGroupHotSubjectBinding includeHotSubject,
      @NonNull IncludeMainGroupJoinedBinding includeJoined,
      @NonNull IncludeMainGroupMayLikeBinding includeMayLike,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.includeDynamic = includeDynamic;
    this.includeHotSubject = includeHotSubject;
    this.includeJoined = includeJoined;
    this.includeMayLike = includeMayLike;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching, when asked for, happens below.
    View root = inflater.inflate(R.layout.fragment_group_main, parent, false);
    // Precondition: attachToParent true requires a non-null parent, else addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.include_dynamic;
      // An include is found by the ID on the include itself, and its whole view is bound rather
      // than stored as a plain view.
      View includeDynamic = rootView.findViewById(R.id.include_dynamic);
      if (includeDynamic == null) {
        break missingId;
      }
      // An exception thrown by this nested bind leaves this method at once, before the IDs that
      // follow are checked.
      IncludeMainGroupDynamicBinding binding_includeDynamic = IncludeMainGroupDynamicBinding.bind(includeDynamic);

      id = R.id.include_hot_subject;
      View includeHotSubject = rootView.findViewById(R.id.include_hot_subject);
      if (includeHotSubject == null) {
        break missingId;
      }
      IncludeMainGroupHotSubjectBinding binding_includeHotSubject = IncludeMainGroupHotSubjectBinding.bind(includeHotSubject);

      id = R.id.include_joined;
      View includeJoined = rootView.findViewById(R.id.include_joined);
      if (includeJoined == null) {
        break missingId;
      }
      IncludeMainGroupJoinedBinding binding_includeJoined = IncludeMainGroupJoinedBinding.bind(includeJoined);

      id = R.id.include_may_like;
      View includeMayLike = rootView.findViewById(R.id.include_may_like);
      if (includeMayLike == null) {
        break missingId;
      }
      IncludeMainGroupMayLikeBinding binding_includeMayLike = IncludeMainGroupMayLikeBinding.bind(includeMayLike);

      // refreshLayout is looked up only after all four includes have been found and bound, so its
      // absence is reported last.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentGroupMainBinding((LinearLayout) rootView, binding_includeDynamic,
          binding_includeHotSubject, binding_includeJoined, binding_includeMayLike, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
