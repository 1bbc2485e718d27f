/*
 * Binds the view_search_header2 resource. Inflate builds the tree, and bind looks up the EditText
 * and the RoundLinearLayout search box and wraps them with the LinearLayout root. A missing child
 * ends binding with a NullPointerException that names its id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundLinearLayout;

public final class ViewSearchHeader2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchInput;

  /**
   * Holds the root LinearLayout itself, not a child found by id, so container and getRoot return
   * the same view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RoundLinearLayout searchBox;

  private ViewSearchHeader2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText searchInput, @NonNull LinearLayout container,
      @NonNull RoundLinearLayout searchBox) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.container = container;
    this.searchBox = searchBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. With attachToParent true, the root is added explicitly, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_search_header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchHeader2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked before search_box, so ed_search is the id reported when both are absent.
      EditText searchInput = rootView.findViewById(R.id.ed_search);
      if (searchInput == null) {
        id = R.id.ed_search;
        break missingId;
      }
      // Needs no null check because it is the root, which is already present. The cast fails if
      // the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      RoundLinearLayout searchBox = rootView.findViewById(R.id.search_box);
      if (searchBox == null) {
        id = R.id.search_box;
        break missingId;
      }
      // Reached only after both lookups succeed.
      return new ViewSearchHeader2Binding((LinearLayout) rootView, searchInput, container,
          searchBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
