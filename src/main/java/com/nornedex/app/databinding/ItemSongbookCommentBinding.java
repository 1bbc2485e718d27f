/*
 * Binds the item_songbook_comment layout to typed fields: a LinearLayout holding an audio player
 * view, a user image, a chorus section, a nested RecyclerView for expanded comments, several text
 * fields and a like label. inflate creates the tree and passes it to bind. bind finds each of the
 * nine children by id in a fixed order and constructs the binding only when all are present;
 * otherwise it throws, naming the first missing id. The fields are final and are set only in the
 * private constructor.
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
import com.nornedex.app.view.AudioPlayerView;
import com.nornedex.app.view.DrawableTextView;

public final class ItemSongbookCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioPlayerView audioPlayView;

  @NonNull
  public final ImageView ivUserImg;

  @NonNull
  public final LinearLayout layoutChorus;

  @NonNull
  public final RecyclerView recyclerExpandComment;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvCommentUserName;

  @NonNull
  public final DrawableTextView tvLike;

  @NonNull
  public final TextView tvReWord;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemSongbookCommentBinding(@NonNull LinearLayout rootView,
      @NonNull AudioPlayerView audioPlayView, @NonNull ImageView ivUserImg,
      @NonNull LinearLayout layoutChorus, @NonNull RecyclerView recyclerExpandComment,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentTime,
      @NonNull TextView tvCommentUserName, @NonNull DrawableTextView tvLike,
      @NonNull TextView tvReWord) {
    this.rootView = rootView;
    this.audioPlayView = audioPlayView;
    this.ivUserImg = ivUserImg;
    this.layoutChorus = layoutChorus;
    this.recyclerExpandComment = recyclerExpandComment;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentTime = tvCommentTime;
    this.tvCommentUserName = tvCommentUserName;
    this.tvLike = tvLike;
    this.tvReWord = tvReWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongbookCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form has no parent, so the root gets no layout parameters from a
    // container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongbookCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_songbook_comment, parent, false);
    // attachToParent true requires a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongbookCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when a lookup returns null and breaks out, id
    // still names that view. For example, a layout that has the first seven views but lacks
    // tv_like reaches the throw with id equal to R.id.tv_like.
    missingId: {
      id = R.id.audio_play_view;
      AudioPlayerView audioPlayView = rootView.findViewById(id);
      if (audioPlayView == null) {
        break missingId;
      }

      id = R.id.iv_user_img;
      ImageView ivUserImg = rootView.findViewById(id);
      if (ivUserImg == null) {
        break missingId;
      }

      id = R.id.layout_chorus;
      LinearLayout layoutChorus = rootView.findViewById(id);
      if (layoutChorus == null) {
        break missingId;
      }

      id = R.id.recycler_expand_comment;
      RecyclerView recyclerExpandComment = rootView.findViewById(id);
      if (recyclerExpandComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_comment_user_name;
      TextView tvCommentUserName = rootView.findViewById(id);
      if (tvCommentUserName == null) {
        break missingId;
      }

      id = R.id.tv_like;
      DrawableTextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_re_word;
      TextView tvReWord = rootView.findViewById(id);
      if (tvReWord == null) {
        break missingId;
      }

      return new ItemSongbookCommentBinding((LinearLayout) rootView, audioPlayView, ivUserImg,
          layoutChorus, recyclerExpandComment, tvCommentContent, tvCommentTime, tvCommentUserName,
          tvLike, tvReWord);
    }
    // getResourceName turns the numeric id into its resource name for the message, so the failure
    // reads as a layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
