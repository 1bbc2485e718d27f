/*
 * Gives typed access to the views of the item_task_detail layout, so callers use fields instead of
 * repeated id lookups. Either inflate overload builds the layout and passes the new root to bind;
 * a caller that already holds an inflated view calls bind directly. bind finds each required child
 * by id and stops at the first one absent, naming it in the exception. Instances come only from
 * bind, so every field is non-null and points into the single tree returned by getRoot.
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

import ru.nikartm.support.ImageBadgeView;

public final class ItemTaskDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView baozhang;

  @NonNull
  public final DrawableTextView btnComment;

  @NonNull
  public final ImageBadgeView btnJoin;

  @NonNull
  public final DrawableTextView btnLike;

  /**
   * Not looked up by id: bind casts the root itself, so this field and getRoot return the same
   * view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView intro;

  @NonNull
  public final ImageView qiye;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final CircleImageView userHeadImage;

  @NonNull
  public final TextView userNickName;

  /**
   * Private, so bind is the only caller, and it passes views it has already checked for null.
   */
  private ItemTaskDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView baozhang,
      @NonNull DrawableTextView btnComment, @NonNull ImageBadgeView btnJoin,
      @NonNull DrawableTextView btnLike, @NonNull LinearLayout container,
      @NonNull TextView createTime, @NonNull TextView intro, @NonNull ImageView qiye,
      @NonNull TextView taskName, @NonNull CircleImageView userHeadImage,
      @NonNull TextView userNickName) {
    this.rootView = rootView;
    this.baozhang = baozhang;
    this.btnComment = btnComment;
    this.btnJoin = btnJoin;
    this.btnLike = btnLike;
    this.container = container;
    this.createTime = createTime;
    this.intro = intro;
    this.qiye = qiye;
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
  public static ItemTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the inflated root comes back detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the inflated root itself, not parent, which
    // bind needs; parent is still given for building layout parameters.
    View root = inflater.inflate(R.layout.item_task_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the view that was not
    // found.
    int id;
    // Lookups run in this order and the first null leaves the block; for example, if intro is
    // absent, baozhang through create_time are found, id becomes R.id.intro, and the exception
    // names intro.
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
      ImageBadgeView btnJoin = rootView.findViewById(id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.btn_like;
      DrawableTextView btnLike = rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout;
      // findViewById cannot be used here, since the root has no id in this lookup set.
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

      id = R.id.qiye;
      ImageView qiye = rootView.findViewById(id);
      if (qiye == null) {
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

      return new ItemTaskDetailBinding((LinearLayout) rootView, baozhang, btnComment, btnJoin,
          btnLike, container, createTime, intro, qiye, taskName, userHeadImage, userNickName);
    }
    // Only reached through a break. getResourceName gives a readable name, such as
    // com.nornedex.app:id/btn_like, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
