/*
 * Turns a layout with a LinearLayout root into typed references to nineteen child views, plus the
 * root under two names. The children include a LyricView, a seek bar with start and end time
 * texts, a progress bar, several RoundButtons, an AnimDownloadProgressButton, and the work's
 * image, name and author. Inflate passes the unattached root to bind, which looks up each child by
 * id. The holder is built only when all are present; otherwise bind throws NullPointerException
 * with the first absent id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.progressroundbutton.AnimDownloadProgressButton;
import com.nornedex.app.widget.lyric.LyricView;
import com.torrilor.roundview.RoundButton;
import com.torrilor.roundview.RoundImageView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityNewResingBinding implements ViewBinding {
  /**
   * Same object as layoutContent; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: bind sets it to the root itself.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LyricView lyricView;

  @NonNull
  public final TextView pauseText;

  @NonNull
  public final RoundButton playButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout recordContainer;

  @NonNull
  public final LinearLayout recorded;

  @NonNull
  public final LinearLayout recordingBox;

  /**
   * Found under id recording_btn and typed as the app's AnimDownloadProgressButton, not a
   * RoundButton like the other buttons.
   */
  @NonNull
  public final AnimDownloadProgressButton recordingButton;

  @NonNull
  public final RoundButton retry2Button;

  @NonNull
  public final RoundButton retryButton;

  @NonNull
  public final RoundButton saveButton;

  /**
   * This class only holds seekBar, startTime and endTime; it sets no listeners or text on them.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout startBox;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView workAuthor;

  @NonNull
  public final RoundImageView workImage;

  @NonNull
  public final TextView workName;

  /**
   * Private so every instance comes from bind, after all nineteen lookups have succeeded; the
   * arguments follow the same order as the lookups.
   */
  private ActivityNewResingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull TextView endTime, @NonNull LyricView lyricView,
      @NonNull TextView pauseText, @NonNull RoundButton playButton, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout recordContainer, @NonNull LinearLayout recorded,
      @NonNull LinearLayout recordingBox, @NonNull AnimDownloadProgressButton recordingButton,
      @NonNull RoundButton retry2Button, @NonNull RoundButton retryButton,
      @NonNull RoundButton saveButton, @NonNull SeekBar seekBar, @NonNull LinearLayout startBox,
      @NonNull TextView startTime, @NonNull CommonTitleBar titleBar, @NonNull TextView workAuthor,
      @NonNull RoundImageView workImage, @NonNull TextView workName) {
    // Fields are final and public, so callers read views directly but cannot replace them.
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.endTime = endTime;
    this.lyricView = lyricView;
    this.pauseText = pauseText;
    this.playButton = playButton;
    this.progressBar = progressBar;
    this.recordContainer = recordContainer;
    this.recorded = recorded;
    this.recordingBox = recordingBox;
    this.recordingButton = recordingButton;
    this.retry2Button = retry2Button;
    this.retryButton = retryButton;
    this.saveButton = saveButton;
    this.seekBar = seekBar;
    this.startBox = startBox;
    this.startTime = startTime;
    this.titleBar = titleBar;
    this.workAuthor = workAuthor;
    this.workImage = workImage;
    this.workName = workName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewResingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no container layout params and stays unattached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewResingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the result is the layout root rather than the parent; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_new_resing, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewResingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The root needs no lookup, so the binding cannot fail on it; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutContent = (LinearLayout) rootView;

      id = R.id.end_time;
      // Lookups run in alphabetical order of id names, and findViewById searches the root and all
      // its descendants.
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.lyric;
      LyricView lyricView = rootView.findViewById(id);
      if (lyricView == null) {
        break missingId;
      }

      id = R.id.pause_text;
      TextView pauseText = rootView.findViewById(id);
      if (pauseText == null) {
        break missingId;
      }

      id = R.id.play_btn;
      RoundButton playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.record_container;
      FrameLayout recordContainer = rootView.findViewById(id);
      if (recordContainer == null) {
        break missingId;
      }

      id = R.id.recorded;
      LinearLayout recorded = rootView.findViewById(id);
      if (recorded == null) {
        break missingId;
      }

      id = R.id.recording_box;
      LinearLayout recordingBox = rootView.findViewById(id);
      if (recordingBox == null) {
        break missingId;
      }

      id = R.id.recording_btn;
      AnimDownloadProgressButton recordingButton = rootView.findViewById(id);
      if (recordingButton == null) {
        break missingId;
      }

      id = R.id.retry2_btn;
      // retry2_btn sorts before retry_btn, so if both were missing, the message would name
      // retry2_btn.
      RoundButton retry2Button = rootView.findViewById(id);
      if (retry2Button == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      RoundButton retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.save_btn;
      RoundButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.start_box;
      LinearLayout startBox = rootView.findViewById(id);
      if (startBox == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The id here is titleBar in camel case, unlike the snake-case ids around it.
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.work_author;
      TextView workAuthor = rootView.findViewById(id);
      if (workAuthor == null) {
        break missingId;
      }

      id = R.id.work_image;
      RoundImageView workImage = rootView.findViewById(id);
      if (workImage == null) {
        break missingId;
      }

      id = R.id.work_name;
      // work_name is checked last, so reaching the return means every lookup found a view.
      TextView workName = rootView.findViewById(id);
      if (workName == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutContent.
      return new ActivityNewResingBinding((LinearLayout) rootView, layoutContent, endTime,
          lyricView, pauseText, playButton, progressBar, recordContainer, recorded, recordingBox,
          recordingButton, retry2Button, retryButton, saveButton, seekBar, startBox, startTime,
          titleBar, workAuthor, workImage, workName);
    }
    // The full resource name, e.g. "com.nornedex.app:id/work_name", goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
