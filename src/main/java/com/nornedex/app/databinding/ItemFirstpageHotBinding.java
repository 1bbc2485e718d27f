/*
 * Binds the item_firstpage_hot layout, which has the same structure as the hot2 binding: a
 * LinearLayout root, also exposed as container, holding a CustomRecyclerView and a title TextView.
 * inflate builds the tree and passes it to bind. bind looks up the two children in order and
 * builds the holder only when both exist.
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

public final class ItemFirstpageHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of the root; bind fills it from rootView itself, so the layout needs no separate
   * container id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CustomRecyclerView recyclerFirstpageHotContent;

  @NonNull
  public final TextView tvFirstpageHotTitle;

  private ItemFirstpageHotBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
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
  public static ItemFirstpageHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstpageHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_firstpage_hot, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstpageHotBinding bind(@NonNull View rootView) {
    // id tracks the view currently being looked up, so the fall-through after the block can name
    // it; for example, a missing tv_firstpage_hot_title leaves id as R.id.tv_firstpage_hot_title.
    int id;
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.recycler_firstpage_hot_content;
      CustomRecyclerView recyclerFirstpageHotContent = rootView.findViewById(id);
      if (recyclerFirstpageHotContent == null) {
        break missingId;
      }

      id = R.id.tv_firstpage_hot_title;
      TextView tvFirstpageHotTitle = rootView.findViewById(id);
      if (tvFirstpageHotTitle == null) {
        break missingId;
      }

      return new ItemFirstpageHotBinding((LinearLayout) rootView, container,
          recyclerFirstpageHotContent, tvFirstpageHotTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
