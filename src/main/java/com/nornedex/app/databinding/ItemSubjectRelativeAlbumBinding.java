/*
 * Holds twelve child references for the item_subject_relative_album layout under a LinearLayout
 * root. They mix platform views, custom views such as a NineImageLayout and an AudioPlayerView, a
 * rounded frame, and one nested binding for an included layout. inflate produces the view tree and
 * passes it to bind, which resolves the children one by one. The instance is constructed only
 * after the last lookup succeeds. The nested binding is built part-way through that sequence, from
 * the included view, before the later siblings are checked.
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
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.AudioPlayerView;
import com.nornedex.app.view.DrawableTextView;
import com.nornedex.app.widget.nine.NineImageLayout;
import com.kproduce.roundcorners.RoundFrameLayout;

public final class ItemSubjectRelativeAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delVideo;

  @NonNull
  public final ImageView imgFeed;

  @NonNull
  public final ImageView imgVideo;

  /**
   * This field is not a view but the binding of the included layout, so its inner views are
   * reached as fields of layoutAlbum.
   */
  @NonNull
  public final IncludeAlbumTopBinding layoutAlbum;

  @NonNull
  public final NineImageLayout nineImageLayout;

  @NonNull
  public final AudioPlayerView player;

  @NonNull
  public final LinearLayout playerBox;

  @NonNull
  public final RoundFrameLayout rlAddVideo;

  @NonNull
  public final TextView tvGroupCircleAddress;

  @NonNull
  public final DrawableTextView tvGroupCircleComment;

  @NonNull
  public final TextView tvGroupCircleContent;

  @NonNull
  public final DrawableTextView tvGroupCircleLike;

  /**
   * All references arrive already resolved; the constructor does no lookups and assumes none is
   * null.
   */
  private ItemSubjectRelativeAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView delVideo, @NonNull ImageView imgFeed, @NonNull ImageView imgVideo,
      @NonNull IncludeAlbumTopBinding layoutAlbum, @NonNull NineImageLayout nineImageLayout,
      @NonNull AudioPlayerView player, @NonNull LinearLayout playerBox,
      @NonNull RoundFrameLayout rlAddVideo, @NonNull TextView tvGroupCircleAddress,
      @NonNull DrawableTextView tvGroupCircleComment, @NonNull TextView tvGroupCircleContent,
      @NonNull DrawableTextView tvGroupCircleLike) {
    this.rootView = rootView;
    this.delVideo = delVideo;
    this.imgFeed = imgFeed;
    this.imgVideo = imgVideo;
    this.layoutAlbum = layoutAlbum;
    this.nineImageLayout = nineImageLayout;
    this.player = player;
    this.playerBox = playerBox;
    this.rlAddVideo = rlAddVideo;
    this.tvGroupCircleAddress = tvGroupCircleAddress;
    this.tvGroupCircleComment = tvGroupCircleComment;
    this.tvGroupCircleContent = tvGroupCircleContent;
    this.tvGroupCircleLike = tvGroupCircleLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectRelativeAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectRelativeAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater, so it returns the item's own root rather
    // than the parent, which bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.item_subject_relative_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectRelativeAlbumBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.del_video;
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

      id = R.id.layout_album;
      // The include's root is found by the include ID as a plain View, since its concrete type
      // belongs to the included layout.
      View layoutAlbum = rootView.findViewById(id);
      if (layoutAlbum == null) {
        break missingId;
      }
      // Wrapping happens before nine_image_layout is looked up, so if the nested binding fails,
      // that failure surfaces instead of any later missing ID here.
      IncludeAlbumTopBinding binding_layoutAlbum = IncludeAlbumTopBinding.bind(layoutAlbum);

      id = R.id.nine_image_layout;
      NineImageLayout nineImageLayout = rootView.findViewById(id);
      if (nineImageLayout == null) {
        break missingId;
      }

      // player is typed as AudioPlayerView, so the layout must declare that class or a subclass,
      // or the assignment fails with ClassCastException instead of the missing-ID message.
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

      // Argument order must match the constructor's parameter list. Several arguments share a type
      // (the three ImageViews, the two DrawableTextViews), so a swap would compile but bind the
      // wrong views.
      return new ItemSubjectRelativeAlbumBinding((LinearLayout) rootView, delVideo, imgFeed,
          imgVideo, binding_layoutAlbum, nineImageLayout, player, playerBox, rlAddVideo,
          tvGroupCircleAddress, tvGroupCircleComment, tvGroupCircleContent, tvGroupCircleLike);
    }
    // getResourceName yields "package:id/name", for example "com.nornedex.app:id/player_box".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
