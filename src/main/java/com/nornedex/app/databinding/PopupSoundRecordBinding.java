/*
 * Gives typed access to the views of the popup_sound_record layout: a LinearLayout root holding
 * twelve required children, two of them CountDownView instances and one a RoundFrameLayout. The
 * inflate overloads inflate the layout and defer to bind. bind looks up each child in field order
 * and builds the binding only when all twelve exist; otherwise it throws, naming the first absent
 * id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.CountDownView;
import com.torrilor.roundview.RoundFrameLayout;

public final class PopupSoundRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountDownView finishButton;

  @NonNull
  public final CountDownView skipButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RoundFrameLayout playLayout;

  @NonNull
  public final FrameLayout playingLayout;

  @NonNull
  public final FrameLayout singEndLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView localText;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView stopText;

  @NonNull
  public final TextView summitText;

  @NonNull
  public final TextView timeText;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private PopupSoundRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CountDownView finishButton, @NonNull CountDownView skipButton,
      @NonNull ImageView closeIcon, @NonNull RoundFrameLayout playLayout,
      @NonNull FrameLayout playingLayout, @NonNull FrameLayout singEndLayout,
      @NonNull TextView cancelText, @NonNull TextView localText, @NonNull TextView startText,
      @NonNull TextView stopText, @NonNull TextView summitText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.finishButton = finishButton;
    this.skipButton = skipButton;
    this.closeIcon = closeIcon;
    this.playLayout = playLayout;
    this.playingLayout = playingLayout;
    this.singEndLayout = singEndLayout;
    this.cancelText = cancelText;
    this.localText = localText;
    this.startText = startText;
    this.stopText = stopText;
    this.summitText = summitText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSoundRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attachment, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSoundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Passing parent with false lets the inflater
    // create matching LayoutParams, and the addView call below attaches instead. A null parent
    // with attachToParent true ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.popup_sound_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSoundRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_finish;
      // findViewById casts its generic result to CountDownView here, so a view of another type
      // under btn_finish throws ClassCastException rather than taking the missing-id path.
      CountDownView finishButton = rootView.findViewById(id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      CountDownView skipButton = rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.layout_play;
      RoundFrameLayout playLayout = rootView.findViewById(id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.layout_playing;
      FrameLayout playingLayout = rootView.findViewById(id);
      if (playingLayout == null) {
        break missingId;
      }

      id = R.id.layout_sing_end;
      FrameLayout singEndLayout = rootView.findViewById(id);
      if (singEndLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView localText = rootView.findViewById(id);
      if (localText == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView startText = rootView.findViewById(id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView stopText = rootView.findViewById(id);
      if (stopText == null) {
        break missingId;
      }

      id = R.id.tv_summit;
      TextView summitText = rootView.findViewById(id);
      if (summitText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast assumes the layout root is a
      // LinearLayout.
      return new PopupSoundRecordBinding((LinearLayout) rootView, finishButton, skipButton,
          closeIcon, playLayout, playingLayout, singEndLayout, cancelText, localText, startText,
          stopText, summitText, timeText);
    }
    // id still holds the failed lookup, for example R.id.tv_stop when only that view is missing,
    // and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
