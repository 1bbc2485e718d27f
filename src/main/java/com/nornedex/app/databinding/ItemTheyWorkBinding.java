/*
 * Holds the views of the item_they_work layout, whose root is a RoundLinearLayout. The inflate
 * overloads build that root and pass it to bind, which fetches seven children by ID and reuses the
 * root as container. If an ID cannot be found, bind throws a NullPointerException naming the first
 * such ID. The result holds only final references, with getRoot returning the root.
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
import com.nornedex.app.view.DrawableTextView;
import com.kproduce.roundcorners.RoundFrameLayout;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;

public final class ItemTheyWorkBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final DrawableTextView btnComment;

  @NonNull
  public final DrawableTextView btnLike;

  /**
   * Not a child: it is the root view again, so changing it changes what getRoot returns.
   */
  @NonNull
  public final RoundLinearLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundFrameLayout imageContainer;

  @NonNull
  public final RoundTextView type;

  @NonNull
  public final LinearLayout workArea;

  @NonNull
  public final TextView workName;

  private ItemTheyWorkBinding(@NonNull RoundLinearLayout rootView,
      @NonNull DrawableTextView btnComment, @NonNull DrawableTextView btnLike,
      @NonNull RoundLinearLayout container, @NonNull ImageView image,
      @NonNull RoundFrameLayout imageContainer, @NonNull RoundTextView type,
      @NonNull LinearLayout workArea, @NonNull TextView workName) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.btnLike = btnLike;
    this.container = container;
    this.image = image;
    this.imageContainer = imageContainer;
    this.type = type;
    this.workArea = workArea;
    this.workName = workName;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTheyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTheyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root rather than the
    // parent. Attaching happens afterwards through addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_they_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTheyWorkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so the first null found breaks out with id
    // still naming it. Later views are not searched, so only one missing ID is ever reported per
    // call.
    missingId: {
      id = R.id.btn_comment;
      DrawableTextView btnComment = rootView.findViewById(id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btn_like;
      DrawableTextView btnLike = rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      // The cast sits between lookups. A root of another type therefore fails here with a
      // ClassCastException after btn_comment and btn_like are found, and that exception names no
      // ID.
      RoundLinearLayout container = (RoundLinearLayout) rootView;

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_container;
      RoundFrameLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.type;
      RoundTextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.work_area;
      LinearLayout workArea = rootView.findViewById(id);
      if (workArea == null) {
        break missingId;
      }

      id = R.id.work_name;
      TextView workName = rootView.findViewById(id);
      if (workName == null) {
        break missingId;
      }

      return new ItemTheyWorkBinding((RoundLinearLayout) rootView, btnComment, btnLike, container,
          image, imageContainer, type, workArea, workName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
