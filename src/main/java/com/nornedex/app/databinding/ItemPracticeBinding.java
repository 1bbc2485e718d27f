/*
 * Binds the item_practice layout's LinearLayout root and twelve child views, including a
 * CircleImageView and an AudioPlayerAncientView, to final public fields. inflate inflates the
 * layout, attaches it only when asked, and passes the root to bind. bind resolves the children in
 * a fixed order and stops at the first missing id with a NullPointerException naming it. The
 * constructor is private, so each instance comes from bind, built from one view tree.
 */
package com.nornedex.app.databinding;

import android.annotation.SuppressLint;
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
import com.nornedex.app.view.AudioPlayerAncientView;
import com.nornedex.app.view.CircleImageView;
import com.kproduce.roundcorners.RoundLinearLayout;

public final class ItemPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is an ImageView, not text; commentCount is the TextView beside it in the binding.
   */
  @NonNull
  public final ImageView comment;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final RoundLinearLayout commentList;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final AudioPlayerAncientView singAudio;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView tvDate;

  /**
   * The field is typed ImageView despite the tv prefix. bind looks it up with that type, so
   * callers get image methods, not text methods.
   */
  @NonNull
  public final ImageView tvGroupCircleLike;

  @NonNull
  public final TextView tvTop;

  private ItemPracticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView comment,
      @NonNull TextView commentCount, @NonNull RoundLinearLayout commentList,
      @NonNull CircleImageView imgHead, @NonNull TextView likeCount,
      @NonNull AudioPlayerAncientView singAudio, @NonNull TextView t1, @NonNull TextView t2,
      @NonNull TextView t3, @NonNull TextView tvDate, @NonNull ImageView tvGroupCircleLike,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentCount = commentCount;
    this.commentList = commentList;
    this.imgHead = imgHead;
    this.likeCount = likeCount;
    this.singAudio = singAudio;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.tvDate = tvDate;
    this.tvGroupCircleLike = tvGroupCircleLike;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater never attaches; addView below does, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("DiscouragedId")
  @NonNull
  public static ItemPracticeBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out with id holding the failing id. Example: if tv_date is missing, the
    // nine lookups before it succeed, id stays R.id.tv_date, and tv_group_circle_like and tv_top
    // are never looked up.
    missingId: {
      id = R.id.comment;
      // Assigning to a typed local casts the result, so a view with this id but another type
      // throws ClassCastException, not the missing-id exception.
      ImageView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.commentList;
      RoundLinearLayout commentList = rootView.findViewById(id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.singAudio;
      AudioPlayerAncientView singAudio = rootView.findViewById(id);
      if (singAudio == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = rootView.findViewById(id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = rootView.findViewById(id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = rootView.findViewById(id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_group_circle_like;
      ImageView tvGroupCircleLike = rootView.findViewById(id);
      if (tvGroupCircleLike == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // Arguments are positional and many share the TextView type, so swapping two compiles but
      // wires the wrong view to a field. The root cast requires a LinearLayout.
      return new ItemPracticeBinding((LinearLayout) rootView, comment, commentCount, commentList,
          imgHead, likeCount, singAudio, t1, t2, t3, tvDate, tvGroupCircleLike, tvTop);
    }
    // This is reached only by a break; getResourceName gives the readable name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
