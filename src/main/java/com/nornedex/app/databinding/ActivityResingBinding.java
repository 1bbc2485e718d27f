/*
 * Binds the activity_resing layout. inflate builds the tree and hands its root to bind, which
 * finds 13 views by id, takes the ConstraintLayout root itself as container, and passes all 14
 * views with the root to the private constructor. A missing id stops binding with a
 * NullPointerException that names it. container and rootView therefore hold the same object, so
 * getRoot and container are interchangeable.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.widget.LyricView;

public final class ActivityResingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomArea;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView endTime;

  /**
   * LyricView comes from the app's widget package; this class only stores the reference and sets
   * no lyric data on it.
   */
  @NonNull
  public final LyricView lyric;

  @NonNull
  public final LinearLayout lyricBox;

  @NonNull
  public final LinearLayout musicArea;

  @NonNull
  public final Button retryBtn;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final Button startBtn;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView workAuthor;

  @NonNull
  public final ImageView workImage;

  @NonNull
  public final TextView workName;

  /**
   * Private. bind passes the root twice, once as rootView and once as container, in the order the
   * fields are declared.
   */
  private ActivityResingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomArea, @NonNull ConstraintLayout container,
      @NonNull TextView endTime, @NonNull LyricView lyric, @NonNull LinearLayout lyricBox,
      @NonNull LinearLayout musicArea, @NonNull Button retryBtn, @NonNull SeekBar seekBar,
      @NonNull Button startBtn, @NonNull TextView startTime, @NonNull Button submitBtn,
      @NonNull TextView workAuthor, @NonNull ImageView workImage, @NonNull TextView workName) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.container = container;
    this.endTime = endTime;
    this.lyric = lyric;
    this.lyricBox = lyricBox;
    this.musicArea = musicArea;
    this.retryBtn = retryBtn;
    this.seekBar = seekBar;
    this.startBtn = startBtn;
    this.startTime = startTime;
    this.submitBtn = submitBtn;
    this.workAuthor = workAuthor;
    this.workImage = workImage;
    this.workName = workName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflate, so the root has no layout params from a container.
   */
  @NonNull
  public static ActivityResingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so this call returns the inflated root for bind, while the parent still
    // shapes its layout params; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_resing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResingBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here to the exception, and id then names that view. bottom_area is
    // checked first, so a tree lacking it fails before anything else is examined.
    missingId: {
      id = R.id.bottom_area;
      LinearLayout bottomArea = rootView.findViewById(id);
      if (bottomArea == null) {
        break missingId;
      }

      // The root view itself is the "container" layout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The cast above for container has no id check: a root that is not a ConstraintLayout throws
      // ClassCastException there, after bottom_area was already found, and never reaches the
      // missing-id path.
      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.lyric;
      LyricView lyric = rootView.findViewById(id);
      if (lyric == null) {
        break missingId;
      }

      id = R.id.lyric_box;
      LinearLayout lyricBox = rootView.findViewById(id);
      if (lyricBox == null) {
        break missingId;
      }

      id = R.id.music_area;
      LinearLayout musicArea = rootView.findViewById(id);
      if (musicArea == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      Button retryBtn = rootView.findViewById(id);
      if (retryBtn == null) {
        break missingId;
      }

      // seekBar keeps its camel-case id name from the layout, unlike the underscore ids around it.
      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.start_btn;
      Button startBtn = rootView.findViewById(id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.work_author;
      TextView workAuthor = rootView.findViewById(id);
      if (workAuthor == null) {
        break missingId;
      }

      id = R.id.work_image;
      ImageView workImage = rootView.findViewById(id);
      if (workImage == null) {
        break missingId;
      }

      // Last lookup; passing it means all 13 id lookups found views.
      id = R.id.work_name;
      TextView workName = rootView.findViewById(id);
      if (workName == null) {
        break missingId;
      }

      // rootView is cast again here. It already passed the same cast for container, so this cast
      // cannot fail at this point.
      return new ActivityResingBinding((ConstraintLayout) rootView, bottomArea, container, endTime,
          lyric, lyricBox, musicArea, retryBtn, seekBar, startBtn, startTime, submitBtn,
          workAuthor, workImage, workName);
    }
    // For example, if only lyric_box is absent, bottom_area, end_time and lyric are found, id
    // holds R.id.lyric_box, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
