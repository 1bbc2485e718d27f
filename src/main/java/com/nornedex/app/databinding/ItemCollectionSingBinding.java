/*
 * Typed access to the item_collection_sing layout: its LinearLayout root and the ImageView
 * img_title. The no-parent inflate passes a null parent and false, giving a detached root, and
 * every path ends in bind, which throws if img_title is not found.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class ItemCollectionSingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTitle;

  private ItemCollectionSingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTitle) {
    this.rootView = rootView;
    this.imgTitle = imgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionSingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionSingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, here it only supplies layout params; attaching waits for the addView
    // below. findViewById searches the root's own subtree, so bind works the same whether or not
    // the view is attached.
    View root = inflater.inflate(R.layout.item_collection_sing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionSingBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID.
    int id;
    missingId: {
      ImageView imgTitle = rootView.findViewById(R.id.img_title);
      if (imgTitle == null) {
        id = R.id.img_title;
        break missingId;
      }

      return new ItemCollectionSingBinding((LinearLayout) rootView, imgTitle);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
