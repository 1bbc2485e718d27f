/*
 * Binds the popup_task_reference layout: a play image, a seek bar with start and end time texts, a
 * scroll view with a lyric text, close, copy and download texts, and two name labels. bind
 * resolves each of the twelve child views by id in a fixed order. It passes them, with the root
 * cast to RoundLinearLayout, to the private constructor. If any id is absent, lookups stop there
 * and a NullPointerException naming that id is thrown. The inflate overloads only build the view
 * tree and delegate to bind.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundLinearLayout;

public final class PopupTaskReferenceBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout layoutTime;

  /**
   * Found by its own id, independently of tvLyric. bind checks only that both exist, not how they
   * are nested.
   */
  @NonNull
  public final NestedScrollView scrollLyric;

  /**
   * A platform SeekBar. The binding only checks that it exists and sets no range or listener on
   * it.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLyric;

  @NonNull
  public final TextView tvReferenceName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTaskName;

  /**
   * Private: a binding exists only after bind has found all twelve views.
   */
  private PopupTaskReferenceBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView ivPlay,
      @NonNull LinearLayout layoutTime, @NonNull NestedScrollView scrollLyric,
      @NonNull SeekBar seekBar, @NonNull TextView tvClose, @NonNull TextView tvCopy,
      @NonNull TextView tvDownload, @NonNull TextView tvEndTime, @NonNull TextView tvLyric,
      @NonNull TextView tvReferenceName, @NonNull TextView tvStartTime,
      @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.layoutTime = layoutTime;
    this.scrollLyric = scrollLyric;
    this.seekBar = seekBar;
    this.tvClose = tvClose;
    this.tvCopy = tvCopy;
    this.tvDownload = tvDownload;
    this.tvEndTime = tvEndTime;
    this.tvLyric = tvLyric;
    this.tvReferenceName = tvReferenceName;
    this.tvStartTime = tvStartTime;
    this.tvTaskName = tvTaskName;
  }

  /**
   * Covariant override of ViewBinding.getRoot, returning the root as RoundLinearLayout.
   */
  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTaskReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTaskReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for the root's layout params. Attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.popup_task_reference, parent, false);
    // The root is attached before bind runs, so a bind that throws leaves the root already added
    // to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTaskReferenceBinding bind(@NonNull View rootView) {
    // Looks up each child view in order; the first missing one is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id of the absent
    // view.
    missingId: {
      // Lookups stop at the first miss. A layout lacking both iv_play and tv_task_name reports
      // only iv_play.
      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.layout_time;
      LinearLayout layoutTime = (LinearLayout) rootView.findViewById(id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.scroll_lyric;
      NestedScrollView scrollLyric = (NestedScrollView) rootView.findViewById(id);
      if (scrollLyric == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = (SeekBar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = (TextView) rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = (TextView) rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = (TextView) rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = (TextView) rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_lyric;
      TextView tvLyric = (TextView) rootView.findViewById(id);
      if (tvLyric == null) {
        break missingId;
      }

      id = R.id.tv_reference_name;
      TextView tvReferenceName = (TextView) rootView.findViewById(id);
      if (tvReferenceName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = (TextView) rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = (TextView) rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout. Any other root type throws ClassCastException here,
      // after all child lookups pass.
      return new PopupTaskReferenceBinding((RoundLinearLayout) rootView, ivPlay, layoutTime,
          scrollLyric, seekBar, tvClose, tvCopy, tvDownload, tvEndTime, tvLyric, tvReferenceName,
          tvStartTime, tvTaskName);
    }
    // Converts the failed numeric id to its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
