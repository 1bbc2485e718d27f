/*
 * Wraps the item_work layout so callers reach its ten views through typed final fields instead of
 * repeated lookups. Callers either inflate the layout, which hands the new view to bind, or call
 * bind on a view they already have. bind finds each required child by id and builds the instance,
 * or throws if any child is absent. Once built, the object only holds references and does no
 * further work.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemWorkBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts it to RoundLinearLayout, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final DrawableTextView btnLike;

  /**
   * Same object as rootView, because bind assigns the root itself here rather than a looked-up
   * child. Changes made through container also show on getRoot().
   */
  @NonNull
  public final RoundLinearLayout container;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final TextView type;

  @NonNull
  public final CircleImageView userHeadImage;

  @NonNull
  public final TextView userNickName;

  @NonNull
  public final LinearLayout workArea;

  @NonNull
  public final TextView workName;

  private ItemWorkBinding(@NonNull RoundLinearLayout rootView, @NonNull DrawableTextView btnLike,
      @NonNull RoundLinearLayout container, @NonNull TextView delete, @NonNull ImageView image,
      @NonNull FrameLayout imageContainer, @NonNull TextView type,
      @NonNull CircleImageView userHeadImage, @NonNull TextView userNickName,
      @NonNull LinearLayout workArea, @NonNull TextView workName) {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.container = container;
    this.delete = delete;
    this.image = image;
    this.imageContainer = imageContainer;
    this.type = type;
    this.userHeadImage = userHeadImage;
    this.userNickName = userNickName;
    this.workArea = workArea;
    this.workName = workName;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ItemWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so a non-null parent only supplies layout params. Attaching
   * happens through addView, and only when attachToParent is true. That case needs a non-null
   * parent, since addView is called on it directly.
   */
  @NonNull
  public static ItemWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById result is assigned to a typed local. A view with the right id but the wrong
   * class therefore throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ItemWorkBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_like;
      DrawableTextView btnLike = rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      // container is the root view itself, so it cannot be missing and needs no null check.
      RoundLinearLayout container = (RoundLinearLayout) rootView;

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

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.user_head_image;
      CircleImageView userHeadImage = rootView.findViewById(id);
      if (userHeadImage == null) {
        break missingId;
      }

      id = R.id.user_nick_name;
      TextView userNickName = rootView.findViewById(id);
      if (userNickName == null) {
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

      return new ItemWorkBinding((RoundLinearLayout) rootView, btnLike, container, delete, image,
          imageContainer, type, userHeadImage, userNickName, workArea, workName);
    }
    // id still holds the id whose lookup returned null. For example, if btn_like and delete are
    // found but image is not, id is R.id.image and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
