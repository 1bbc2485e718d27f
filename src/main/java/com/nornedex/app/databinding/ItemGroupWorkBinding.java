/*
 * Binds the item_group_work layout's views to typed fields on a RoundLinearLayout root, which is
 * also exposed as container. inflate builds the tree from that layout and passes its root to bind,
 * which looks up eleven children by ID in field order and then calls the private constructor. A
 * missing child ends binding with a NullPointerException naming its resource; no lookups after it
 * run. Callers reach every view through these fields and the whole item through getRoot.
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
import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundLinearLayout;

public final class ItemGroupWorkBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final DrawableTextView btnLike;

  @NonNull
  public final DrawableTextView commentCount;

  /**
   * Same instance as rootView, assigned from the root in bind rather than found by ID.
   */
  @NonNull
  public final RoundLinearLayout container;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final RoundButton deleteBtn;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final TextView shafa;

  /**
   * Declared as a plain View, so only the presence of space1 is checked, not its class.
   */
  @NonNull
  public final View space1;

  @NonNull
  public final TextView type;

  @NonNull
  public final LinearLayout workArea;

  @NonNull
  public final TextView workName;

  private ItemGroupWorkBinding(@NonNull RoundLinearLayout rootView,
      @NonNull DrawableTextView btnLike, @NonNull DrawableTextView commentCount,
      @NonNull RoundLinearLayout container, @NonNull LinearLayout delete,
      @NonNull RoundButton deleteBtn, @NonNull ImageView image,
      @NonNull FrameLayout imageContainer, @NonNull TextView shafa, @NonNull View space1,
      @NonNull TextView type, @NonNull LinearLayout workArea, @NonNull TextView workName) {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.commentCount = commentCount;
    this.container = container;
    this.delete = delete;
    this.deleteBtn = deleteBtn;
    this.image = image;
    this.imageContainer = imageContainer;
    this.shafa = shafa;
    this.space1 = space1;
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
  public static ItemGroupWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lends layout params during inflation; the root is added to it only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ItemGroupWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupWorkBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id on the lookup that failed; for example, if btn_like and comment_count
    // are found but delete is absent, id is R.id.delete at the throw and the remaining eight
    // lookups are skipped.
    missingId: {
      id = R.id.btn_like;
      DrawableTextView btnLike = rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.comment_count;
      DrawableTextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      // Sits between lookups, so a root that is not a RoundLinearLayout fails with
      // ClassCastException after the first two checks but before the rest.
      RoundLinearLayout container = (RoundLinearLayout) rootView;

      id = R.id.delete;
      LinearLayout delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      RoundButton deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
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

      id = R.id.shafa;
      TextView shafa = rootView.findViewById(id);
      if (shafa == null) {
        break missingId;
      }

      // Any view class under this ID is accepted, because the variable is typed View.
      id = R.id.space1;
      View space1 = rootView.findViewById(id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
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

      // Root and container are passed as the same object alongside the eleven looked-up children.
      return new ItemGroupWorkBinding((RoundLinearLayout) rootView, btnLike, commentCount,
          container, delete, deleteBtn, image, imageContainer, shafa, space1, type, workArea,
          workName);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
