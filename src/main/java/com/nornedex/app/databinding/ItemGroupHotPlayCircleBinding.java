/*
 * Binds the views of the item_group_hot_play_circle layout to typed fields so callers reach each
 * child without their own lookups. Both inflate overloads build the view tree from that layout and
 * hand its root to bind. bind resolves nine children by ID, casts the root to FrameLayout and
 * passes everything to the private constructor. Callers holding an already inflated root can call
 * bind directly. The binding keeps no other state; every field points into the tree returned by
 * getRoot.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.DrawableTextView;
import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGroupHotPlayCircleBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and exposed only through getRoot, so the whole item
   * is attached or displayed through one reference.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView ivGroupHotPlayCircleBg;

  @NonNull
  public final DrawableTextView ivGroupHotPlayCircleComment;

  @NonNull
  public final DrawableTextView ivGroupHotPlayCircleLike;

  @NonNull
  public final CircleImageView ivGroupHotPlayImg;

  @NonNull
  public final RoundLinearLayout layoutHotPlayCircle;

  @NonNull
  public final TextView tvGroupHotPlayCircleIntro;

  @NonNull
  public final TextView tvGroupHotPlayCircleListenCount;

  @NonNull
  public final TextView tvGroupHotPlayCircleName;

  @NonNull
  public final TextView tvGroupHotPlayCircleTime;

  /**
   * Private so instances come only from bind, which has already found every argument; the
   * constructor itself checks nothing.
   */
  private ItemGroupHotPlayCircleBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView ivGroupHotPlayCircleBg,
      @NonNull DrawableTextView ivGroupHotPlayCircleComment,
      @NonNull DrawableTextView ivGroupHotPlayCircleLike, @NonNull CircleImageView ivGroupHotPlayImg,
      @NonNull RoundLinearLayout layoutHotPlayCircle,
      @NonNull TextView tvGroupHotPlayCircleIntro,
      @NonNull TextView tvGroupHotPlayCircleListenCount,
      @NonNull TextView tvGroupHotPlayCircleName, @NonNull TextView tvGroupHotPlayCircleTime) {
    this.rootView = rootView;
    this.ivGroupHotPlayCircleBg = ivGroupHotPlayCircleBg;
    this.ivGroupHotPlayCircleComment = ivGroupHotPlayCircleComment;
    this.ivGroupHotPlayCircleLike = ivGroupHotPlayCircleLike;
    this.ivGroupHotPlayImg = ivGroupHotPlayImg;
    this.layoutHotPlayCircle = layoutHotPlayCircle;
    this.tvGroupHotPlayCircleIntro = tvGroupHotPlayCircleIntro;
    this.tvGroupHotPlayCircleListenCount = tvGroupHotPlayCircleListenCount;
    this.tvGroupHotPlayCircleName = tvGroupHotPlayCircleName;
    this.tvGroupHotPlayCircleTime = tvGroupHotPlayCircleTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; same as the
   * three-argument overload with null and false.
   */
  @NonNull
  public static ItemGroupHotPlayCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attachToRoot false so its layout params shape the
   * root, and the root is added afterwards only when attachToParent is true; a true attachToParent
   * therefore needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ItemGroupHotPlayCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_hot_play_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupHotPlayCircleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return, so control reaches
    // the throw with id still holding the ID just searched. For example, if the background and
    // comment views exist but the like view does not, id is iv_group_hot_play_circle_like and
    // later lookups never run.
    missingId: {
      id = R.id.iv_group_hot_play_circle_bg;
      RoundImageView ivGroupHotPlayCircleBg = rootView.findViewById(id);
      if (ivGroupHotPlayCircleBg == null) {
        break missingId;
      }

      id = R.id.iv_group_hot_play_circle_comment;
      DrawableTextView ivGroupHotPlayCircleComment = rootView.findViewById(id);
      if (ivGroupHotPlayCircleComment == null) {
        break missingId;
      }

      id = R.id.iv_group_hot_play_circle_like;
      DrawableTextView ivGroupHotPlayCircleLike = rootView.findViewById(id);
      if (ivGroupHotPlayCircleLike == null) {
        break missingId;
      }

      id = R.id.iv_group_hot_play_img;
      CircleImageView ivGroupHotPlayImg = rootView.findViewById(id);
      if (ivGroupHotPlayImg == null) {
        break missingId;
      }

      id = R.id.layout_hot_play_circle;
      RoundLinearLayout layoutHotPlayCircle = rootView.findViewById(id);
      if (layoutHotPlayCircle == null) {
        break missingId;
      }

      id = R.id.tv_group_hot_play_circle_intro;
      TextView tvGroupHotPlayCircleIntro = rootView.findViewById(id);
      if (tvGroupHotPlayCircleIntro == null) {
        break missingId;
      }

      id = R.id.tv_group_hot_play_circle_listen_count;
      TextView tvGroupHotPlayCircleListenCount = rootView.findViewById(id);
      if (tvGroupHotPlayCircleListenCount == null) {
        break missingId;
      }

      id = R.id.tv_group_hot_play_circle_name;
      TextView tvGroupHotPlayCircleName = rootView.findViewById(id);
      if (tvGroupHotPlayCircleName == null) {
        break missingId;
      }

      id = R.id.tv_group_hot_play_circle_time;
      TextView tvGroupHotPlayCircleTime = rootView.findViewById(id);
      if (tvGroupHotPlayCircleTime == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new ItemGroupHotPlayCircleBinding((FrameLayout) rootView, ivGroupHotPlayCircleBg,
          ivGroupHotPlayCircleComment, ivGroupHotPlayCircleLike, ivGroupHotPlayImg,
          layoutHotPlayCircle, tvGroupHotPlayCircleIntro, tvGroupHotPlayCircleListenCount,
          tvGroupHotPlayCircleName, tvGroupHotPlayCircleTime);
    }
    // Converts the numeric ID to its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
