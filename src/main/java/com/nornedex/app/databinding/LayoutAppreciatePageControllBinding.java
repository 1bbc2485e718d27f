/*
 * Binds the layout_appreciate_page_controll tree to typed fields: its RelativeLayout root plus
 * eight descendants, including a SeekBar, three TextViews and two ImageViews. Several fields carry
 * names unlike their resource IDs, so the mapping lives only in bind. inflate creates the tree and
 * hands the root to bind. bind either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first absent ID.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundLinearLayout;

public final class LayoutAppreciatePageControllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVideoPause;

  @NonNull
  public final ImageView ivVideoThumb;

  /**
   * Same object as rootView, which bind assigns without a lookup.
   */
  @NonNull
  public final RelativeLayout llRootView;

  /**
   * Found under layout_img_look_more, not an ID resembling its field name.
   */
  @NonNull
  public final RoundLinearLayout pictureBox;

  @NonNull
  public final LinearLayout timeBox;

  /**
   * Found under sb_progress. A view with that ID that is not a SeekBar fails the cast with a
   * ClassCastException.
   */
  @NonNull
  public final SeekBar videoPlayProgress;

  /**
   * Found under tv_end_time, while videoTotalPlayedDuration comes from tv_start_time.
   */
  @NonNull
  public final TextView videoTotalDuration;

  @NonNull
  public final TextView videoTotalPlayedDuration;

  @NonNull
  public final TextView workImageCount;

  private LayoutAppreciatePageControllBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVideoPause, @NonNull ImageView ivVideoThumb,
      @NonNull RelativeLayout llRootView, @NonNull RoundLinearLayout pictureBox,
      @NonNull LinearLayout timeBox, @NonNull SeekBar videoPlayProgress,
      @NonNull TextView videoTotalDuration, @NonNull TextView videoTotalPlayedDuration,
      @NonNull TextView workImageCount) {
    this.rootView = rootView;
    this.ivVideoPause = ivVideoPause;
    this.ivVideoThumb = ivVideoThumb;
    this.llRootView = llRootView;
    this.pictureBox = pictureBox;
    this.timeBox = timeBox;
    this.videoPlayProgress = videoPlayProgress;
    this.videoTotalDuration = videoTotalDuration;
    this.videoTotalPlayedDuration = videoTotalPlayedDuration;
    this.workImageCount = workImageCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppreciatePageControllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppreciatePageControllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. The
    // manual addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_appreciate_page_controll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppreciatePageControllBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups follow resource-ID order, not field order. tv_img_count is searched before
    // tv_start_time, so if both are absent the message names tv_img_count.
    missingId: {
      id = R.id.iv_video_pause;
      ImageView ivVideoPause = (ImageView) rootView.findViewById(id);
      if (ivVideoPause == null) {
        break missingId;
      }

      id = R.id.iv_video_thumb;
      ImageView ivVideoThumb = (ImageView) rootView.findViewById(id);
      if (ivVideoThumb == null) {
        break missingId;
      }

      RelativeLayout llRootView = (RelativeLayout) rootView;

      // The failure message reports the resource name, such as layout_img_look_more, not the field
      // name pictureBox. Search the layout for the ID when it appears.
      id = R.id.layout_img_look_more;
      RoundLinearLayout pictureBox = (RoundLinearLayout) rootView.findViewById(id);
      if (pictureBox == null) {
        break missingId;
      }

      id = R.id.layout_time;
      LinearLayout timeBox = (LinearLayout) rootView.findViewById(id);
      if (timeBox == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar videoPlayProgress = (SeekBar) rootView.findViewById(id);
      if (videoPlayProgress == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView videoTotalDuration = (TextView) rootView.findViewById(id);
      if (videoTotalDuration == null) {
        break missingId;
      }

      id = R.id.tv_img_count;
      TextView workImageCount = (TextView) rootView.findViewById(id);
      if (workImageCount == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView videoTotalPlayedDuration = (TextView) rootView.findViewById(id);
      if (videoTotalPlayedDuration == null) {
        break missingId;
      }

      return new LayoutAppreciatePageControllBinding((RelativeLayout) rootView, ivVideoPause,
          ivVideoThumb, llRootView, pictureBox, timeBox, videoPlayProgress, videoTotalDuration,
          videoTotalPlayedDuration, workImageCount);
    }
    // getResourceName turns id, the last ID assigned before the break, into a package:type/entry
    // string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
