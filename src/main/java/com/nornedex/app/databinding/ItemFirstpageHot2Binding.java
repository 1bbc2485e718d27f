/*
 * Wraps item_firstpage_hot2, a LinearLayout root holding a title TextView and a CustomRecyclerView
 * for the content list. bind exposes the root twice, through getRoot() and as container, then
 * resolves the recycler and the title by id, throwing on the first one missing. The static inflate
 * overloads are the entry points that build the view tree from the layout.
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
import com.nornedex.app.view.CustomRecyclerView;

public final class ItemFirstpageHot2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same view as the root, taken by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CustomRecyclerView recyclerFirstpageHotContent;

  @NonNull
  public final TextView tvFirstpageHotTitle;

  private ItemFirstpageHot2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container,
      @NonNull CustomRecyclerView recyclerFirstpageHotContent,
      @NonNull TextView tvFirstpageHotTitle) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerFirstpageHotContent = recyclerFirstpageHotContent;
    this.tvFirstpageHotTitle = tvFirstpageHotTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstpageHot2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstpageHot2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_firstpage_hot2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstpageHot2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // before any missing-view check.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.recycler_firstpage_hot_content;
      CustomRecyclerView recyclerFirstpageHotContent = rootView.findViewById(id);
      if (recyclerFirstpageHotContent == null) {
        break missingId;
      }

      // Reached only after the recycler was found; if both views are missing, the error names
      // recycler_firstpage_hot_content.
      id = R.id.tv_firstpage_hot_title;
      TextView tvFirstpageHotTitle = rootView.findViewById(id);
      if (tvFirstpageHotTitle == null) {
        break missingId;
      }

      return new ItemFirstpageHot2Binding((LinearLayout) rootView, container,
          recyclerFirstpageHotContent, tvFirstpageHotTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
