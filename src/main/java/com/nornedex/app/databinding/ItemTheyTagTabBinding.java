/*
 * Wraps an inflated item_they_tag_tab tree rooted at a LinearLayout, holding typed references to
 * an image and a BLTextView inside it. The inflate overloads create the tree and hand it to bind,
 * which finds both children by id. The container field and getRoot return the same root object.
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
import com.noober.background.view.BLTextView;

public final class ItemTheyTagTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tipImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BLTextView nameText;

  private ItemTheyTagTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView tipImage,
      @NonNull LinearLayout container, @NonNull BLTextView nameText) {
    this.rootView = rootView;
    this.tipImage = tipImage;
    this.container = container;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTheyTagTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTheyTagTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it below.
    View root = inflater.inflate(R.layout.item_they_tag_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTheyTagTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // iv_tip is checked first, so if both ids are absent the error names iv_tip.
    missingId: {
      id = R.id.iv_tip;
      ImageView tipImage = rootView.findViewById(id);
      if (tipImage == null) {
        break missingId;
      }

      // The cast runs between the two lookups. A root that is not a LinearLayout throws
      // ClassCastException even if tv_name is absent.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_name;
      BLTextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemTheyTagTabBinding((LinearLayout) rootView, tipImage, container, nameText);
    }
    // id holds the id that was not found, and its full resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
