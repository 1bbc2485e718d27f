/*
 * Binds the play_control_menu layout, a LinearLayout root, to typed fields. It holds close, play
 * and pause image views, a name text, a rounded cover image and a rounded top container. inflate
 * builds the tree and hands its root to bind. bind resolves the six children by id in order and
 * throws a NullPointerException naming the first one it cannot find.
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
import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundLinearLayout;

public final class PlayControlMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pauseBtn;

  @NonNull
  public final ImageView playBtn;

  /**
   * Typed as RoundLinearLayout here, while the play_control_menu2 binding types its top_container
   * as RoundRelativeLayout. Code shared between the two menus must treat the two fields as
   * different types.
   */
  @NonNull
  public final RoundLinearLayout topContainer;

  private PlayControlMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull RoundImageView coverImage, @NonNull TextView name, @NonNull ImageView pauseBtn,
      @NonNull ImageView playBtn, @NonNull RoundLinearLayout topContainer) {
    this.rootView = rootView;
    this.close = close;
    this.coverImage = coverImage;
    this.name = name;
    this.pauseBtn = pauseBtn;
    this.playBtn = playBtn;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayControlMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent only sets layout params during inflation. addView attaches the root only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static PlayControlMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.play_control_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Typed locals mean a view whose id matches but whose class does not throws ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public static PlayControlMenuBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cover_image;
      RoundImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pause_btn;
      ImageView pauseBtn = rootView.findViewById(id);
      if (pauseBtn == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.top_container;
      RoundLinearLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      return new PlayControlMenuBinding((LinearLayout) rootView, close, coverImage, name, pauseBtn,
          playBtn, topContainer);
    }
    // Names the id that broke out. For example, if only top_container is absent, every earlier
    // lookup passes and the message names top_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
