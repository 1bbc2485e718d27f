/*
 * Exposes the floating lyric window's controls as typed fields over one inflated tree: close,
 * lock, play, previous, next and settings buttons, the lyric text, the music title, the music app
 * button, a colour bar, a size bar and several container layouts. inflate builds the tree from
 * float_lyric_view and passes it to bind. bind resolves fifteen child ids in a fixed order and
 * constructs the holder once all of them are present. The frameView field and getRoot both return
 * the root FrameLayout.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.widget.lyric.LyricTextView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import net.steamcrafted.materialiconlib.MaterialIconView;

public final class FloatLyricViewBinding implements ViewBinding {
  /**
   * The FrameLayout returned by getRoot; frameView below refers to this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final MaterialIconView lock;

  @NonNull
  public final MaterialIconView next;

  @NonNull
  public final MaterialIconView play;

  @NonNull
  public final MaterialIconView previous;

  @NonNull
  public final MaterialIconView settingsButton;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final LyricTextView lyric;

  @NonNull
  public final ImageButton musicApp;

  @NonNull
  public final TextView musicTitle;

  /**
   * Resolved from R.id.rl_layout. The assignment in bind casts the found view to LinearLayout, so
   * any other view class under that id throws a ClassCastException there.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ColorSeekBar colorBar;

  @NonNull
  public final SeekBar sizeBar;

  @NonNull
  public final FrameLayout smallBackground;

  @NonNull
  public final FrameLayout frameView;

  /**
   * Takes the root plus sixteen child references, in the same order that bind finds them.
   * frameView arrives as the root again, so the first and last parameters hold one object.
   */
  private FloatLyricViewBinding(@NonNull FrameLayout rootView, @NonNull ImageButton close,
      @NonNull MaterialIconView lock, @NonNull MaterialIconView next,
      @NonNull MaterialIconView play, @NonNull MaterialIconView previous,
      @NonNull MaterialIconView settingsButton, @NonNull LinearLayout layout,
      @NonNull LinearLayout settingsLayout, @NonNull LyricTextView lyric,
      @NonNull ImageButton musicApp, @NonNull TextView musicTitle,
      @NonNull LinearLayout contentLayout, @NonNull ColorSeekBar colorBar,
      @NonNull SeekBar sizeBar, @NonNull FrameLayout smallBackground,
      @NonNull FrameLayout frameView) {
    this.rootView = rootView;
    this.close = close;
    this.lock = lock;
    this.next = next;
    this.play = play;
    this.previous = previous;
    this.settingsButton = settingsButton;
    this.layout = layout;
    this.settingsLayout = settingsLayout;
    this.lyric = lyric;
    this.musicApp = musicApp;
    this.musicTitle = musicTitle;
    this.contentLayout = contentLayout;
    this.colorBar = colorBar;
    this.sizeBar = sizeBar;
    this.smallBackground = smallBackground;
    this.frameView = frameView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatLyricViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatLyricViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, while addView
    // below does the attaching. attachToParent with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.float_lyric_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatLyricViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Each id is stored before its search, so the first failure in this order decides which name
      // the exception reports, even when later views are also missing.
      id = R.id.btn_close;
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.btn_lock;
      MaterialIconView lock = rootView.findViewById(id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialIconView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.btn_play;
      MaterialIconView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      MaterialIconView previous = rootView.findViewById(id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      MaterialIconView settingsButton = rootView.findViewById(id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout settingsLayout = rootView.findViewById(id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.lyric;
      LyricTextView lyric = rootView.findViewById(id);
      if (lyric == null) {
        break missingId;
      }

      id = R.id.music_app;
      ImageButton musicApp = rootView.findViewById(id);
      if (musicApp == null) {
        break missingId;
      }

      id = R.id.music_title;
      TextView musicTitle = rootView.findViewById(id);
      if (musicTitle == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.sb_color;
      ColorSeekBar colorBar = rootView.findViewById(id);
      if (colorBar == null) {
        break missingId;
      }

      id = R.id.sb_size;
      SeekBar sizeBar = rootView.findViewById(id);
      if (sizeBar == null) {
        break missingId;
      }

      id = R.id.small_bg;
      FrameLayout smallBackground = rootView.findViewById(id);
      if (smallBackground == null) {
        break missingId;
      }

      // frameView needs no lookup or null check because it is the root cast to FrameLayout. This
      // is the same cast that produces the constructor's first argument.
      FrameLayout frameView = (FrameLayout) rootView;

      return new FloatLyricViewBinding((FrameLayout) rootView, close, lock, next, play, previous,
          settingsButton, layout, settingsLayout, lyric, musicApp, musicTitle, contentLayout,
          colorBar, sizeBar, smallBackground, frameView);
    }
    // Example: a tree missing both btn_play and sb_size leaves the block at btn_play, because
    // btn_play is checked fourth and sb_size fourteenth. The message then ends with a name of the
    // form package:id/btn_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
