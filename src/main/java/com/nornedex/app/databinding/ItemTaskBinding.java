/*
 * Binds the item_task layout and exposes seventeen public view fields, one of which, container, is
 * the root LinearLayout itself rather than a child. inflate builds the tree and calls bind. bind
 * looks up sixteen children by ID, stops at the first absent one, and otherwise passes everything
 * to the private constructor. Custom and third-party views such as AudioPlayerView,
 * DrawableTextView, RoundButton, RoundTextView and CircleImageView are typed exactly, so the
 * layout must declare these classes or subclasses.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.AudioPlayerView;
import com.nornedex.app.view.DrawableTextView;
import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTaskBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as container; both name the same inflated LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView baozhang;

  @NonNull
  public final DrawableTextView btnComment;

  @NonNull
  public final RoundButton btnJoin;

  @NonNull
  public final DrawableTextView btnLike;

  /**
   * btnLyric and btnLyric1 are distinct views with the IDs btn_lyric and btn_lyric1, and bind
   * requires both.
   */
  @NonNull
  public final RoundTextView btnLyric;

  @NonNull
  public final RoundTextView btnLyric1;

  /**
   * Same object as rootView and the value of getRoot(); bind fills it by casting rather than by
   * lookup, so it can never be the reported missing view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView intro;

  @NonNull
  public final DrawableTextView peopleCount;

  @NonNull
  public final AudioPlayerView player;

  @NonNull
  public final RelativeLayout playerContainer;

  @NonNull
  public final ImageView qiye;

  @NonNull
  public final ConstraintLayout taskBox;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final CircleImageView userHeadImage;

  @NonNull
  public final TextView userNickName;

  /**
   * Takes eighteen parameters including the root; callers reach it only through bind, whose checks
   * make the non-null annotations hold.
   */
  private ItemTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView baozhang,
      @NonNull DrawableTextView btnComment, @NonNull RoundButton btnJoin,
      @NonNull DrawableTextView btnLike, @NonNull RoundTextView btnLyric,
      @NonNull RoundTextView btnLyric1, @NonNull LinearLayout container,
      @NonNull TextView createTime, @NonNull TextView intro, @NonNull DrawableTextView peopleCount,
      @NonNull AudioPlayerView player, @NonNull RelativeLayout playerContainer,
      @NonNull ImageView qiye, @NonNull ConstraintLayout taskBox, @NonNull TextView taskName,
      @NonNull CircleImageView userHeadImage, @NonNull TextView userNickName) {
    this.rootView = rootView;
    this.baozhang = baozhang;
    this.btnComment = btnComment;
    this.btnJoin = btnJoin;
    this.btnLike = btnLike;
    this.btnLyric = btnLyric;
    this.btnLyric1 = btnLyric1;
    this.container = container;
    this.createTime = createTime;
    this.intro = intro;
    this.peopleCount = peopleCount;
    this.player = player;
    this.playerContainer = playerContainer;
    this.qiye = qiye;
    this.taskBox = taskBox;
    this.taskName = taskName;
    this.userHeadImage = userHeadImage;
    this.userNickName = userNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the item root instead of parent.
    // addView then attaches when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.baozhang;
      ImageView baozhang = rootView.findViewById(id);
      if (baozhang == null) {
        break missingId;
      }

      id = R.id.btn_comment;
      DrawableTextView btnComment = rootView.findViewById(id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btn_join;
      RoundButton btnJoin = rootView.findViewById(id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.btn_like;
      DrawableTextView btnLike = rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_lyric;
      RoundTextView btnLyric = rootView.findViewById(id);
      if (btnLyric == null) {
        break missingId;
      }

      id = R.id.btn_lyric1;
      RoundTextView btnLyric1 = rootView.findViewById(id);
      if (btnLyric1 == null) {
        break missingId;
      }

      // There is no lookup or null check because the root is always present, so container comes
      // from rootView by a cast. id still holds R.id.btn_lyric1 here, without effect, because no
      // break follows before it is reassigned.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.create_time;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = rootView.findViewById(id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.people_count;
      DrawableTextView peopleCount = rootView.findViewById(id);
      if (peopleCount == null) {
        break missingId;
      }

      // player must be an AudioPlayerView in the layout; a plain View under that ID fails with
      // ClassCastException rather than the missing-ID message.
      id = R.id.player;
      AudioPlayerView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.player_container;
      RelativeLayout playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.qiye;
      ImageView qiye = rootView.findViewById(id);
      if (qiye == null) {
        break missingId;
      }

      id = R.id.task_box;
      ConstraintLayout taskBox = rootView.findViewById(id);
      if (taskBox == null) {
        break missingId;
      }

      id = R.id.task_name;
      TextView taskName = rootView.findViewById(id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.user_head_image;
      CircleImageView userHeadImage = rootView.findViewById(id);
      if (userHeadImage == null) {
        break missingId;
      }

      id = R.id.user_nick_name;
      TextView userNickName = rootView.findViewById(id);
      if (userNickName == null) {
        break missingId;
      }

      // Argument order must follow the constructor. Several neighbours share a type (btnComment
      // and btnLike, btnLyric and btnLyric1, createTime, intro and taskName), so a swap compiles
      // yet binds the wrong view.
      return new ItemTaskBinding((LinearLayout) rootView, baozhang, btnComment, btnJoin, btnLike,
          btnLyric, btnLyric1, container, createTime, intro, peopleCount, player, playerContainer,
          qiye, taskBox, taskName, userHeadImage, userNickName);
    }
    // getResourceName yields "package:id/name", for example "com.nornedex.app:id/task_box".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id names exactly the lookup that returned null; IDs after
    // it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
