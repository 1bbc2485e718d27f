/*
 * Binds the item_resing layout into six typed views: a like button, a round cover image, pause and
 * play icons, and two comment text fields. inflate builds the view tree and passes the root to
 * bind. bind looks up the children in declaration order and gives up at the first absent one. No
 * field aliases the root, so the LinearLayout is reachable only through getRoot().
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
import com.nornedex.app.view.DrawableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemResingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableTextView btnLike;

  @NonNull
  public final CircleImageView civCover;

  @NonNull
  public final ImageView pauseBtn;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvCommentUser;

  /**
   * The constructor is private, so every instance comes from bind after all six lookups have
   * returned non-null views.
   */
  private ItemResingBinding(@NonNull LinearLayout rootView, @NonNull DrawableTextView btnLike,
      @NonNull CircleImageView civCover, @NonNull ImageView pauseBtn, @NonNull ImageView playBtn,
      @NonNull TextView tvCommentTime, @NonNull TextView tvCommentUser) {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.civCover = civCover;
    this.pauseBtn = pauseBtn;
    this.playBtn = playBtn;
    this.tvCommentTime = tvCommentTime;
    this.tvCommentUser = tvCommentUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it gets the parent's layout params. When
    // attachToParent is true, the code then adds it to parent explicitly, so parent must not be
    // null in that case.
    View root = inflater.inflate(R.layout.item_resing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_like;
      // btnLike is the app's own DrawableTextView. If the layout declares btn_like as a plain
      // TextView, this cast throws instead of the view being reported as missing.
      DrawableTextView btnLike = (DrawableTextView) rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.civ_cover;
      CircleImageView civCover = (CircleImageView) rootView.findViewById(id);
      if (civCover == null) {
        break missingId;
      }

      id = R.id.pause_btn;
      // pause_btn and play_btn are both required. A layout that keeps only one of them fails to
      // bind.
      ImageView pauseBtn = (ImageView) rootView.findViewById(id);
      if (pauseBtn == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = (ImageView) rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = (TextView) rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_comment_user;
      TextView tvCommentUser = (TextView) rootView.findViewById(id);
      if (tvCommentUser == null) {
        break missingId;
      }

      // This cast happens only after every child has been found. A root that is not a LinearLayout
      // therefore shows up as ClassCastException only when the layout is otherwise complete.
      return new ItemResingBinding((LinearLayout) rootView, btnLike, civCover, pauseBtn, playBtn,
          tvCommentTime, tvCommentUser);
    }
    // For example, if civ_cover is absent, the loop stops there and the message names civ_cover
    // even when later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
