/*
 * Binds the item_group_other_work layout's views to typed fields: the LinearLayout root, exposed
 * again as container, plus author head image, background image, like view, delete text and three
 * text views. inflate builds the tree and passes its root to bind, which looks up seven children
 * by ID and then calls the private constructor. The first missing child ends binding with a
 * NullPointerException that names its resource.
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
import com.nornedex.app.view.DrawableTextView;
import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGroupOtherWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, assigned from the root in bind rather than found by ID.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CircleImageView ivGroupWorkAuthorHead;

  @NonNull
  public final RoundImageView ivGroupWorkBg;

  @NonNull
  public final DrawableTextView ivGroupWorkLike;

  @NonNull
  public final RoundTextView tvDelete;

  @NonNull
  public final TextView tvGroupWorkAuthorName;

  @NonNull
  public final TextView tvGroupWorkName;

  @NonNull
  public final TextView tvGroupWorkStatus;

  private ItemGroupOtherWorkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull CircleImageView ivGroupWorkAuthorHead,
      @NonNull RoundImageView ivGroupWorkBg, @NonNull DrawableTextView ivGroupWorkLike,
      @NonNull RoundTextView tvDelete, @NonNull TextView tvGroupWorkAuthorName,
      @NonNull TextView tvGroupWorkName, @NonNull TextView tvGroupWorkStatus) {
    this.rootView = rootView;
    this.container = container;
    this.ivGroupWorkAuthorHead = ivGroupWorkAuthorHead;
    this.ivGroupWorkBg = ivGroupWorkBg;
    this.ivGroupWorkLike = ivGroupWorkLike;
    this.tvDelete = tvDelete;
    this.tvGroupWorkAuthorName = tvGroupWorkAuthorName;
    this.tvGroupWorkName = tvGroupWorkName;
    this.tvGroupWorkStatus = tvGroupWorkStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupOtherWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater apply its layout params; the root is added to parent only
   * when attachToParent is true, so a true value needs a non-null parent.
   */
  @NonNull
  public static ItemGroupOtherWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_other_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupOtherWorkBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every break below comes after an assignment to id, which keeps id definitely assigned at the
    // throw even though the first step sets no ID.
    missingId: {
      // Runs before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // before any missing child could be reported.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iv_group_work_author_head;
      CircleImageView ivGroupWorkAuthorHead = rootView.findViewById(id);
      if (ivGroupWorkAuthorHead == null) {
        break missingId;
      }

      id = R.id.iv_group_work_bg;
      RoundImageView ivGroupWorkBg = rootView.findViewById(id);
      if (ivGroupWorkBg == null) {
        break missingId;
      }

      id = R.id.iv_group_work_like;
      DrawableTextView ivGroupWorkLike = rootView.findViewById(id);
      if (ivGroupWorkLike == null) {
        break missingId;
      }

      // findViewById's result is cast to the declared type on assignment, so a view under
      // tv_delete that is not a RoundTextView throws ClassCastException here rather than taking
      // the missing-ID path.
      id = R.id.tv_delete;
      RoundTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_group_work_author_name;
      TextView tvGroupWorkAuthorName = rootView.findViewById(id);
      if (tvGroupWorkAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_group_work_name;
      TextView tvGroupWorkName = rootView.findViewById(id);
      if (tvGroupWorkName == null) {
        break missingId;
      }

      id = R.id.tv_group_work_status;
      TextView tvGroupWorkStatus = rootView.findViewById(id);
      if (tvGroupWorkStatus == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null views.
      return new ItemGroupOtherWorkBinding((LinearLayout) rootView, container, ivGroupWorkAuthorHead,
          ivGroupWorkBg, ivGroupWorkLike, tvDelete, tvGroupWorkAuthorName, tvGroupWorkName,
          tvGroupWorkStatus);
    }
    // id names the lookup that just failed; earlier ones succeeded and later ones never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
