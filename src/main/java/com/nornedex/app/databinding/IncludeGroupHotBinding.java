/*
 * Binds the include_group_hot layout, a LinearLayout root with a RoundLinearLayout groupHotMore
 * and a CustomRecyclerView reHotGroup, both required. bind looks up group_Hot_more first, then
 * re_hot_group. If one is missing, it throws a NullPointerException with the resource name of the
 * first one absent. The inflate overloads only inflate and delegate to bind.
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
import com.nornedex.app.view.CustomRecyclerView;
import com.kproduce.roundcorners.RoundLinearLayout;

public final class IncludeGroupHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout groupHotMore;

  @NonNull
  public final CustomRecyclerView reHotGroup;

  private IncludeGroupHotBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout groupHotMore, @NonNull CustomRecyclerView reHotGroup) {
    this.rootView = rootView;
    this.groupHotMore = groupHotMore;
    this.reHotGroup = reHotGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGroupHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGroupHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_group_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGroupHotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ID is spelled group_Hot_more while the field is groupHotMore. The lookup goes
      // by the ID, so the layout must use that exact spelling.
      id = R.id.group_Hot_more;
      RoundLinearLayout groupHotMore = (RoundLinearLayout) rootView.findViewById(id);
      if (groupHotMore == null) {
        break missingId;
      }

      id = R.id.re_hot_group;
      CustomRecyclerView reHotGroup = (CustomRecyclerView) rootView.findViewById(id);
      if (reHotGroup == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout. Any other top view throws ClassCastException after
      // both lookups succeed.
      return new IncludeGroupHotBinding((LinearLayout) rootView, groupHotMore, reHotGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
