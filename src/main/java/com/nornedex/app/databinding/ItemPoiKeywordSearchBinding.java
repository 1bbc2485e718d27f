/*
 * Binds the item_poi_keyword_search layout: a selection icon and two text views, with the
 * LinearLayout root also exposed as container. inflate inflates and optionally attaches the root,
 * then delegates to bind. bind checks three IDs in order, casts the root in between, and fails
 * with the name of the first ID it cannot find.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class ItemPoiKeywordSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView selectedIcon;

  /**
   * The same view as root, set by casting rather than by lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView detailAddress;

  private ItemPoiKeywordSearchBinding(@NonNull LinearLayout root, @NonNull ImageView selectedIcon,
      @NonNull LinearLayout container, @NonNull TextView content,
      @NonNull TextView detailAddress) {
    this.root = root;
    this.selectedIcon = selectedIcon;
    this.container = container;
    this.content = content;
    this.detailAddress = detailAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPoiKeywordSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoiKeywordSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the explicit attach below keeps the returned view the
    // item root that bind expects.
    View root = inflater.inflate(R.layout.item_poi_keyword_search, parent, false);
    // A true flag requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoiKeywordSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id first, so a break leaves it naming the missing view; if tv_content is
    // absent, tv_detailAddress is never searched.
    missingId: {
      id = R.id.iv_selected;
      ImageView selectedIcon = rootView.findViewById(id);
      if (selectedIcon == null) {
        break missingId;
      }

      // Placed between lookups, this cast cannot break out, but it throws ClassCastException if
      // the root is not a LinearLayout, before tv_content is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_detailAddress;
      TextView detailAddress = rootView.findViewById(id);
      if (detailAddress == null) {
        break missingId;
      }

      return new ItemPoiKeywordSearchBinding((LinearLayout) rootView, selectedIcon, container,
          content, detailAddress);
    }
    // getResourceName yields the readable name of the ID that failed, used in the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
