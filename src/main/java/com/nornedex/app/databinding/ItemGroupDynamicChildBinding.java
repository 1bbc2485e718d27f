/*
 * Gives typed access to the views of item_group_dynamic_child, whose root is a LinearLayout.
 * Inflating goes through inflate, which hands the new tree to bind. bind finds twenty children by
 * id one after another and builds the object only if every one is present, so all twenty-one
 * public fields are non-null on any returned instance. Several fields use the app's own view
 * classes and their lookups also cast, so a view of the wrong type under a known id fails with
 * ClassCastException rather than the missing-view error.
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
import com.nornedex.app.ui.appreciate.ExoPlayerView;
import com.nornedex.app.view.AudioPlayerView;
import com.nornedex.app.widget.ShadowLinearLayout;
import com.nornedex.app.widget.TextViewFixTouchConsume;
import com.nornedex.app.widget.nine.NineImageLayout;
import com.torrilor.roundview.RoundImageView;

/**
 * A view binding class for the layout resource <code>item_group_dynamic_child.xml</code>.
 */
public final class ItemGroupDynamicChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the id container, not from an id named after this field.
   */
  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final RoundImageView ivBgPicture;

  @NonNull
  public final ImageView ivGroupAuthorHead;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final ImageView ivVideoFirstFrame;

  @NonNull
  public final AudioPlayerView layoutAudio;

  /**
   * The root itself again; bind takes it by casting the root and never looks it up.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final ShadowLinearLayout layoutMusicInfo;

  @NonNull
  public final NineImageLayout layoutNineImage;

  @NonNull
  public final LinearLayout layoutOperation;

  @NonNull
  public final FrameLayout layoutVideo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvGroupAuthorName;

  @NonNull
  public final TextViewFixTouchConsume tvGroupContent;

  @NonNull
  public final TextView tvGroupTime;

  @NonNull
  public final TextView tvSongAutor;

  @NonNull
  public final TextView tvSongTitle;

  @NonNull
  public final ExoPlayerView videoView;

  /**
   * Declared as plain View, so bind needs no cast for it.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameters follow the field order above. Because many share the type TextView or ImageView,
   * swapping two of them still compiles, so the call in bind must keep the same order.
   */
  private ItemGroupDynamicChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioLayout, @NonNull RoundImageView ivBgPicture,
      @NonNull ImageView ivGroupAuthorHead, @NonNull ImageView ivMore,
      @NonNull ImageView ivPlayStatus, @NonNull ImageView ivVideoFirstFrame,
      @NonNull AudioPlayerView layoutAudio, @NonNull LinearLayout layoutMain,
      @NonNull ShadowLinearLayout layoutMusicInfo, @NonNull NineImageLayout layoutNineImage,
      @NonNull LinearLayout layoutOperation, @NonNull FrameLayout layoutVideo,
      @NonNull TextView tvAddress, @NonNull TextView tvDelete, @NonNull TextView tvGroupAuthorName,
      @NonNull TextViewFixTouchConsume tvGroupContent, @NonNull TextView tvGroupTime,
      @NonNull TextView tvSongAutor, @NonNull TextView tvSongTitle, @NonNull ExoPlayerView videoView,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.ivBgPicture = ivBgPicture;
    this.ivGroupAuthorHead = ivGroupAuthorHead;
    this.ivMore = ivMore;
    this.ivPlayStatus = ivPlayStatus;
    this.ivVideoFirstFrame = ivVideoFirstFrame;
    this.layoutAudio = layoutAudio;
    this.layoutMain = layoutMain;
    this.layoutMusicInfo = layoutMusicInfo;
    this.layoutNineImage = layoutNineImage;
    this.layoutOperation = layoutOperation;
    this.layoutVideo = layoutVideo;
    this.tvAddress = tvAddress;
    this.tvDelete = tvDelete;
    this.tvGroupAuthorName = tvGroupAuthorName;
    this.tvGroupContent = tvGroupContent;
    this.tvGroupTime = tvGroupTime;
    this.tvSongAutor = tvSongAutor;
    this.tvSongTitle = tvSongTitle;
    this.videoView = videoView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupDynamicChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDynamicChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated view itself comes back and parent only supplies
    // layout params. Attaching is then done by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_dynamic_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDynamicChildBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: the first failed lookup breaks out with id still
    // holding that view's id, and the lines after the block turn it into an error.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only the first absent id is
      // reported even if several are missing.
      id = R.id.container;
      LinearLayout audioLayout = (LinearLayout) rootView.findViewById(id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.iv_bg_picture;
      RoundImageView ivBgPicture = (RoundImageView) rootView.findViewById(id);
      if (ivBgPicture == null) {
        break missingId;
      }

      id = R.id.iv_group_author_head;
      ImageView ivGroupAuthorHead = (ImageView) rootView.findViewById(id);
      if (ivGroupAuthorHead == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = (ImageView) rootView.findViewById(id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.iv_video_first_frame;
      ImageView ivVideoFirstFrame = (ImageView) rootView.findViewById(id);
      if (ivVideoFirstFrame == null) {
        break missingId;
      }

      id = R.id.layout_audio;
      AudioPlayerView layoutAudio = (AudioPlayerView) rootView.findViewById(id);
      if (layoutAudio == null) {
        break missingId;
      }

      // Root alias with no null check; a root that is not a LinearLayout throws ClassCastException
      // here, after the seven lookups above have passed.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_music_info;
      ShadowLinearLayout layoutMusicInfo = (ShadowLinearLayout) rootView.findViewById(id);
      if (layoutMusicInfo == null) {
        break missingId;
      }

      id = R.id.layout_nine_image;
      NineImageLayout layoutNineImage = (NineImageLayout) rootView.findViewById(id);
      if (layoutNineImage == null) {
        break missingId;
      }

      id = R.id.layout_operation;
      LinearLayout layoutOperation = (LinearLayout) rootView.findViewById(id);
      if (layoutOperation == null) {
        break missingId;
      }

      id = R.id.layout_video;
      FrameLayout layoutVideo = (FrameLayout) rootView.findViewById(id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_group_author_name;
      TextView tvGroupAuthorName = (TextView) rootView.findViewById(id);
      if (tvGroupAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_group_content;
      // The cast requires the layout to declare TextViewFixTouchConsume, or a subclass of it,
      // under this id.
      TextViewFixTouchConsume tvGroupContent =
          (TextViewFixTouchConsume) rootView.findViewById(id);
      if (tvGroupContent == null) {
        break missingId;
      }

      id = R.id.tv_group_time;
      TextView tvGroupTime = (TextView) rootView.findViewById(id);
      if (tvGroupTime == null) {
        break missingId;
      }

      id = R.id.tv_song_autor;
      TextView tvSongAutor = (TextView) rootView.findViewById(id);
      if (tvSongAutor == null) {
        break missingId;
      }

      id = R.id.tv_song_title;
      TextView tvSongTitle = (TextView) rootView.findViewById(id);
      if (tvSongTitle == null) {
        break missingId;
      }

      // The cast checks at bind time that the view under video_view is an ExoPlayerView.
      id = R.id.video_view;
      ExoPlayerView videoView = (ExoPlayerView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root is passed both as rootView
      // and as layoutMain.
      return new ItemGroupDynamicChildBinding((LinearLayout) rootView, audioLayout, ivBgPicture,
          ivGroupAuthorHead, ivMore, ivPlayStatus, ivVideoFirstFrame, layoutAudio, layoutMain,
          layoutMusicInfo, layoutNineImage, layoutOperation, layoutVideo, tvAddress, tvDelete,
          tvGroupAuthorName, tvGroupContent, tvGroupTime, tvSongAutor, tvSongTitle, videoView,
          viewLine);
    }
    // getResourceName turns the numeric id into its full resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
