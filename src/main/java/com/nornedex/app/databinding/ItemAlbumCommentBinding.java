/*
 * Gives typed access to the item_album_comment layout, a LinearLayout root holding a
 * CircleImageView, a DrawableTextView and four TextViews. Both inflate overloads share one path:
 * inflate without attaching, add to the parent by hand when asked, then bind. bind resolves six
 * ids in the order img_head, tv_content, tv_date, tv_group_circle_like, tv_name, tv_position and
 * throws for the first one missing, so the constructor only ever receives non-null views.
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
import com.nornedex.app.view.CircleImageView;
import com.nornedex.app.view.DrawableTextView;

public final class ItemAlbumCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as the app's DrawableTextView; bind assigns the lookup result directly, so a plain
   * TextView under tv_group_circle_like throws ClassCastException there.
   */
  @NonNull
  public final DrawableTextView tvGroupCircleLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  private ItemAlbumCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgHead, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull DrawableTextView tvGroupCircleLike, @NonNull TextView tvName,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvGroupCircleLike = tvGroupCircleLike;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, inflation still builds layout params from it even though attaching waits for
    // the next step.
    View root = inflater.inflate(R.layout.item_album_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Example: a layout with tv_date but no tv_content breaks at the second lookup, so the message
    // names tv_content and tv_date is never searched.
    missingId: {
      id = R.id.img_head;
      CircleImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_group_circle_like;
      DrawableTextView tvGroupCircleLike = rootView.findViewById(id);
      if (tvGroupCircleLike == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even when all six views
      // exist.
      return new ItemAlbumCommentBinding((LinearLayout) rootView, imgHead, tvContent, tvDate,
          tvGroupCircleLike, tvName, tvPosition);
    }
    // id still holds the id that failed; getResourceName gives its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
