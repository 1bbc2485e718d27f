/*
 * Binds the group album creation layout: a LinearLayout root with a CommonTitleBar, an EditText, a
 * LabelsView, a BGASortableNinePhotoLayout, a Chronometer, an AudioPlayerView, several ImageViews
 * and round-cornered text and frame views. Either inflate overload inflates
 * activity_group_album_create and then calls bind. bind looks up sixteen required ids in a fixed
 * order and stops at the first null, throwing with that id's resource name. Otherwise it passes
 * all sixteen views to the private constructor, and the resulting object keeps them as final
 * fields.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.nornedex.app.R;
import com.nornedex.app.view.AudioPlayerView;
import com.donkingliang.labels.LabelsView;
import com.kproduce.roundcorners.RoundFrameLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityGroupAlbumCreateBinding implements ViewBinding {
  /**
   * The same object as bind's argument, kept as a LinearLayout after the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnPlus;

  /**
   * The binding never starts or stops this Chronometer; it only holds the reference.
   */
  @NonNull
  public final Chronometer chDate;

  @NonNull
  public final EditText content;

  @NonNull
  public final ImageView delAudio;

  @NonNull
  public final ImageView delVideo;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final RoundTextView playStart;

  /**
   * bind only checks that a view of this type sits under R.id.player; the binding does not
   * configure the player.
   */
  @NonNull
  public final AudioPlayerView player;

  @NonNull
  public final LinearLayout playerBox;

  @NonNull
  public final TextView position;

  @NonNull
  public final LinearLayout positionBox;

  @NonNull
  public final RoundFrameLayout rlAddVideo;

  @NonNull
  public final LabelsView roleGroup2;

  @NonNull
  public final ImageView searchSubject;

  /**
   * Bound like any other view; the photo list inside the grid is not touched here.
   */
  @NonNull
  public final BGASortableNinePhotoLayout snplMomentAddPhotos;

  @NonNull
  public final CommonTitleBar titlebar;

  /**
   * Private, so bind is the single way to build an instance; it stores the sixteen references
   * unchanged and checks none of them.
   */
  private ActivityGroupAlbumCreateBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnPlus, @NonNull Chronometer chDate, @NonNull EditText content,
      @NonNull ImageView delAudio, @NonNull ImageView delVideo, @NonNull ImageView imgVideo,
      @NonNull RoundTextView playStart, @NonNull AudioPlayerView player,
      @NonNull LinearLayout playerBox, @NonNull TextView position,
      @NonNull LinearLayout positionBox, @NonNull RoundFrameLayout rlAddVideo,
      @NonNull LabelsView roleGroup2, @NonNull ImageView searchSubject,
      @NonNull BGASortableNinePhotoLayout snplMomentAddPhotos, @NonNull CommonTitleBar titlebar) {
    this.rootView = rootView;
    this.btnPlus = btnPlus;
    this.chDate = chDate;
    this.content = content;
    this.delAudio = delAudio;
    this.delVideo = delVideo;
    this.imgVideo = imgVideo;
    this.playStart = playStart;
    this.player = player;
    this.playerBox = playerBox;
    this.position = position;
    this.positionBox = positionBox;
    this.rlAddVideo = rlAddVideo;
    this.roleGroup2 = roleGroup2;
    this.searchSubject = searchSubject;
    this.snplMomentAddPhotos = snplMomentAddPhotos;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupAlbumCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* sizes are not applied as LayoutParams and the
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupAlbumCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the result is the layout's own root; attaching, if asked for,
    // happens on the next line.
    View root = inflater.inflate(R.layout.activity_group_album_create, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, and runs before bind, so the root
      // stays attached if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupAlbumCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_plus;
      RoundTextView btnPlus = rootView.findViewById(id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.ch_date;
      Chronometer chDate = rootView.findViewById(id);
      if (chDate == null) {
        break missingId;
      }

      // This is the app's R.id.content, not the platform's android.R.id.content, because R is
      // imported from the app package.
      id = R.id.content;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The id is spelled delAudio, unlike the underscore style of its neighbours; renaming it in
      // the layout means changing this constant too.
      id = R.id.delAudio;
      ImageView delAudio = rootView.findViewById(id);
      if (delAudio == null) {
        break missingId;
      }

      id = R.id.del_video;
      ImageView delVideo = rootView.findViewById(id);
      if (delVideo == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = rootView.findViewById(id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.play_start;
      RoundTextView playStart = rootView.findViewById(id);
      if (playStart == null) {
        break missingId;
      }

      id = R.id.player;
      // The typed assignment throws ClassCastException if the view under R.id.player is not an
      // AudioPlayerView.
      AudioPlayerView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.player_box;
      LinearLayout playerBox = rootView.findViewById(id);
      if (playerBox == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.position_box;
      LinearLayout positionBox = rootView.findViewById(id);
      if (positionBox == null) {
        break missingId;
      }

      id = R.id.rl_add_video;
      RoundFrameLayout rlAddVideo = rootView.findViewById(id);
      if (rlAddVideo == null) {
        break missingId;
      }

      id = R.id.role_group2;
      LabelsView roleGroup2 = rootView.findViewById(id);
      if (roleGroup2 == null) {
        break missingId;
      }

      id = R.id.search_subject;
      ImageView searchSubject = rootView.findViewById(id);
      if (searchSubject == null) {
        break missingId;
      }

      // If every view up to search_subject is found but this grid is absent, id stays at
      // R.id.snpl_moment_add_photos, and that name appears in the message.
      id = R.id.snpl_moment_add_photos;
      BGASortableNinePhotoLayout snplMomentAddPhotos = rootView.findViewById(id);
      if (snplMomentAddPhotos == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even when all sixteen ids were found.
      return new ActivityGroupAlbumCreateBinding((LinearLayout) rootView, btnPlus, chDate, content,
          delAudio, delVideo, imgVideo, playStart, player, playerBox, position, positionBox,
          rlAddVideo, roleGroup2, searchSubject, snplMomentAddPhotos, titlebar);
    }
    // getResourceName turns the missing id into a name of the form package:id/entry for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
