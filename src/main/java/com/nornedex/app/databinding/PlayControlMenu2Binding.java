/*
 * Binds the play_control_menu2 layout, a RelativeLayout root, to typed fields. The root holds
 * close, more, play and pause image views, a name text, two rounded image views and a rounded top
 * container. inflate builds the tree and passes it to bind, which looks up the eight children by
 * id in a fixed order. bind returns a binding only if every child is found. A miss throws a
 * NullPointerException naming the first absent id, so dropping or renaming any of these ids in the
 * layout makes bind fail.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundRelativeLayout;

public final class PlayControlMenu2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final RoundImageView imgBg;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView name;

  /**
   * A separate view from playBtn. Nothing in this class sets either one's visibility, so choosing
   * which one shows is left to the caller.
   */
  @NonNull
  public final ImageView pauseBtn;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final RoundRelativeLayout topContainer;

  private PlayControlMenu2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull RoundImageView coverImage, @NonNull RoundImageView imgBg, @NonNull ImageView more,
      @NonNull TextView name, @NonNull ImageView pauseBtn, @NonNull ImageView playBtn,
      @NonNull RoundRelativeLayout topContainer) {
    this.rootView = rootView;
    this.close = close;
    this.coverImage = coverImage;
    this.imgBg = imgBg;
    this.more = more;
    this.name = name;
    this.pauseBtn = pauseBtn;
    this.playBtn = playBtn;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayControlMenu2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so a parent only contributes layout params. addView attaches
   * the root only when attachToParent is true, and a null parent in that case throws.
   */
  @NonNull
  public static PlayControlMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.play_control_menu2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns to a typed local, so a view with the expected id but a different class
   * throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static PlayControlMenu2Binding bind(@NonNull View rootView) {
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

      id = R.id.img_bg;
      RoundImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = rootView.findViewById(id);
      if (more == null) {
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
      RoundRelativeLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so a different top view fails here
      // after all eight lookups succeed.
      return new PlayControlMenu2Binding((RelativeLayout) rootView, close, coverImage, imgBg, more,
          name, pauseBtn, playBtn, topContainer);
    }
    // id holds the lookup that broke out. For example, if close, cover_image and img_bg are found
    // but more is not, the message names more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
