/*
 * Binds the item_task_work layout: a LinearLayout root with two buttons, texts, choice images, an
 * audio player view, a comment RecyclerView inside a round-cornered layout, like and reply texts
 * and a circular head image. inflate delegates to bind, which resolves thirteen ids in order,
 * takes the root itself as the container field and passes all fifteen values to the constructor.
 * Any missing id ends binding with an exception, so a returned object has every field set.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.AudioPlayerView;
import com.nornedex.app.view.DrawableTextView;
import com.kproduce.roundcorners.RoundLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the item layout file <code>layout/item_task_work.xml</code>.
 */
@SuppressWarnings({"all", "warnings"})
public final class ItemTaskWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLyric;

  @NonNull
  public final Button btnSelected;

  // Not a child lookup: bind assigns the root itself, so container and getRoot return the same
  // LinearLayout.
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView intro;

  @NonNull
  public final ImageView ivApplyChoose;

  @NonNull
  public final ImageView ivUserChoose;

  @NonNull
  public final RoundLinearLayout layoutApplyComment;

  // AudioPlayerView and DrawableTextView are the app's own view classes; bind assigns each lookup
  // result to these types, so the layout must declare matching classes under these ids.
  @NonNull
  public final AudioPlayerView player;

  // Only bound here; this class gives the RecyclerView no adapter.
  @NonNull
  public final RecyclerView recyclerApplyComment;

  @NonNull
  public final DrawableTextView tvLike;

  @NonNull
  public final DrawableTextView tvReply;

  // Imported from de.hdodenhof.circleimageview, so a layout that uses a different CircleImageView
  // class under user_head_image fails the assignment in bind.
  @NonNull
  public final CircleImageView userHeadImage;

  @NonNull
  public final TextView userNickName;

  private ItemTaskWorkBinding(@NonNull LinearLayout rootView, @NonNull Button btnLyric,
      @NonNull Button btnSelected, @NonNull LinearLayout container, @NonNull TextView createTime,
      @NonNull TextView intro, @NonNull ImageView ivApplyChoose, @NonNull ImageView ivUserChoose,
      @NonNull RoundLinearLayout layoutApplyComment, @NonNull AudioPlayerView player,
      @NonNull RecyclerView recyclerApplyComment, @NonNull DrawableTextView tvLike,
      @NonNull DrawableTextView tvReply, @NonNull CircleImageView userHeadImage,
      @NonNull TextView userNickName) {
    this.rootView = rootView;
    this.btnLyric = btnLyric;
    this.btnSelected = btnSelected;
    this.container = container;
    this.createTime = createTime;
    this.intro = intro;
    this.ivApplyChoose = ivApplyChoose;
    this.ivUserChoose = ivUserChoose;
    this.layoutApplyComment = layoutApplyComment;
    this.player = player;
    this.recyclerApplyComment = recyclerApplyComment;
    this.tvLike = tvLike;
    this.tvReply = tvReply;
    this.userHeadImage = userHeadImage;
    this.userNickName = userNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the item LinearLayout; attaching, when
    // asked, is done with addView afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskWorkBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_lyric;
      Button btnLyric = rootView.findViewById(id);
      if (btnLyric == null) {
        break missingId;
      }

      id = R.id.btn_selected;
      Button btnSelected = rootView.findViewById(id);
      if (btnSelected == null) {
        break missingId;
      }

      // This cast sits between the button lookups and create_time: a missing btn_lyric or
      // btn_selected is reported before a wrong root type, while every later lookup runs only once
      // the cast has succeeded.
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

      id = R.id.iv_apply_choose;
      ImageView ivApplyChoose = rootView.findViewById(id);
      if (ivApplyChoose == null) {
        break missingId;
      }

      id = R.id.iv_user_choose;
      ImageView ivUserChoose = rootView.findViewById(id);
      if (ivUserChoose == null) {
        break missingId;
      }

      id = R.id.layout_apply_comment;
      RoundLinearLayout layoutApplyComment = rootView.findViewById(id);
      if (layoutApplyComment == null) {
        break missingId;
      }

      id = R.id.player;
      AudioPlayerView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.recycler_apply_comment;
      RecyclerView recyclerApplyComment = rootView.findViewById(id);
      if (recyclerApplyComment == null) {
        break missingId;
      }

      id = R.id.tv_like;
      DrawableTextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      DrawableTextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      // If the layout lacks only user_head_image, eleven lookups pass, id holds
      // R.id.user_head_image at the break, and the message is the prefix plus the full name ending
      // in id/user_head_image.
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

      // The root is cast again here; container already holds the same object, so two constructor
      // arguments refer to one view.
      return new ItemTaskWorkBinding((LinearLayout) rootView, btnLyric, btnSelected, container,
          createTime, intro, ivApplyChoose, ivUserChoose, layoutApplyComment, player,
          recyclerApplyComment, tvLike, tvReply, userHeadImage, userNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
