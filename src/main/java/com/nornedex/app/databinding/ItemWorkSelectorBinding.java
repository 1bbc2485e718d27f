/*
 * Binds the item_work_selector tree to final fields for its RoundLinearLayout root and five
 * descendants. inflate creates the tree and passes the root to bind, the only caller of the
 * private constructor. bind finds each view by ID and throws, naming the resource, at the first
 * one absent. A non-null binding therefore always has every field set.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundLinearLayout;

public final class ItemWorkSelectorBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Holds the root itself, the same object getRoot returns.
   */
  @NonNull
  public final RoundLinearLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout selectBox;

  @NonNull
  public final TextView selectTips;

  @NonNull
  public final TextView workName;

  @NonNull
  public final ImageView yes;

  private ItemWorkSelectorBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout container, @NonNull ImageView image,
      @NonNull RelativeLayout selectBox, @NonNull TextView selectTips,
      @NonNull TextView workName, @NonNull ImageView yes) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.selectBox = selectBox;
    this.selectTips = selectTips;
    this.workName = workName;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the view is added only when
    // attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.item_work_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkSelectorBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a RoundLinearLayout fails
      // with a ClassCastException before any missing-view check runs.
      RoundLinearLayout container = (RoundLinearLayout) rootView;

      // From here, id is set before each search, so the message after the block names exactly the
      // view that ended the search. For example, with image and select_box present and select_tips
      // absent, it names select_tips.
      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.select_box;
      RelativeLayout selectBox = (RelativeLayout) rootView.findViewById(id);
      if (selectBox == null) {
        break missingId;
      }

      id = R.id.select_tips;
      TextView selectTips = (TextView) rootView.findViewById(id);
      if (selectTips == null) {
        break missingId;
      }

      id = R.id.work_name;
      TextView workName = (TextView) rootView.findViewById(id);
      if (workName == null) {
        break missingId;
      }

      id = R.id.yes;
      ImageView yes = (ImageView) rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      return new ItemWorkSelectorBinding((RoundLinearLayout) rootView, container, image, selectBox,
          selectTips, workName, yes);
    }
    // getResourceName renders the failing ID in package:type/entry form. This line is reached only
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
