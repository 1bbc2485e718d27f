/*
 * Wraps the activity_script_upload layout: bind finds the upload button, cover seek bar, title bar
 * and two text views by id. It passes the include_video_player subtree to
 * IncludeScriptVideoPlayerBinding.bind, exposing that player as a nested binding. Both inflate
 * overloads end in bind, which throws for the first missing id in its fixed order. Otherwise it
 * returns a holder in which every field is non-null. The root must be a LinearLayout, because bind
 * casts it.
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
import com.noober.background.view.BLTextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityScriptUploadBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind or produced by inflate.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton btnUpload;

  @NonNull
  public final SeekBar coverSeekBar;

  /**
   * A nested binding built from the include_video_player view, not a View itself.
   */
  @NonNull
  public final IncludeScriptVideoPlayerBinding includeVideoPlayer;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvChooseCoverTip;

  @NonNull
  public final BLTextView tvWorkName;

  private ActivityScriptUploadBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton btnUpload, @NonNull SeekBar coverSeekBar,
      @NonNull IncludeScriptVideoPlayerBinding includeVideoPlayer,
      @NonNull CommonTitleBar titleBar, @NonNull TextView tvChooseCoverTip,
      @NonNull BLTextView tvWorkName) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.coverSeekBar = coverSeekBar;
    this.includeVideoPlayer = includeVideoPlayer;
    this.titleBar = titleBar;
    this.tvChooseCoverTip = tvChooseCoverTip;
    this.tvWorkName = tvWorkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScriptUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScriptUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root, not the parent that a true flag
    // would return; attaching is done just below.
    View root = inflater.inflate(R.layout.activity_script_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScriptUploadBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.include_video_player;
      // Typed as View because only its presence matters at this point; the child binding takes
      // over from there.
      View includeVideoPlayer = rootView.findViewById(id);
      if (includeVideoPlayer == null) {
        break missingId;
      }
      // Built before the remaining checks, so the child binding runs even if a later id such as
      // tv_work_name turns out to be missing.
      IncludeScriptVideoPlayerBinding binding_includeVideoPlayer = IncludeScriptVideoPlayerBinding.bind(includeVideoPlayer);

      // This screen uses title_bar, a different id from the titleBar used by the script and
      // dubbing screens, so the layout's title bar must carry exactly this id.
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

      id = R.id.tv_work_name;
      // The result is assigned to BLTextView, so a view with this id of another class throws
      // ClassCastException at this point.
      BLTextView tvWorkName = rootView.findViewById(id);
      if (tvWorkName == null) {
        break missingId;
      }

      // The root is cast only once all six lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException.
      return new ActivityScriptUploadBinding((LinearLayout) rootView, btnUpload, coverSeekBar,
          binding_includeVideoPlayer, titleBar, tvChooseCoverTip, tvWorkName);
    }
    // A missing seek bar, for example, gives a message ending in id/cover_seek_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
