/*
 * Holds typed references to the views of the activity_upload_dubbing_script_next layout, so
 * callers can reach them without repeated lookups. inflate builds the view tree from that layout
 * and hands its root to bind; callers that already have the tree can call bind directly. bind
 * looks up twelve ids in alphabetical order and wraps the included player section in its own
 * binding. It constructs the object only when every lookup succeeds, and otherwise throws
 * NullPointerException naming the first id it could not find.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundButton;
import com.torrilor.roundview.RoundTextView;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityUploadDubbingScriptNextBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to LinearLayout, so a layout whose top
   * element is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLImageView blivCover;

  @NonNull
  public final RoundButton btnUpload;

  @NonNull
  public final SeekBar coverSeekBar;

  @NonNull
  public final BLEditText etIntro;

  /**
   * A nested binding rather than a view: bind passes the included container to
   * IncludeScriptVideoPlayerBinding.bind, and its children are reached through this object.
   */
  @NonNull
  public final IncludeScriptVideoPlayerBinding includeVideoPlayer;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvChooseCoverTip;

  @NonNull
  public final TextView tvDurationNext;

  @NonNull
  public final RoundTextView tvExchageCover;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final BLTextView tvScriptIntro;

  @NonNull
  public final BLTextView tvWorkName;

  private ActivityUploadDubbingScriptNextBinding(@NonNull LinearLayout rootView,
      @NonNull BLImageView blivCover, @NonNull RoundButton btnUpload,
      @NonNull SeekBar coverSeekBar, @NonNull BLEditText etIntro,
      @NonNull IncludeScriptVideoPlayerBinding includeVideoPlayer,
      @NonNull CommonTitleBar titleBar, @NonNull TextView tvChooseCoverTip,
      @NonNull TextView tvDurationNext, @NonNull RoundTextView tvExchageCover,
      @NonNull TextView tvNickName, @NonNull BLTextView tvScriptIntro,
      @NonNull BLTextView tvWorkName) {
    this.rootView = rootView;
    this.blivCover = blivCover;
    this.btnUpload = btnUpload;
    this.coverSeekBar = coverSeekBar;
    this.etIntro = etIntro;
    this.includeVideoPlayer = includeVideoPlayer;
    this.titleBar = titleBar;
    this.tvChooseCoverTip = tvChooseCoverTip;
    this.tvDurationNext = tvDurationNext;
    this.tvExchageCover = tvExchageCover;
    this.tvNickName = tvNickName;
    this.tvScriptIntro = tvScriptIntro;
    this.tvWorkName = tvWorkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadDubbingScriptNextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadDubbingScriptNextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent is used only for the root's layout params
    // and the explicit addView below does the attaching; when attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_upload_dubbing_script_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadDubbingScriptNextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so when a view is null the break leaves id naming that
    // view and no later view is searched; findViewById searches rootView and all of its
    // descendants.
    missingId: {
      id = R.id.bliv_cover;
      BLImageView blivCover = rootView.findViewById(id);
      if (blivCover == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      RoundButton btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.cover_seek_bar;
      SeekBar coverSeekBar = rootView.findViewById(id);
      if (coverSeekBar == null) {
        break missingId;
      }

      id = R.id.et_intro;
      BLEditText etIntro = rootView.findViewById(id);
      if (etIntro == null) {
        break missingId;
      }

      id = R.id.include_video_player;
      View includeVideoPlayer = rootView.findViewById(id);
      if (includeVideoPlayer == null) {
        break missingId;
      }
      // The include is bound before the remaining lookups, so a view missing inside the included
      // layout throws from IncludeScriptVideoPlayerBinding.bind before title_bar is checked.
      IncludeScriptVideoPlayerBinding binding_includeVideoPlayer = IncludeScriptVideoPlayerBinding.bind(includeVideoPlayer);

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_choose_cover_tip;
      TextView tvChooseCoverTip = rootView.findViewById(id);
      if (tvChooseCoverTip == null) {
        break missingId;
      }

      id = R.id.tv_duration_next;
      TextView tvDurationNext = rootView.findViewById(id);
      if (tvDurationNext == null) {
        break missingId;
      }

      id = R.id.tv_exchage_cover;
      RoundTextView tvExchageCover = rootView.findViewById(id);
      if (tvExchageCover == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_script_intro;
      BLTextView tvScriptIntro = rootView.findViewById(id);
      if (tvScriptIntro == null) {
        break missingId;
      }

      id = R.id.tv_work_name;
      BLTextView tvWorkName = rootView.findViewById(id);
      if (tvWorkName == null) {
        break missingId;
      }

      return new ActivityUploadDubbingScriptNextBinding((LinearLayout) rootView, blivCover,
          btnUpload, coverSeekBar, etIntro, binding_includeVideoPlayer, titleBar, tvChooseCoverTip,
          tvDurationNext, tvExchageCover, tvNickName, tvScriptIntro, tvWorkName);
    }
    // Reached only through a break. Example: if tv_nick_name is absent, id still holds
    // R.id.tv_nick_name, getResourceName gives a name of the form package:id/tv_nick_name, and the
    // message is the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
