/*
 * Wraps one inflated item_module_list layout so callers reach its title row, title text and
 * RecyclerView through typed final fields instead of repeated lookups. Both inflate overloads end
 * in bind, which resolves each child by ID and builds the holder only after every lookup succeeds.
 * A missing child ends in a NullPointerException naming that ID, and the root LinearLayout is also
 * exposed as moduleContainer.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class ItemModuleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout moduleContainer;

  @NonNull
  public final RecyclerView moduleList;

  @NonNull
  public final TextView moduleTitle;

  @NonNull
  public final LinearLayout moduleTitleBox;

  /**
   * Private, so instances come only from bind, which has already checked that every view passed in
   * is non-null.
   */
  private ItemModuleListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout moduleContainer, @NonNull RecyclerView moduleList,
      @NonNull TextView moduleTitle, @NonNull LinearLayout moduleTitleBox) {
    this.rootView = rootView;
    this.moduleContainer = moduleContainer;
    this.moduleList = moduleList;
    this.moduleTitle = moduleTitle;
    this.moduleTitleBox = moduleTitleBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // happens separately below. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_module_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null test, so breaking out of this block leaves
    // id naming the first missing view.
    missingId: {
      // moduleContainer is the root itself, cast rather than looked up, so it needs no ID check; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout moduleContainer = (LinearLayout) rootView;

      id = R.id.module_list;
      RecyclerView moduleList = (RecyclerView) rootView.findViewById(id);
      if (moduleList == null) {
        break missingId;
      }

      id = R.id.module_title;
      TextView moduleTitle = (TextView) rootView.findViewById(id);
      if (moduleTitle == null) {
        break missingId;
      }

      id = R.id.module_title_box;
      LinearLayout moduleTitleBox = (LinearLayout) rootView.findViewById(id);
      if (moduleTitleBox == null) {
        break missingId;
      }

      return new ItemModuleListBinding((LinearLayout) rootView, moduleContainer, moduleList,
          moduleTitle, moduleTitleBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
