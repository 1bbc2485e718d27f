/*
 * Binds one comment row of the item_player_bottom_comment layout: two avatar images, a like
 * button, a nested reply list and six text views, all found under a plain LinearLayout root.
 * inflate creates the root and optionally attaches it to a parent, then always calls bind. bind
 * looks the ten IDs up in a fixed order and builds the binding only when all are present. Unlike
 * the round-layout bindings, this one has no container field; getRoot is the only way to reach the
 * root.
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

public final class ItemPlayerBottomCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView smallAvatar;

  @NonNull
  public final DrawableTextView likeButton;

  /**
   * A RecyclerView nested inside the row; the binding only finds it and leaves adapter and layout
   * manager to callers.
   */
  @NonNull
  public final RecyclerView replyList;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView expandMore;

  @NonNull
  public final TextView feed;

  @NonNull
  public final TextView replay;

  private ItemPlayerBottomCommentBinding(@NonNull LinearLayout root, @NonNull ImageView avatar,
      @NonNull ImageView smallAvatar, @NonNull DrawableTextView likeButton,
      @NonNull RecyclerView replyList, @NonNull TextView content, @NonNull TextView time,
      @NonNull TextView userName, @NonNull TextView expandMore, @NonNull TextView feed,
      @NonNull TextView replay) {
    this.root = root;
    this.avatar = avatar;
    this.smallAvatar = smallAvatar;
    this.likeButton = likeButton;
    this.replyList = replyList;
    this.content = content;
    this.time = time;
    this.userName = userName;
    this.expandMore = expandMore;
    this.feed = feed;
    this.replay = replay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPlayerBottomCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerBottomCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row root itself, which bind needs; passing parent
    // still gives the root layout params suited to that parent.
    View root = inflater.inflate(R.layout.item_player_bottom_comment, parent, false);
    // Adding the view here has the same effect as attaching during inflation, but keeps the return
    // value the row root; a true flag with a null parent would fail on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerBottomCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first null. For example, if tv_feed is absent
    // but the seven IDs before it exist, id holds R.id.tv_feed at the break, the message names it,
    // and tv_replay is never searched.
    missingId: {
      id = R.id.civ_user_img;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.civ_user_small_img;
      ImageView smallAvatar = rootView.findViewById(id);
      if (smallAvatar == null) {
        break missingId;
      }

      id = R.id.iv_comment_like;
      DrawableTextView likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.recycler_expand_comment;
      RecyclerView replyList = rootView.findViewById(id);
      if (replyList == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_comment_user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.tv_expend_more;
      TextView expandMore = rootView.findViewById(id);
      if (expandMore == null) {
        break missingId;
      }

      id = R.id.tv_feed;
      TextView feed = rootView.findViewById(id);
      if (feed == null) {
        break missingId;
      }

      id = R.id.tv_replay;
      TextView replay = rootView.findViewById(id);
      if (replay == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a wrong root type shows up as
      // ClassCastException rather than as a missing ID.
      return new ItemPlayerBottomCommentBinding((LinearLayout) rootView, avatar, smallAvatar,
          likeButton, replyList, content, time, userName, expandMore, feed, replay);
    }
    // Resolves the last ID tried into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
