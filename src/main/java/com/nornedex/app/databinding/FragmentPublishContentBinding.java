/*
 * Gives a fragment typed, non-null references to the views it needs from the
 * fragment_publish_content layout, whose root is a LinearLayout. Creation always ends in bind. The
 * two inflate overloads build the view tree and pass its root there, and callers that already hold
 * an inflated root call bind directly. bind resolves the ids one after another and calls the
 * private constructor only when every one was found, so an instance never holds a null field. If
 * any lookup fails, no object is built and a NullPointerException names the first absent id. The
 * fields never change after construction.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.AudioPlayerView;
import com.torrilor.roundview.RoundImageView;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;

/**
 * Implementing ViewBinding lets shared code reach the inflated tree through getRoot without
 * knowing which layout it came from.
 */
public final class FragmentPublishContentBinding implements ViewBinding {
  /**
   * The same view that bind was given, cast to LinearLayout; it is kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by ib_close_music, so this field's name does not follow its id.
   */
  @NonNull
  public final ImageButton closeMusic;

  @NonNull
  public final ImageView ivAudioDel;

  /**
   * Typed as RoundImageView from the roundview library, so callers reach that class's methods
   * without a cast.
   */
  @NonNull
  public final RoundImageView ivBgPicture;

  @NonNull
  public final ImageView ivPlayStaus;

  @NonNull
  public final ImageView ivSong;

  @NonNull
  public final ImageView ivVideoBg;

  @NonNull
  public final ImageView ivVideoDel;

  @NonNull
  public final ImageView ivVideoPlay;

  /**
   * Declared as BLImageView rather than ImageView; bind fails with ClassCastException if the view
   * under iv_work_bg is not a BLImageView.
   */
  @NonNull
  public final BLImageView ivWorkBg;

  @NonNull
  public final ImageView ivWorkDel;

  @NonNull
  public final ImageView ivWorkPlay;

  @NonNull
  public final LinearLayout layoutAudio;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutMusic;

  @NonNull
  public final BLLinearLayout layoutOptionCircle;

  @NonNull
  public final LinearLayout layoutVideo;

  @NonNull
  public final LinearLayout layoutWork;

  @NonNull
  public final BLLinearLayout layoutYouLocation;

  @NonNull
  public final BLLinearLayout llMusicInfo;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final RecyclerView rvSubject;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvLocationStr;

  @NonNull
  public final TextView tvPublicGroup;

  @NonNull
  public final TextView tvSongAutor;

  @NonNull
  public final TextView tvSongTitle;

  @NonNull
  public final TextView tvWorkDuration;

  @NonNull
  public final TextView tvWorkName;

