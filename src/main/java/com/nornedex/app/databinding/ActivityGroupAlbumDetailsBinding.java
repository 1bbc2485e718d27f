/*
 * Binds the activity_group_album_details layout, rooted at a NestedScrollView, to typed fields: a
 * comment list, a refresh layout, a title bar, AudioPlayerView and VideoView players, a nine-photo
 * layout and several text and image views. The inflate overloads build the hierarchy and pass its
 * root to bind, which resolves fourteen ids in a fixed order and only then calls the private
 * constructor. One id, layout_album, marks an included sub-layout, which bind wraps in its own
 * IncludeAlbumTopBinding instead of storing the raw view.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.nornedex.app.R;
import com.nornedex.app.view.AudioPlayerView;
import com.nornedex.app.view.DrawableTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityGroupAlbumDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final ImageView imgFeed;

  /**
   * Stores a binding object for the included layout, built from the view with id layout_album,
   * rather than that view itself.
   */
  @NonNull
  public final IncludeAlbumTopBinding layoutAlbum;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final BGASortableNinePhotoLayout nplGroupCircleAlbums;

  @NonNull
  public final AudioPlayerView player;

  @NonNull
  public final LinearLayout playerBox;

  @NonNull
  public final VideoView playerVideo;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvGroupCircleAddress;

  @NonNull
  public final DrawableTextView tvGroupCircleComment;

  @NonNull
  public final TextView tvGroupCircleContent;

  @NonNull
  public final DrawableTextView tvGroupCircleLike;

  /**
   * Private; only bind calls it, and only after all fourteen lookups have succeeded.
   */
  private ActivityGroupAlbumDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView commentList, @NonNull ImageView imgFeed,
      @NonNull IncludeAlbumTopBinding layoutAlbum, @NonNull LinearLayout llMain,
      @NonNull BGASortableNinePhotoLayout nplGroupCircleAlbums, @NonNull AudioPlayerView player,
      @NonNull LinearLayout playerBox, @NonNull VideoView playerVideo,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CommonTitleBar titleBar,
      @NonNull TextView tvGroupCircleAddress, @NonNull DrawableTextView tvGroupCircleComment,
      @NonNull TextView tvGroupCircleContent, @NonNull DrawableTextView tvGroupCircleLike) {
    this.rootView = rootView;
    this.commentList = commentList;
    this.imgFeed = imgFeed;
    this.layoutAlbum = layoutAlbum;
    this.llMain = llMain;
    this.nplGroupCircleAlbums = nplGroupCircleAlbums;
    this.player = player;
    this.playerBox = playerBox;
    this.playerVideo = playerVideo;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvGroupCircleAddress = tvGroupCircleAddress;
    this.tvGroupCircleComment = tvGroupCircleComment;
    this.tvGroupCircleContent = tvGroupCircleContent;
    this.tvGroupCircleLike = tvGroupCircleLike;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no layout params from a container and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's NestedScrollView root, which
    // the cast in bind depends on; a parent given here still supplies layout params.
    View root = inflater.inflate(R.layout.activity_group_album_details, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupAlbumDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Any null lookup breaks out with id set to the missing resource, skipping construction
    // entirely.
    missingId: {
      id = R.id.commentList;
      // findViewById searches rootView and its descendants; if an id occurs twice in the
      // hierarchy, only the first match found is bound.
      RecyclerView commentList = rootView.findViewById(id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.img_feed;
      ImageView imgFeed = rootView.findViewById(id);
      if (imgFeed == null) {
        break missingId;
      }

      id = R.id.layout_album;
      // Only presence is checked on this plain View; the typed wrapper comes from
      // IncludeAlbumTopBinding.bind on the next step.
      View layoutAlbum = rootView.findViewById(id);
      if (layoutAlbum == null) {
        break missingId;
      }
      // This runs before the later lookups, so the included binding is built even when a later id
      // is missing and bind goes on to throw.
      IncludeAlbumTopBinding binding_layoutAlbum = IncludeAlbumTopBinding.bind(layoutAlbum);

      id = R.id.ll_main;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.npl_group_circle_albums;
      BGASortableNinePhotoLayout nplGroupCircleAlbums = rootView.findViewById(id);
      if (nplGroupCircleAlbums == null) {
        break missingId;
      }

      id = R.id.player;
      AudioPlayerView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.player_box;
      LinearLayout playerBox = rootView.findViewById(id);
      if (playerBox == null) {
        break missingId;
      }

      id = R.id.player_video;
      VideoView playerVideo = rootView.findViewById(id);
      if (playerVideo == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_group_circle_address;
      TextView tvGroupCircleAddress = rootView.findViewById(id);
      if (tvGroupCircleAddress == null) {
        break missingId;
      }

      id = R.id.tv_group_circle_comment;
      DrawableTextView tvGroupCircleComment = rootView.findViewById(id);
      if (tvGroupCircleComment == null) {
        break missingId;
      }

      id = R.id.tv_group_circle_content;
      TextView tvGroupCircleContent = rootView.findViewById(id);
      if (tvGroupCircleContent == null) {
        break missingId;
      }

      id = R.id.tv_group_circle_like;
      DrawableTextView tvGroupCircleLike = rootView.findViewById(id);
      if (tvGroupCircleLike == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; another root type throws ClassCastException.
      return new ActivityGroupAlbumDetailsBinding((NestedScrollView) rootView, commentList, imgFeed,
          binding_layoutAlbum, llMain, nplGroupCircleAlbums, player, playerBox, playerVideo,
          refreshLayout, titleBar, tvGroupCircleAddress, tvGroupCircleComment, tvGroupCircleContent,
          tvGroupCircleLike);
    }
    // Example: if every view through ll_main resolves but npl_group_circle_albums does not, id
    // holds R.id.npl_group_circle_albums and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
