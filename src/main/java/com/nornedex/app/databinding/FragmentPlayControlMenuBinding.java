/*
 * Binds the play-control menu layout, a RelativeLayout root, to eight typed child references.
 * These are close, more, play and pause image views, a name text, cover and background images, and
 * a top container. Callers get an instance from either inflate overload or by binding an already
 * inflated view. bind looks the children up in a fixed order and constructs the binding only when
 * all eight are found. Otherwise it throws a NullPointerException naming the first absent ID.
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
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundRelativeLayout;

public final class FragmentPlayControlMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.close. Several fields here differ from their layout IDs, so match them
   * through the IDs in bind rather than by field name.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RoundImageView coverImage;

  /**
   * Found under R.id.img_bg, and cast to RoundImageView like coverImage, so that layout entry must
   * be of that type.
   */
  @NonNull
  public final RoundImageView backgroundImage;

  /**
   * Found under R.id.more.
   */
  @NonNull
  public final ImageView moreButton;

  /**
   * Found under R.id.name.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final ImageView playButton;

  /**
   * Typed as RoundRelativeLayout, a different class from the RelativeLayout root, and cast
   * accordingly in bind.
   */
  @NonNull
  public final RoundRelativeLayout topContainer;

  private FragmentPlayControlMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull RoundImageView coverImage,
      @NonNull RoundImageView backgroundImage, @NonNull ImageView moreButton,
      @NonNull TextView nameText, @NonNull ImageView pauseButton, @NonNull ImageView playButton,
      @NonNull RoundRelativeLayout topContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.coverImage = coverImage;
    this.backgroundImage = backgroundImage;
    this.moreButton = moreButton;
    this.nameText = nameText;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayControlMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayControlMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; attaching is done manually below, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_play_control_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayControlMenuBinding bind(@NonNull View rootView) {
    // After any break, id still holds the ID that failed, so the thrown message names exactly one
    // view: the first missing in lookup order.
    int id;
    missingId: {
      id = R.id.close;
      ImageView closeButton = (ImageView) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.cover_image;
      RoundImageView coverImage = (RoundImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      // Only this ID is searched for the background image. A view left under a different ID is not
      // picked up, and the lookup ends in the throw.
      id = R.id.img_bg;
      RoundImageView backgroundImage = (RoundImageView) rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView moreButton = (ImageView) rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.pause_btn;
      ImageView pauseButton = (ImageView) rootView.findViewById(id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playButton = (ImageView) rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.top_container;
      RoundRelativeLayout topContainer = (RoundRelativeLayout) rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      // The root cast means a view that is not a RelativeLayout throws ClassCastException, even
      // when every child is present.
      return new FragmentPlayControlMenuBinding((RelativeLayout) rootView, closeButton, coverImage,
          backgroundImage, moreButton, nameText, pauseButton, playButton, topContainer);
    }
    // Builds the message from the resource name, for example package:id/play_btn, rather than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
