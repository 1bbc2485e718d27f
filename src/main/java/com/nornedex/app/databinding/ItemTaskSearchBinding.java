/*
 * Wraps an inflated item_task_search tree rooted at a ConstraintLayout, with typed references to
 * ten child views found by id plus the root as container. The inflate overloads create the tree
 * and pass it to bind. bind builds the instance only when every lookup succeeds and otherwise
 * throws, naming the first id not found. Its fields, types and lookup order match
 * ItemTaskListBinding exactly; only the layout resource differs.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.AudioPlayingIcon;
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundTextView;

public final class ItemTaskSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioPlayingIcon audioWave;

  @NonNull
  public final RoundImageView taskBackground;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final RoundTextView applyButton;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView joinedCountText;

  @NonNull
  public final TextView lyricText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView remainderTimeText;

  @NonNull
  public final RoundTextView taskTypeText;

  private ItemTaskSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioPlayingIcon audioWave, @NonNull RoundImageView taskBackground,
      @NonNull ConstraintLayout container, @NonNull LinearLayout topLayout,
      @NonNull RoundTextView applyButton, @NonNull TextView introText,
      @NonNull TextView joinedCountText, @NonNull TextView lyricText, @NonNull TextView moneyText,
      @NonNull TextView remainderTimeText, @NonNull RoundTextView taskTypeText) {
    this.rootView = rootView;
    this.audioWave = audioWave;
    this.taskBackground = taskBackground;
    this.container = container;
    this.topLayout = topLayout;
    this.applyButton = applyButton;
    this.introText = introText;
    this.joinedCountText = joinedCountText;
    this.lyricText = lyricText;
    this.moneyText = moneyText;
    this.remainderTimeText = remainderTimeText;
    this.taskTypeText = taskTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. If attachToParent is true, parent must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.item_task_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The search runs from audio_wave down to tv_task_type and stops at the first id not found.
    // For example, if tv_apply and tv_lyric are both absent, the message names tv_apply.
    missingId: {
      id = R.id.audio_wave;
      AudioPlayingIcon audioWave = rootView.findViewById(id);
      if (audioWave == null) {
        break missingId;
      }

      id = R.id.iv_task_bg;
      RoundImageView taskBackground = rootView.findViewById(id);
      if (taskBackground == null) {
        break missingId;
      }

      // The root also serves as the container field. A root that is not a ConstraintLayout throws
      // ClassCastException here, before layout_top is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.layout_top;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      RoundTextView applyButton = rootView.findViewById(id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView introText = rootView.findViewById(id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.tv_joined_count;
      TextView joinedCountText = rootView.findViewById(id);
      if (joinedCountText == null) {
        break missingId;
      }

      id = R.id.tv_lyric;
      TextView lyricText = rootView.findViewById(id);
      if (lyricText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.tv_remainder_time;
      TextView remainderTimeText = rootView.findViewById(id);
      if (remainderTimeText == null) {
        break missingId;
      }

      id = R.id.tv_task_type;
      RoundTextView taskTypeText = rootView.findViewById(id);
      if (taskTypeText == null) {
        break missingId;
      }

      // The root goes in twice, once as the private rootView behind getRoot and once as the public
      // container.
      return new ItemTaskSearchBinding((ConstraintLayout) rootView, audioWave, taskBackground,
          container, topLayout, applyButton, introText, joinedCountText, lyricText, moneyText,
          remainderTimeText, taskTypeText);
    }
    // id keeps the value set before the failed lookup, and it is turned into its full resource
    // name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
