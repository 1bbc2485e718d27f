/*
 * Binds the fragment_keyboard_top layout, a LinearLayout root, to thirteen typed fields: image and
 * video controls, two RecyclerViews, an AudioPlayerAncientView and a group of song views. The
 * inflate overloads inflate the layout and pass its root to bind. bind checks the thirteen views
 * in a fixed order and builds the instance only when all are present, so no field is null after
 * construction. Because the fields are final, they keep referring to the views found at bind time
 * even if the tree changes later.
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
import com.nornedex.app.view.AudioPlayerAncientView;
import com.kproduce.roundcorners.RoundFrameLayout;
import com.kproduce.roundcorners.RoundImageView;

public final class FragmentKeyboardTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView del;

  @NonNull
  public final ImageView delVideo;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final TextView position;

  @NonNull
  public final LinearLayout positionBox;

  @NonNull
  public final RoundFrameLayout rlAddVideo;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final RecyclerView rvSubject;

  @NonNull
  public final AudioPlayerAncientView singAudio;

  @NonNull
  public final LinearLayout song;

  @NonNull
  public final RoundImageView songImg;

  @NonNull
  public final TextView songName;

  /**
   * Takes the thirteen views in the same order bind finds them and stores each without checks.
   */
  private FragmentKeyboardTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull ImageView del, @NonNull ImageView delVideo, @NonNull ImageView imgVideo,
      @NonNull TextView position, @NonNull LinearLayout positionBox,
      @NonNull RoundFrameLayout rlAddVideo, @NonNull RecyclerView rvImg,
      @NonNull RecyclerView rvSubject, @NonNull AudioPlayerAncientView singAudio,
      @NonNull LinearLayout song, @NonNull RoundImageView songImg, @NonNull TextView songName) {
    this.rootView = rootView;
    this.add = add;
    this.del = del;
    this.delVideo = delVideo;
    this.imgVideo = imgVideo;
    this.position = position;
    this.positionBox = positionBox;
    this.rlAddVideo = rlAddVideo;
    this.rvImg = rvImg;
    this.rvSubject = rvSubject;
    this.singAudio = singAudio;
    this.song = song;
    this.songImg = songImg;
    this.songName = songName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the inflater cannot build layout params from the root's layout_
   * attributes; the caller attaches the returned root itself.
   */
  @NonNull
  public static FragmentKeyboardTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeyboardTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_keyboard_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById result is assigned to a typed local. A view with the right ID but of another
   * class therefore throws ClassCastException at that assignment instead of reaching the
   * missing-view path.
   */
  @NonNull
  public static FragmentKeyboardTopBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // Thirteen lookups run in a fixed order. If add and del exist but del_video does not, the
    // break leaves id as R.id.del_video and the remaining ten lookups are skipped.
    missingId: {
      id = R.id.add;
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.del;
      ImageView del = rootView.findViewById(id);
      if (del == null) {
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

      id = R.id.singAudio;
      AudioPlayerAncientView singAudio = rootView.findViewById(id);
      if (singAudio == null) {
        break missingId;
      }

      id = R.id.song;
      LinearLayout song = rootView.findViewById(id);
      if (song == null) {
        break missingId;
      }

      id = R.id.songImg;
      RoundImageView songImg = rootView.findViewById(id);
      if (songImg == null) {
        break missingId;
      }

      id = R.id.songName;
      TextView songName = rootView.findViewById(id);
      if (songName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, and the root must be a
      // LinearLayout for this cast to succeed.
      return new FragmentKeyboardTopBinding((LinearLayout) rootView, add, del, delVideo, imgVideo,
          position, positionBox, rlAddVideo, rvImg, rvSubject, singAudio, song, songImg, songName);
    }
    // The failed ID is turned into its resource name for the message, the same way as in the other
    // bindings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