  /**
   * The app's own AudioPlayerView, looked up by view_Audio, the one id here with a capital letter.
   */
  @NonNull
  public final AudioPlayerView viewAudio;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself just stores the references.
   */
  private FragmentPublishContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeMusic, @NonNull ImageView ivAudioDel,
      @NonNull RoundImageView ivBgPicture, @NonNull ImageView ivPlayStaus, @NonNull ImageView ivSong,
      @NonNull ImageView ivVideoBg, @NonNull ImageView ivVideoDel, @NonNull ImageView ivVideoPlay,
      @NonNull BLImageView ivWorkBg, @NonNull ImageView ivWorkDel, @NonNull ImageView ivWorkPlay,
      @NonNull LinearLayout layoutAudio, @NonNull LinearLayout layoutLocation,
      @NonNull LinearLayout layoutMusic, @NonNull BLLinearLayout layoutOptionCircle,
      @NonNull LinearLayout layoutVideo, @NonNull LinearLayout layoutWork,
      @NonNull BLLinearLayout layoutYouLocation, @NonNull BLLinearLayout llMusicInfo,
      @NonNull RecyclerView rvImg, @NonNull RecyclerView rvSubject, @NonNull TextView tvAuthor,
      @NonNull TextView tvLocationStr, @NonNull TextView tvPublicGroup,
      @NonNull TextView tvSongAutor, @NonNull TextView tvSongTitle, @NonNull TextView tvWorkDuration,
      @NonNull TextView tvWorkName, @NonNull AudioPlayerView viewAudio) {
    this.rootView = rootView;
    this.closeMusic = closeMusic;
    this.ivAudioDel = ivAudioDel;
    this.ivBgPicture = ivBgPicture;
    this.ivPlayStaus = ivPlayStaus;
    this.ivSong = ivSong;
    this.ivVideoBg = ivVideoBg;
    this.ivVideoDel = ivVideoDel;
    this.ivVideoPlay = ivVideoPlay;
    this.ivWorkBg = ivWorkBg;
    this.ivWorkDel = ivWorkDel;
    this.ivWorkPlay = ivWorkPlay;
    this.layoutAudio = layoutAudio;
    this.layoutLocation = layoutLocation;
    this.layoutMusic = layoutMusic;
    this.layoutOptionCircle = layoutOptionCircle;
    this.layoutVideo = layoutVideo;
    this.layoutWork = layoutWork;
    this.layoutYouLocation = layoutYouLocation;
    this.llMusicInfo = llMusicInfo;
    this.rvImg = rvImg;
    this.rvSubject = rvSubject;
    this.tvAuthor = tvAuthor;
    this.tvLocationStr = tvLocationStr;
    this.tvPublicGroup = tvPublicGroup;
    this.tvSongAutor = tvSongAutor;
    this.tvSongTitle = tvSongTitle;
    this.tvWorkDuration = tvWorkDuration;
    this.tvWorkName = tvWorkName;
    this.viewAudio = viewAudio;
  }

  /**
   * Returns the stored root on every call; the LinearLayout return type narrows ViewBinding's
   * View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and the caller must
   * add it to one itself.
   */
  @NonNull
  public static FragmentPublishContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Takes the layout's own root, optionally adds it to parent, then binds it; the caller receives
   * the binding, not the View.
   */
  @NonNull
  public static FragmentPublishContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater returns parent, not the new root, when
    // it attaches, and bind needs the root; passing parent still gives the root LayoutParams of
    // the parent's type.
    View root = inflater.inflate(R.layout.fragment_publish_content, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Binds any already inflated root; findViewById searches rootView itself and all its
   * descendants, so the views may sit at any depth of the layout.
   */
  @NonNull
  public static FragmentPublishContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that failed.
    // Later lookups are skipped, so when several views are missing only the first in this order is
    // reported; with both iv_song and tv_author absent, the message names iv_song.
    missingId: {
      id = R.id.ib_close_music;
      // findViewById is generic, so the assignment casts; a view with this id but an incompatible
      // class throws ClassCastException here rather than reaching the missing-view message.
      ImageButton closeMusic = rootView.findViewById(id);
      if (closeMusic == null) {
        break missingId;
      }

      id = R.id.iv_audio_del;
      ImageView ivAudioDel = rootView.findViewById(id);
      if (ivAudioDel == null) {
        break missingId;
      }

      id = R.id.iv_bg_picture;
      RoundImageView ivBgPicture = rootView.findViewById(id);
      if (ivBgPicture == null) {
        break missingId;
      }

      id = R.id.iv_play_staus;
      ImageView ivPlayStaus = rootView.findViewById(id);
      if (ivPlayStaus == null) {
        break missingId;
      }

      id = R.id.iv_song;
      ImageView ivSong = rootView.findViewById(id);
      if (ivSong == null) {
        break missingId;
      }

      id = R.id.iv_video_bg;
      ImageView ivVideoBg = rootView.findViewById(id);
      if (ivVideoBg == null) {
        break missingId;
      }

      id = R.id.iv_video_del;
      ImageView ivVideoDel = rootView.findViewById(id);
      if (ivVideoDel == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = rootView.findViewById(id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.iv_work_bg;
      BLImageView ivWorkBg = rootView.findViewById(id);
      if (ivWorkBg == null) {
        break missingId;
      }

      id = R.id.iv_work_del;
      ImageView ivWorkDel = rootView.findViewById(id);
      if (ivWorkDel == null) {
        break missingId;
      }

      id = R.id.iv_work_play;
      ImageView ivWorkPlay = rootView.findViewById(id);
      if (ivWorkPlay == null) {
        break missingId;
      }

      id = R.id.layout_audio;
      LinearLayout layoutAudio = rootView.findViewById(id);
      if (layoutAudio == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = rootView.findViewById(id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_music;
      LinearLayout layoutMusic = rootView.findViewById(id);
      if (layoutMusic == null) {
        break missingId;
      }

      id = R.id.layout_option_circle;
      BLLinearLayout layoutOptionCircle = rootView.findViewById(id);
      if (layoutOptionCircle == null) {
        break missingId;
      }

      id = R.id.layout_video;
      LinearLayout layoutVideo = rootView.findViewById(id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.layout_work;
      LinearLayout layoutWork = rootView.findViewById(id);
      if (layoutWork == null) {
        break missingId;
      }

      id = R.id.layout_you_location;
      BLLinearLayout layoutYouLocation = rootView.findViewById(id);
      if (layoutYouLocation == null) {
        break missingId;
      }

      id = R.id.ll_music_info;
      BLLinearLayout llMusicInfo = rootView.findViewById(id);
      if (llMusicInfo == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = rootView.findViewById(id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.rv_subject;
      RecyclerView rvSubject = rootView.findViewById(id);
      if (rvSubject == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_location_str;
      TextView tvLocationStr = rootView.findViewById(id);
      if (tvLocationStr == null) {
        break missingId;
      }

      id = R.id.tv_public_group;
      TextView tvPublicGroup = rootView.findViewById(id);
      if (tvPublicGroup == null) {
        break missingId;
      }

      id = R.id.tv_song_autor;
      TextView tvSongAutor = rootView.findViewById(id);
      if (tvSongAutor == null) {
        break missingId;
      }

      id = R.id.tv_song_title;
      TextView tvSongTitle = rootView.findViewById(id);
      if (tvSongTitle == null) {
        break missingId;
      }

      id = R.id.tv_work_duration;
      TextView tvWorkDuration = rootView.findViewById(id);
      if (tvWorkDuration == null) {
        break missingId;
      }

      id = R.id.tv_work_name;
      TextView tvWorkName = rootView.findViewById(id);
      if (tvWorkName == null) {
        break missingId;
      }

      // The id is spelled view_Audio, capital A included, and must match the layout's id exactly.
      id = R.id.view_Audio;
      AudioPlayerView viewAudio = rootView.findViewById(id);
      if (viewAudio == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast to LinearLayout comes after them, so a
      // root of another type fails only once all ids were found.
      return new FragmentPublishContentBinding((LinearLayout) rootView, closeMusic, ivAudioDel,
          ivBgPicture, ivPlayStaus, ivSong, ivVideoBg, ivVideoDel, ivVideoPlay, ivWorkBg,
          ivWorkDel, ivWorkPlay, layoutAudio, layoutLocation, layoutMusic, layoutOptionCircle,
          layoutVideo, layoutWork, layoutYouLocation, llMusicInfo, rvImg, rvSubject, tvAuthor,
          tvLocationStr, tvPublicGroup, tvSongAutor, tvSongTitle, tvWorkDuration, tvWorkName,
          viewAudio);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. If iv_song
    // were absent, for example, the message would end in "com.nornedex.app:id/iv_song".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // which layout id is missing instead of a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
