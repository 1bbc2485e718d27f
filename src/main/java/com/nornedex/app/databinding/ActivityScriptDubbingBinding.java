/*
 * Wraps the activity_script_dubbing layout: bind collects the countdown views, status and action
 * icons, record frame, lyric view and title bar by id. The include_video_player subtree goes to
 * IncludeScriptVideoPlayerBinding.bind, so the views of that include are reached through a nested
 * binding. The root doubles as contentLayout with no id lookup behind it, so contentLayout and
 * getRoot return the same LinearLayout. Both inflate overloads end in bind, where the first absent
 * id stops the walk and later ids are never checked.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.widget.CountDownView;
import com.nornedex.app.widget.lyric.LyricView;
import com.torrilor.roundview.RoundFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityScriptDubbingBinding implements ViewBinding {
  /**
   * The same object as contentLayout, since bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLLinearLayout countdownLayout;

  /**
   * Not found by id: bind assigns the root itself, so anything done to this field, such as padding
   * or removing children, acts on the screen root.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CountDownView countdownView;

  @NonNull
  public final ImageView icDubbingStatus;

  /**
   * A nested binding object rather than a View, built in bind from the include_video_player
   * subtree.
   */
  @NonNull
  public final IncludeScriptVideoPlayerBinding includeVideoPlayer;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final RoundFrameLayout layoutStartRecord;

  @NonNull
  public final LyricView lyricView;

  @NonNull
  public final CommonTitleBar titleBar;

  private ActivityScriptDubbingBinding(@NonNull LinearLayout rootView,
      @NonNull BLLinearLayout countdownLayout, @NonNull LinearLayout contentLayout,
      @NonNull CountDownView countdownView, @NonNull ImageView icDubbingStatus,
      @NonNull IncludeScriptVideoPlayerBinding includeVideoPlayer, @NonNull ImageView ivCancel,
      @NonNull ImageView ivComplete, @NonNull RoundFrameLayout layoutStartRecord,
      @NonNull LyricView lyricView, @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.countdownLayout = countdownLayout;
    this.contentLayout = contentLayout;
    this.countdownView = countdownView;
    this.icDubbingStatus = icDubbingStatus;
    this.includeVideoPlayer = includeVideoPlayer;
    this.ivCancel = ivCancel;
    this.ivComplete = ivComplete;
    this.layoutStartRecord = layoutStartRecord;
    this.lyricView = lyricView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScriptDubbingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScriptDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, which bind casts to
    // LinearLayout. With true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_script_dubbing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScriptDubbingBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bll_countdown;
      BLLinearLayout countdownLayout = rootView.findViewById(id);
      if (countdownLayout == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a LinearLayout throws
      // ClassCastException even when later ids are also missing.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.countdown;
      CountDownView countdownView = rootView.findViewById(id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.ic_dubbing_status;
      ImageView icDubbingStatus = rootView.findViewById(id);
      if (icDubbingStatus == null) {
        break missingId;
      }

      id = R.id.include_video_player;
      // Held as a plain View because only its presence is checked here; its contents are handled
      // by the child binding.
      View includeVideoPlayer = rootView.findViewById(id);
      if (includeVideoPlayer == null) {
        break missingId;
      }
      // The child binding receives only this subtree as its root, and it is built before the
      // remaining lookups run.
      IncludeScriptVideoPlayerBinding binding_includeVideoPlayer = IncludeScriptVideoPlayerBinding.bind(includeVideoPlayer);

      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_complete;
      ImageView ivComplete = rootView.findViewById(id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.layout_start_record;
      RoundFrameLayout layoutStartRecord = rootView.findViewById(id);
      if (layoutStartRecord == null) {
        break missingId;
      }

      // Assigning the result to LyricView adds a type check, so a view with this id of another
      // class throws ClassCastException, not the missing-view error.
      id = R.id.lyric;
      LyricView lyricView = rootView.findViewById(id);
      if (lyricView == null) {
        break missingId;
      }

      // This is the last lookup, so a missing title bar is reported only when every earlier id was
      // found.
      id = R.id.titleBar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once here as rootView and once as contentLayout.
      return new ActivityScriptDubbingBinding((LinearLayout) rootView, countdownLayout,
          contentLayout, countdownView, icDubbingStatus, binding_includeVideoPlayer, ivCancel,
          ivComplete, layoutStartRecord, lyricView, titleBar);
    }
    // For example, a missing countdown view produces a message ending in id/countdown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
