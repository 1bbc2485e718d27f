/*
 * Binds one post row in a group's circle feed: author head and name, text content, time, address,
 * a nine-photo album, an audio player, video thumbnails and controls, like and comment labels, a
 * comment list, a delete button and a divider line. inflate inflates the row unattached and
 * optionally adds it to the parent, then calls bind. bind resolves sixteen children by id in the
 * same order as the constructor's parameters and returns an instance only if all of them are
 * present. The container field is the root itself. The binding only holds references, so adapters,
 * listeners and media are set up by its callers.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.nornedex.app.R;
import com.nornedex.app.view.AudioPlayerView;
import com.nornedex.app.view.DrawableTextView;
import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundFrameLayout;
import com.kproduce.roundcorners.RoundLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGroupHappyCircleBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root into this field before any lookup.
   */
  @NonNull
  public final RoundLinearLayout container;

  @NonNull
  public final ImageView delVideo;

  @NonNull
  public final ImageView imgFeed;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final CircleImageView ivGroupCircleAuthorHead;

  /**
   * Only referenced here; its photo data and callbacks are configured by whatever code uses the
   * binding.
   */
  @NonNull
  public final BGASortableNinePhotoLayout nplGroupCircleAlbums;

  @NonNull
  public final AudioPlayerView player;

  /**
   * Found but not configured; a caller must give it a layout manager and adapter before it shows
   * comments.
   */
  @NonNull
  public final RecyclerView recyclerGroupCircleComment;

  @NonNull
  public final RoundFrameLayout rlAddVideo;

  @NonNull
  public final TextView tvGroupCircleAddress;

  @NonNull
  public final TextView tvGroupCircleAuthorName;

  @NonNull
  public final DrawableTextView tvGroupCircleComment;

  @NonNull
  public final TextView tvGroupCircleContent;

  @NonNull
  public final RoundButton tvGroupCircleDelete;

  @NonNull
  public final DrawableTextView tvGroupCircleLike;

  @NonNull
  public final TextView tvGroupCircleTime;

  @NonNull
  public final View viewLine;

  /**
   * Eighteen parameters, with runs of the same type (three ImageViews in a row, several TextViews
   * and two DrawableTextViews). Because the compiler cannot catch a swap among same-typed
   * neighbours, bind's argument list must keep exactly this order.
   */
  private ItemGroupHappyCircleBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout container, @NonNull ImageView delVideo,
      @NonNull ImageView imgFeed, @NonNull ImageView imgVideo,
      @NonNull CircleImageView ivGroupCircleAuthorHead,
      @NonNull BGASortableNinePhotoLayout nplGroupCircleAlbums, @NonNull AudioPlayerView player,
      @NonNull RecyclerView recyclerGroupCircleComment, @NonNull RoundFrameLayout rlAddVideo,
      @NonNull TextView tvGroupCircleAddress, @NonNull TextView tvGroupCircleAuthorName,
      @NonNull DrawableTextView tvGroupCircleComment, @NonNull TextView tvGroupCircleContent,
      @NonNull RoundButton tvGroupCircleDelete, @NonNull DrawableTextView tvGroupCircleLike,
      @NonNull TextView tvGroupCircleTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.container = container;
    this.delVideo = delVideo;
    this.imgFeed = imgFeed;
    this.imgVideo = imgVideo;
    this.ivGroupCircleAuthorHead = ivGroupCircleAuthorHead;
    this.nplGroupCircleAlbums = nplGroupCircleAlbums;
    this.player = player;
    this.recyclerGroupCircleComment = recyclerGroupCircleComment;
    this.rlAddVideo = rlAddVideo;
    this.tvGroupCircleAddress = tvGroupCircleAddress;
    this.tvGroupCircleAuthorName = tvGroupCircleAuthorName;
    this.tvGroupCircleComment = tvGroupCircleComment;
    this.tvGroupCircleContent = tvGroupCircleContent;
    this.tvGroupCircleDelete = tvGroupCircleDelete;
    this.tvGroupCircleLike = tvGroupCircleLike;
    this.tvGroupCircleTime = tvGroupCircleTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupHappyCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the layout are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupHappyCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is a separate addView, so
    // the returned root is always the row's own RoundLinearLayout.
    View root = inflater.inflate(R.layout.item_group_happy_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupHappyCircleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Done first and outside any id check. A root of another type fails immediately with
      // ClassCastException, before any lookup runs.
      RoundLinearLayout container = (RoundLinearLayout) rootView;

      id = R.id.del_video;
      // Each lookup assigns its id to id before searching, which is what lets the code after the
      // block report exactly which view was absent.
      ImageView delVideo = rootView.findViewById(id);
      if (delVideo == null) {
        break missingId;
      }

      id = R.id.img_feed;
      ImageView imgFeed = rootView.findViewById(id);
      if (imgFeed == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = rootView.findViewById(id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.iv_group_circle_author_head;
      // CircleImageView comes from the de.hdodenhof library. A view with this id but a different
      // class fails the implicit generic cast with ClassCastException rather than being reported
      // as missing.
      CircleImageView ivGroupCircleAuthorHead = rootView.findViewById(id);
      if (ivGroupCircleAuthorHead == null) {
        break missingId;
      }

      id = R.id.npl_group_circle_albums;
      BGASortableNinePhotoLayout nplGroupCircleAlbums = rootView.findViewById(id);
      if (nplGroupCircleAlbums == null) {
        break missingId;
      }

      id = R.id.player;
      // The custom AudioPlayerView is required in every row, so a layout variant without it cannot
      // be bound by this class.
      AudioPlayerView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.recycler_group_circle_comment;
      RecyclerView recyclerGroupCircleComment = rootView.findViewById(id);
      if (recyclerGroupCircleComment == null) {
        break missingId;
      }

      id = R.id.rl_add_video;
      RoundFrameLayout rlAddVideo = rootView.findViewById(id);
      if (rlAddVideo == null) {
        break missingId;
      }

      id = R.id.tv_group_circle_address;
      TextView tvGroupCircleAddress = rootView.findViewById(id);
      if (tvGroupCircleAddress == null) {
        break missingId;
      }

      id = R.id.tv_group_circle_author_name;
      TextView tvGroupCircleAuthorName = rootView.findViewById(id);
      if (tvGroupCircleAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_group_circle_comment;
      // Comment and like both use the app's DrawableTextView, so a plain TextView with either id
      // would fail the cast.
      DrawableTextView tvGroupCircleComment = rootView.findViewById(id);
      if (tvGroupCircleComment == null) {
        break missingId;
      }

      id = R.id.tv_group_circle_content;
      TextView tvGroupCircleContent = rootView.findViewById(id);
      if (tvGroupCircleContent == null) {
        break missingId;
      }

      id = R.id.tv_group_circle_delete;
      RoundButton tvGroupCircleDelete = rootView.findViewById(id);
      if (tvGroupCircleDelete == null) {
        break missingId;
      }

      id = R.id.tv_group_circle_like;
      DrawableTextView tvGroupCircleLike = rootView.findViewById(id);
      if (tvGroupCircleLike == null) {
        break missingId;
      }

      id = R.id.tv_group_circle_time;
      TextView tvGroupCircleTime = rootView.findViewById(id);
      if (tvGroupCircleTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is cast again even though container already holds it, giving the root field and
      // container the same reference.
      return new ItemGroupHappyCircleBinding((RoundLinearLayout) rootView, container, delVideo,
          imgFeed, imgVideo, ivGroupCircleAuthorHead, nplGroupCircleAlbums, player,
          recyclerGroupCircleComment, rlAddVideo, tvGroupCircleAddress, tvGroupCircleAuthorName,
          tvGroupCircleComment, tvGroupCircleContent, tvGroupCircleDelete, tvGroupCircleLike,
          tvGroupCircleTime, viewLine);
    }
    // For example, if every view up to tv_group_circle_time exists but view_line is missing, the
    // last assignment left id at R.id.view_line, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
