/*
 * Binds the popup_tuni layout, exposing a RoundLinearLayout, a SwitchButton, two MyVerticalSeekBar
 * controls, a TagFlowLayout and three text views. bind looks up the eight children in a fixed
 * order. If it finds all of them, it wraps them with the root LinearLayout. Otherwise it stops at
 * the first absent id and throws a NullPointerException naming it. The lookup order, which starts
 * with the flow layout, decides which id is reported when several are absent.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.MyVerticalSeekBar;
import com.nornedex.app.widget.SwitchButton;
import com.nornedex.app.widget.flowlayout.TagFlowLayout;
import com.torrilor.roundview.RoundLinearLayout;

public final class PopupTuniBinding implements ViewBinding {
  /**
   * The outer root, obtained by casting. rllLayout is a separate field located by findViewById
   * under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout rllLayout;

  @NonNull
  public final SwitchButton sbOriginal;

  @NonNull
  public final MyVerticalSeekBar seekGestureDuration;

  @NonNull
  public final MyVerticalSeekBar seekHumanSound;

  /**
   * Bound from the id flow_sound_effect, whose name differs from the field's. A change to that id
   * in the layout must be matched in bind.
   */
  @NonNull
  public final TagFlowLayout tflSoundEffect;

  @NonNull
  public final TextView tvAccompaniment;

  @NonNull
  public final TextView tvHumanVoice;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private, so every instance comes from bind with all eight views already confirmed non-null.
   */
  private PopupTuniBinding(@NonNull LinearLayout rootView, @NonNull RoundLinearLayout rllLayout,
      @NonNull SwitchButton sbOriginal, @NonNull MyVerticalSeekBar seekGestureDuration,
      @NonNull MyVerticalSeekBar seekHumanSound, @NonNull TagFlowLayout tflSoundEffect,
      @NonNull TextView tvAccompaniment, @NonNull TextView tvHumanVoice,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.rllLayout = rllLayout;
    this.sbOriginal = sbOriginal;
    this.seekGestureDuration = seekGestureDuration;
    this.seekHumanSound = seekHumanSound;
    this.tflSoundEffect = tflSoundEffect;
    this.tvAccompaniment = tvAccompaniment;
    this.tvHumanVoice = tvHumanVoice;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTuniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTuniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params. The root is attached by addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_tuni, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTuniBinding bind(@NonNull View rootView) {
    // Looks up each child view in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checked first, so a layout without flow_sound_effect reports that id even if later views
      // are also absent.
      id = R.id.flow_sound_effect;
      TagFlowLayout tflSoundEffect = (TagFlowLayout) rootView.findViewById(id);
      if (tflSoundEffect == null) {
        break missingId;
      }

      id = R.id.rll_layout;
      RoundLinearLayout rllLayout = (RoundLinearLayout) rootView.findViewById(id);
      if (rllLayout == null) {
        break missingId;
      }

      id = R.id.sb_original;
      SwitchButton sbOriginal = (SwitchButton) rootView.findViewById(id);
      if (sbOriginal == null) {
        break missingId;
      }

      id = R.id.seek_gesture_duration;
      // Both seek bars have the type MyVerticalSeekBar and are told apart only by id. Swapping
      // their ids in the layout would swap the two fields without any error.
      MyVerticalSeekBar seekGestureDuration = (MyVerticalSeekBar) rootView.findViewById(id);
      if (seekGestureDuration == null) {
        break missingId;
      }

      id = R.id.seek_human_sound;
      MyVerticalSeekBar seekHumanSound = (MyVerticalSeekBar) rootView.findViewById(id);
      if (seekHumanSound == null) {
        break missingId;
      }

      id = R.id.tv_accompaniment;
      TextView tvAccompaniment = (TextView) rootView.findViewById(id);
      if (tvAccompaniment == null) {
        break missingId;
      }

      id = R.id.tv_human_voice;
      TextView tvHumanVoice = (TextView) rootView.findViewById(id);
      if (tvHumanVoice == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = (TextView) rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      // The root must be a LinearLayout. This cast runs only after all eight lookups have
      // succeeded, and a mismatched root throws ClassCastException.
      return new PopupTuniBinding((LinearLayout) rootView, rllLayout, sbOriginal, seekGestureDuration,
          seekHumanSound, tflSoundEffect, tvAccompaniment, tvHumanVoice, tvNickName);
    }
    // Reached only by a break, so id holds the first child id that findViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
