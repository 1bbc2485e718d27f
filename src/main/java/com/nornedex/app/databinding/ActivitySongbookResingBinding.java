/*
 * Wraps the screen inflated from the activity_songbook_resing layout and gives callers typed
 * references to eighteen child views found by id, plus the root. The usual path is inflate, which
 * inflates the layout and hands the new root to bind. bind checks each required id in a fixed
 * order and reaches the private constructor only after every lookup succeeds. If any lookup
 * returns null, bind stops at that id and throws, so a caller never receives a binding with a null
 * field. The root is exposed twice, through getRoot and through the public rootContainer field,
 * and both point at the same LinearLayout.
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
import com.nornedex.app.view.DrawableTextView;
import com.nornedex.app.widget.lyric.LyricView;
import com.torrilor.roundview.RoundFrameLayout;
import com.torrilor.roundview.RoundTextView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivitySongbookResingBinding implements ViewBinding {
  /**
   * Backing field for getRoot; bind stores the same object here and in rootContainer.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * This is the same LinearLayout as rootLayout. It is cast directly from the bound root rather
   * than found by id, so it has no null check of its own.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final DrawableTextView cancelButton;

  @NonNull
  public final DrawableTextView completeButton;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final GifImageView recordStatusGif;

  @NonNull
  public final ImageView songPlayIcon;

  @NonNull
  public final ImageView userHeadImage;

  @NonNull
  public final RoundFrameLayout songPlayLayout;

  @NonNull
  public final RoundFrameLayout startRecordLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final LyricView lyricView;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView musicNameText;

  @NonNull
  public final DrawableTextView originalAudioText;

  @NonNull
  public final TextView songNameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final RoundTextView userTagText;

  private ActivitySongbookResingBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout rootContainer, @NonNull DrawableTextView cancelButton,
      @NonNull DrawableTextView completeButton, @NonNull ImageView backIcon,
      @NonNull GifImageView recordStatusGif, @NonNull ImageView songPlayIcon,
      @NonNull ImageView userHeadImage, @NonNull RoundFrameLayout songPlayLayout,
      @NonNull RoundFrameLayout startRecordLayout, @NonNull RelativeLayout titleLayout,
      @NonNull LyricView lyricView, @NonNull SeekBar progressBar, @NonNull TextView musicNameText,
      @NonNull DrawableTextView originalAudioText, @NonNull TextView songNameText,
      @NonNull TextView timeText, @NonNull TextView titleText, @NonNull TextView userNameText,
      @NonNull RoundTextView userTagText) {
    this.rootLayout = rootLayout;
    this.rootContainer = rootContainer;
    this.cancelButton = cancelButton;
    this.completeButton = completeButton;
    this.backIcon = backIcon;
    this.recordStatusGif = recordStatusGif;
    this.songPlayIcon = songPlayIcon;
    this.userHeadImage = userHeadImage;
    this.songPlayLayout = songPlayLayout;
    this.startRecordLayout = startRecordLayout;
    this.titleLayout = titleLayout;
    this.lyricView = lyricView;
    this.progressBar = progressBar;
    this.musicNameText = musicNameText;
    this.originalAudioText = originalAudioText;
    this.songNameText = songNameText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.userNameText = userNameText;
    this.userTagText = userTagText;
  }

  /**
   * Returns the view that bind was given, typed as LinearLayout because bind has already cast it
   * to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes a null parent, so the root's own layout_ attributes in the XML have no parent to build
   * LayoutParams from and are dropped.
   */
  @NonNull
  public static ActivitySongbookResingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySongbookResingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent is then used only to build
    // matching LayoutParams, and the returned view stays the layout root that bind expects rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_songbook_resing, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySongbookResingBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any id is checked.
    LinearLayout rootContainer = (LinearLayout) rootView;

    // Holds the id of the current lookup. After a break it still names the view that was not
    // found, and the error message below relies on that.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw that follows it, while
    // success returns from inside, so the code after the block runs only on failure. Java keeps
    // label names apart from variable names, so the String missingId below does not clash with
    // this label.
    missingId: {
      id = R.id.dtv_cancel;
      // findViewById searches rootView and its descendants. A view with this id but of another
      // class fails the implicit generic cast with ClassCastException instead of reaching the null
      // check.
      DrawableTextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dtv_complete;
      DrawableTextView completeButton = rootView.findViewById(id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_record_status;
      GifImageView recordStatusGif = rootView.findViewById(id);
      if (recordStatusGif == null) {
        break missingId;
      }

      id = R.id.iv_song_play;
      ImageView songPlayIcon = rootView.findViewById(id);
      if (songPlayIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView userHeadImage = rootView.findViewById(id);
      if (userHeadImage == null) {
        break missingId;
      }

      id = R.id.layout_song_play;
      RoundFrameLayout songPlayLayout = rootView.findViewById(id);
      if (songPlayLayout == null) {
        break missingId;
      }

      id = R.id.layout_start_record;
      RoundFrameLayout startRecordLayout = rootView.findViewById(id);
      if (startRecordLayout == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.lyric;
      LyricView lyricView = rootView.findViewById(id);
      if (lyricView == null) {
        break missingId;
      }

      id = R.id.progressSb;
      SeekBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView musicNameText = rootView.findViewById(id);
      if (musicNameText == null) {
        break missingId;
      }

      id = R.id.tv_original_audio;
      DrawableTextView originalAudioText = rootView.findViewById(id);
      if (originalAudioText == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      TextView songNameText = rootView.findViewById(id);
      if (songNameText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.tv_user_tag;
      RoundTextView userTagText = rootView.findViewById(id);
      if (userTagText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; rootView and rootContainer are passed as
      // the same object.
      return new ActivitySongbookResingBinding((LinearLayout) rootView, rootContainer, cancelButton,
          completeButton, backIcon, recordStatusGif, songPlayIcon, userHeadImage, songPlayLayout,
          startRecordLayout, titleLayout, lyricView, progressBar, musicNameText, originalAudioText,
          songNameText, timeText, titleText, userNameText, userTagText);
    }
    // Turns the failing id into its full resource name. For example, a layout missing iv_back
    // produces a message ending in ":id/iv_back" after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
