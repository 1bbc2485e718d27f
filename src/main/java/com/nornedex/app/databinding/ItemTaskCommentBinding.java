/*
 * Binds the item_task_comment layout, all under a LinearLayout root: an avatar CircleImageView, an
 * ImageView, a nested RecyclerView, three TextViews and two DrawableTextViews. inflate turns the
 * layout into views and passes the root to bind. bind finds the eight children by ID in field
 * order and constructs the instance only after all are found; otherwise it throws with the name of
 * the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.DrawableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTaskCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civUserImg;

  @NonNull
  public final ImageView imgFeed;

  /**
   * Only the RecyclerView reference is stored here. No adapter or layout manager is set, so the
   * caller must configure it before it shows any rows.
   */
  @NonNull
  public final RecyclerView recyclerExpandComment;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvCommentUserName;

  @NonNull
  public final DrawableTextView tvLike;

  @NonNull
  public final DrawableTextView tvReply;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ItemTaskCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civUserImg, @NonNull ImageView imgFeed,
      @NonNull RecyclerView recyclerExpandComment, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentTime, @NonNull TextView tvCommentUserName,
      @NonNull DrawableTextView tvLike, @NonNull DrawableTextView tvReply) {
    this.rootView = rootView;
    this.civUserImg = civUserImg;
    this.imgFeed = imgFeed;
    this.recyclerExpandComment = recyclerExpandComment;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentTime = tvCommentTime;
    this.tvCommentUserName = tvCommentUserName;
    this.tvLike = tvLike;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the return value as the item root, which bind casts to
    // LinearLayout; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_task_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCommentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.civ_user_img;
      CircleImageView civUserImg = rootView.findViewById(id);
      if (civUserImg == null) {
        break missingId;
      }

      id = R.id.img_feed;
      ImageView imgFeed = rootView.findViewById(id);
      if (imgFeed == null) {
        break missingId;
      }

      id = R.id.recycler_expand_comment;
      RecyclerView recyclerExpandComment = rootView.findViewById(id);
      if (recyclerExpandComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_comment_user_name;
      TextView tvCommentUserName = rootView.findViewById(id);
      if (tvCommentUserName == null) {
        break missingId;
      }

      // tv_like and tv_reply are both DrawableTextView, so a layout that declares either as a
      // plain TextView fails the assignment with ClassCastException.
      id = R.id.tv_like;
      DrawableTextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      DrawableTextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      // Argument order must track the constructor: the three TextViews or the two
      // DrawableTextViews could be swapped without a compile error.
      return new ItemTaskCommentBinding((LinearLayout) rootView, civUserImg, imgFeed,
          recyclerExpandComment, tvCommentContent, tvCommentTime, tvCommentUserName, tvLike,
          tvReply);
    }
    // getResourceName yields "package:id/name", for example "com.nornedex.app:id/tv_reply".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
