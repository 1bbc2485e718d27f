/*
 * Binds the dialog_playqueue layout, rooted in a ConstraintLayout that also serves as bottomSheet.
 * Its fields cover two ImageViews, the rcv_songs RecyclerView, two TextViews and a plain View
 * named view3. inflate builds the tree and passes it to bind. bind casts the root first and then
 * resolves the six children by id in order, throwing a NullPointerException that names the first
 * missing one.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class DialogPlayqueueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ImageView ivClearAll;

  @NonNull
  public final ImageView ivPlayMode;

  @NonNull
  public final RecyclerView rcvSongs;

  @NonNull
  public final TextView tvPlayMode;

  @NonNull
  public final TextView tvSongSum;

  /**
   * Typed as a plain View, so a view of any class with id view3 is accepted; only its absence
   * fails.
   */
  @NonNull
  public final View view3;

  private DialogPlayqueueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull ImageView ivClearAll,
      @NonNull ImageView ivPlayMode, @NonNull RecyclerView rcvSongs, @NonNull TextView tvPlayMode,
      @NonNull TextView tvSongSum, @NonNull View view3) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.ivClearAll = ivClearAll;
    this.ivPlayMode = ivPlayMode;
    this.rcvSongs = rcvSongs;
    this.tvPlayMode = tvPlayMode;
    this.tvSongSum = tvSongSum;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayqueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayqueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the addView below does so when asked. This requires a
    // non-null parent in that case, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_playqueue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayqueueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any id is assigned, so a root that is not a ConstraintLayout throws
      // ClassCastException before any lookup. Every later break follows an assignment to id, so
      // the missing-view path always has an id to name.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.iv_clear_all;
      ImageView ivClearAll = rootView.findViewById(id);
      if (ivClearAll == null) {
        break missingId;
      }

      id = R.id.iv_play_mode;
      ImageView ivPlayMode = rootView.findViewById(id);
      if (ivPlayMode == null) {
        break missingId;
      }

      id = R.id.rcv_songs;
      RecyclerView rcvSongs = rootView.findViewById(id);
      if (rcvSongs == null) {
        break missingId;
      }

      id = R.id.tv_play_mode;
      TextView tvPlayMode = rootView.findViewById(id);
      if (tvPlayMode == null) {
        break missingId;
      }

      id = R.id.tv_song_sum;
      TextView tvSongSum = rootView.findViewById(id);
      if (tvSongSum == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // bottomSheet and the rootView argument are the same object, so getRoot and bottomSheet
      // return one view.
      return new DialogPlayqueueBinding((ConstraintLayout) rootView, bottomSheet, ivClearAll,
          ivPlayMode, rcvSongs, tvPlayMode, tvSongSum, view3);
    }
    // id is the one set just before the failing lookup. Example: with iv_clear_all and
    // iv_play_mode present but rcv_songs absent, the message names rcv_songs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
