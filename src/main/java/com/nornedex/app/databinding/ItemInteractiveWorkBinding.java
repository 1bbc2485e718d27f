/*
 * Binds the view tree of R.layout.item_interactive_work, rooted in a RoundLinearLayout, to typed
 * fields for eight children found by id, plus the root itself as container. bind checks the
 * children in declaration order and throws naming the first absent id. If all are present, it
 * returns a binding whose fields are never null. Both inflate overloads create the tree and
 * delegate to bind, attaching it to the parent only when asked.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.DrawableTextView;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;

public final class ItemInteractiveWorkBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final DrawableTextView btnLike;

  /**
   * Set from the root in bind, so container is the same RoundLinearLayout that getRoot returns.
   */
  @NonNull
  public final RoundLinearLayout container;

  @NonNull
  public final TextView date;

  /**
   * del and delete are separate views with different ids, R.id.del and R.id.delete, and of
   * different types.
   */
  @NonNull
  public final RoundTextView del;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final LinearLayout workArea;

  @NonNull
  public final TextView workName;

  private ItemInteractiveWorkBinding(@NonNull RoundLinearLayout rootView,
      @NonNull DrawableTextView btnLike, @NonNull RoundLinearLayout container,
      @NonNull TextView date, @NonNull RoundTextView del, @NonNull TextView delete,
      @NonNull ImageView image, @NonNull FrameLayout imageContainer,
      @NonNull LinearLayout workArea, @NonNull TextView workName) {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.container = container;
    this.date = date;
    this.del = del;
    this.delete = delete;
    this.image = image;
    this.imageContainer = imageContainer;
    this.workArea = workArea;
    this.workName = workName;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractiveWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_interactive_work, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveWorkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first check; if btn_like and any later view are both missing, the message names
      // btn_like only.
      id = R.id.btn_like;
      DrawableTextView btnLike = rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      // The root needs no lookup; this cast throws ClassCastException before any further lookup if
      // the layout root is not a RoundLinearLayout.
      RoundLinearLayout container = (RoundLinearLayout) rootView;

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.del;
      RoundTextView del = rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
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

      // Reached only after all eight lookups succeeded, so every field passed here is non-null.
      return new ItemInteractiveWorkBinding((RoundLinearLayout) rootView, btnLike, container, date,
          del, delete, image, imageContainer, workArea, workName);
    }
    // getResourceName turns the saved id of the failed lookup into its full name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
