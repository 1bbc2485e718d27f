/*
 * Binds the activity_start_answering_questions layout, whose root is a FrameLayout, to a typed
 * object with one final field per child view. The views include a list, an image grid, audio and
 * video players, a refresh container, text views and a title bar. Either inflate overload creates
 * the root and passes it to bind, or a caller passes an inflated root to bind directly. bind looks
 * up nine views in a fixed order and fails on the first absent one. Only then does the private
 * constructor store them all.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.AudioPlayerView;
import com.nornedex.app.widget.nine.NineImageLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityStartAnsweringQuestionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final NineImageLayout nineImageLayout;

  @NonNull
  public final AudioPlayerView player;

  @NonNull
  public final FrameLayout playerBottomCommentContainer;

  @NonNull
  public final VideoView playerVideo;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RoundTextView start;

  @NonNull
  public final TextView test;

  @NonNull
  public final CommonTitleBar titlebar;

  /**
   * Reached only from bind once all nine lookups succeed, which keeps every public field non-null.
   */
  private ActivityStartAnsweringQuestionsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView commentList, @NonNull NineImageLayout nineImageLayout,
      @NonNull AudioPlayerView player, @NonNull FrameLayout playerBottomCommentContainer,
      @NonNull VideoView playerVideo, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RoundTextView start, @NonNull TextView test, @NonNull CommonTitleBar titlebar) {
    this.rootView = rootView;
    this.commentList = commentList;
    this.nineImageLayout = nineImageLayout;
    this.player = player;
    this.playerBottomCommentContainer = playerBottomCommentContainer;
    this.playerVideo = playerVideo;
    this.refreshLayout = refreshLayout;
    this.start = start;
    this.test = test;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartAnsweringQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartAnsweringQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false in this call so layout params still come from parent while the
    // attach is done separately below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_start_answering_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartAnsweringQuestionsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so a view nested at any depth is
      // found.
      id = R.id.commentList;
      RecyclerView commentList = rootView.findViewById(id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.nine_image_layout;
      NineImageLayout nineImageLayout = rootView.findViewById(id);
      if (nineImageLayout == null) {
        break missingId;
      }

      id = R.id.player;
      AudioPlayerView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.player_bottom_comment_container;
      FrameLayout playerBottomCommentContainer = rootView.findViewById(id);
      if (playerBottomCommentContainer == null) {
        break missingId;
      }

      id = R.id.player_video;
      VideoView playerVideo = rootView.findViewById(id);
      if (playerVideo == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.start;
      RoundTextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.test;
      TextView test = rootView.findViewById(id);
      if (test == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // Casting the root to FrameLayout happens last. A layout whose root is another type passes
      // every lookup, then throws ClassCastException here.
      return new ActivityStartAnsweringQuestionsBinding((FrameLayout) rootView, commentList,
          nineImageLayout, player, playerBottomCommentContainer, playerVideo, refreshLayout, start,
          test, titlebar);
    }
    // getResourceName maps the numeric ID held in id back to its package:type/entry name. With
    // that name, the NullPointerException message points at the exact view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
