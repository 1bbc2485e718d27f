/*
 * Exposes the views of the item_dynamic layout as typed public fields: seventeen children found by
 * ID, plus the RoundLinearLayout root, which also appears as container. inflate creates the tree
 * and passes its root to bind. bind walks the IDs in a fixed order and records each in id before
 * its lookup; the first null result jumps out of the labelled block to a NullPointerException
 * naming that resource. So in a returned binding every field is non-null, and since the fields are
 * final, the binding stays tied to one view tree for its whole life.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.AudioPlayerAncientView;
import com.nornedex.app.widget.FlowLayoutTextView;
import com.nornedex.app.widget.nine.NineImageLayout;
import com.kproduce.roundcorners.RoundFrameLayout;
import com.kproduce.roundcorners.RoundLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDynamicBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView comment;

  @NonNull
  public final TextView commentCount;

  /**
   * Holds the same RoundLinearLayout as rootView, because bind casts the root into both; state set
   * through container is visible through getRoot as well.
   */
  @NonNull
  public final RoundLinearLayout container;

  @NonNull
  public final ImageView delVideo;

  @NonNull
  public final FlowLayoutTextView flText;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final CircleImageView ivGroupCircleAuthorHead;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final NineImageLayout nineImageLayout;

  @NonNull
  public final AudioPlayerAncientView player;

  @NonNull
  public final RoundFrameLayout rlAddVideo;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView tvGroupCircleAuthorName;

  @NonNull
  public final TextView tvGroupCircleContent;

  @NonNull
  public final ImageView tvGroupCircleLike;

  @NonNull
  public final TextView tvGroupCircleTime;

  /**
   * Parameters are positional and many share a type, such as the six TextViews and the six
   * ImageViews. Swapping two of them in the call at the end of bind still compiles but points
   * fields at the wrong views.
   */
  private ItemDynamicBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView address,
      @NonNull ImageView comment, @NonNull TextView commentCount,
      @NonNull RoundLinearLayout container, @NonNull ImageView delVideo,
      @NonNull FlowLayoutTextView flText, @NonNull ImageView imgMore, @NonNull ImageView imgVideo,
      @NonNull CircleImageView ivGroupCircleAuthorHead, @NonNull TextView likeCount,
      @NonNull NineImageLayout nineImageLayout, @NonNull AudioPlayerAncientView player,
      @NonNull RoundFrameLayout rlAddVideo, @NonNull ImageView share,
      @NonNull TextView tvGroupCircleAuthorName, @NonNull TextView tvGroupCircleContent,
      @NonNull ImageView tvGroupCircleLike, @NonNull TextView tvGroupCircleTime) {
    this.rootView = rootView;
    this.address = address;
    this.comment = comment;
    this.commentCount = commentCount;
    this.container = container;
    this.delVideo = delVideo;
    this.flText = flText;
    this.imgMore = imgMore;
    this.imgVideo = imgVideo;
    this.ivGroupCircleAuthorHead = ivGroupCircleAuthorHead;
    this.likeCount = likeCount;
    this.nineImageLayout = nineImageLayout;
    this.player = player;
    this.rlAddVideo = rlAddVideo;
    this.share = share;
    this.tvGroupCircleAuthorName = tvGroupCircleAuthorName;
    this.tvGroupCircleContent = tvGroupCircleContent;
    this.tvGroupCircleLike = tvGroupCircleLike;
    this.tvGroupCircleTime = tvGroupCircleTime;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the parent's layout params without attaching. addView below does the
    // attaching only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID.
    int id;
    missingId: {
      // Setting id before each findViewById means the break needs no extra assignment. For
      // example, if del_video is missing, id still holds R.id.del_video when control reaches
      // getResourceName.
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.comment;
      ImageView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast rather than looked up and cannot be
      // missing. A root of another type throws ClassCastException here, after address, comment and
      // comment_count have already been found.
      RoundLinearLayout container = (RoundLinearLayout) rootView;

      id = R.id.del_video;
      ImageView delVideo = rootView.findViewById(id);
      if (delVideo == null) {
        break missingId;
      }

      // The ID keeps its capital T. Renaming it in the layout must be matched here, or this line
      // no longer compiles.
      id = R.id.fl_Text;
      FlowLayoutTextView flText = rootView.findViewById(id);
      if (flText == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = rootView.findViewById(id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.iv_group_circle_author_head;
      CircleImageView ivGroupCircleAuthorHead = rootView.findViewById(id);
      if (ivGroupCircleAuthorHead == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.nine_image_layout;
      NineImageLayout nineImageLayout = rootView.findViewById(id);
      if (nineImageLayout == null) {
        break missingId;
      }

      id = R.id.player;
      AudioPlayerAncientView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rl_add_video;
      RoundFrameLayout rlAddVideo = rootView.findViewById(id);
      if (rlAddVideo == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tv_group_circle_author_name;
      TextView tvGroupCircleAuthorName = rootView.findViewById(id);
      if (tvGroupCircleAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_group_circle_content;
      TextView tvGroupCircleContent = rootView.findViewById(id);
      if (tvGroupCircleContent == null) {
        break missingId;
      }

      id = R.id.tv_group_circle_like;
      ImageView tvGroupCircleLike = rootView.findViewById(id);
      if (tvGroupCircleLike == null) {
        break missingId;
      }

      id = R.id.tv_group_circle_time;
      TextView tvGroupCircleTime = rootView.findViewById(id);
      if (tvGroupCircleTime == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; the root is passed again,
      // cast, as the first argument next to container.
      return new ItemDynamicBinding((RoundLinearLayout) rootView, address, comment, commentCount,
          container, delVideo, flText, imgMore, imgVideo, ivGroupCircleAuthorHead, likeCount,
          nineImageLayout, player, rlAddVideo, share, tvGroupCircleAuthorName, tvGroupCircleContent,
          tvGroupCircleLike, tvGroupCircleTime);
    }
    // Reached only through a break, so id always holds the ID whose lookup returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
