/*
 * Gives typed access to the views of the popup_task_apply layout, whose root is a FrameLayout
 * holding twenty-three required children: audio player views, text inputs, icons, nested layouts,
 * switches, text buttons and a divider. Instances are created through inflate, which inflates the
 * layout and calls bind, or through bind directly on an existing root. bind checks children in a
 * fixed order. It either returns a binding with every field non-null or throws, naming the first
 * id it could not find. Nothing here sets listeners or content; callers use the exposed fields for
 * that.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.AudioPlayerSmallView;
import com.nornedex.app.widget.SwitchButton;
import com.torrilor.roundview.RoundLinearLayout;
import com.torrilor.roundview.RoundTextView;

public final class PopupTaskApplyBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as FrameLayout. bind casts its argument to
   * FrameLayout, so binding a root of another type fails.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AudioPlayerSmallView compositionPlayer;

  @NonNull
  public final AudioPlayerSmallView singPlayer;

  @NonNull
  public final EditText lyricInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final ImageView checkedIcon;

  @NonNull
  public final ImageView compositionDeleteIcon;

  @NonNull
  public final ImageView copyrightTipIcon;

  @NonNull
  public final ImageView originalTipIcon;

  @NonNull
  public final ImageView singDeleteIcon;

  @NonNull
  public final FrameLayout checkLayout;

  @NonNull
  public final LinearLayout compositionLayout;

  @NonNull
  public final FrameLayout compositionUploadLayout;

  @NonNull
  public final RoundLinearLayout editLayout;

  @NonNull
  public final LinearLayout singLayout;

  @NonNull
  public final FrameLayout singUploadLayout;

  @NonNull
  public final SwitchButton copyrightSwitch;

  @NonNull
  public final SwitchButton originalSwitch;

  @NonNull
  public final RoundTextView applyButton;

  @NonNull
  public final TextView backText;

  @NonNull
  public final RoundTextView compositionUploadButton;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final RoundTextView singUploadButton;

  @NonNull
  public final View divider;

  /**
   * Private, and reached only from bind after all twenty-three lookups succeed, so no argument is
   * ever null.
   */
  private PopupTaskApplyBinding(@NonNull FrameLayout rootView,
      @NonNull AudioPlayerSmallView compositionPlayer, @NonNull AudioPlayerSmallView singPlayer,
      @NonNull EditText lyricInput, @NonNull EditText nameInput, @NonNull ImageView checkedIcon,
      @NonNull ImageView compositionDeleteIcon, @NonNull ImageView copyrightTipIcon,
      @NonNull ImageView originalTipIcon, @NonNull ImageView singDeleteIcon,
      @NonNull FrameLayout checkLayout, @NonNull LinearLayout compositionLayout,
      @NonNull FrameLayout compositionUploadLayout, @NonNull RoundLinearLayout editLayout,
      @NonNull LinearLayout singLayout, @NonNull FrameLayout singUploadLayout,
      @NonNull SwitchButton copyrightSwitch, @NonNull SwitchButton originalSwitch,
      @NonNull RoundTextView applyButton, @NonNull TextView backText,
      @NonNull RoundTextView compositionUploadButton, @NonNull TextView protocolText,
      @NonNull RoundTextView singUploadButton, @NonNull View divider) {
    this.rootView = rootView;
    this.compositionPlayer = compositionPlayer;
    this.singPlayer = singPlayer;
    this.lyricInput = lyricInput;
    this.nameInput = nameInput;
    this.checkedIcon = checkedIcon;
    this.compositionDeleteIcon = compositionDeleteIcon;
    this.copyrightTipIcon = copyrightTipIcon;
    this.originalTipIcon = originalTipIcon;
    this.singDeleteIcon = singDeleteIcon;
    this.checkLayout = checkLayout;
    this.compositionLayout = compositionLayout;
    this.compositionUploadLayout = compositionUploadLayout;
    this.editLayout = editLayout;
    this.singLayout = singLayout;
    this.singUploadLayout = singUploadLayout;
    this.copyrightSwitch = copyrightSwitch;
    this.originalSwitch = originalSwitch;
    this.applyButton = applyButton;
    this.backText = backText;
    this.compositionUploadButton = compositionUploadButton;
    this.protocolText = protocolText;
    this.singUploadButton = singUploadButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTaskApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes are not
    // applied; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTaskApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so it only uses parent for LayoutParams. Attaching
    // happens through addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_task_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTaskApplyBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, every lookup first records its id. A break therefore exits with id
    // naming the first missing view, and the remaining lookups are skipped.
    missingId: {
      // Lookups run in the same order as the fields, starting with the two AudioPlayerSmallView
      // players. When several ids are absent, only the earliest in this order appears in the
      // message.
      id = R.id.audio_composition;
      AudioPlayerSmallView compositionPlayer = rootView.findViewById(id);
      if (compositionPlayer == null) {
        break missingId;
      }

      id = R.id.audio_sing;
      AudioPlayerSmallView singPlayer = rootView.findViewById(id);
      if (singPlayer == null) {
        break missingId;
      }

      // findViewById searches only rootView and its descendants, so the same et_lyric id used in
      // the lyric input popup layout resolves here to this layout's EditText.
      id = R.id.et_lyric;
      EditText lyricInput = rootView.findViewById(id);
      if (lyricInput == null) {
        break missingId;
      }

      // The generic findViewById result is cast to EditText on assignment. A non-EditText view
      // under et_name throws ClassCastException instead of reaching the missing-id message.
      id = R.id.et_name;
      EditText nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      ImageView checkedIcon = rootView.findViewById(id);
      if (checkedIcon == null) {
        break missingId;
      }

      id = R.id.iv_composition_del;
      ImageView compositionDeleteIcon = rootView.findViewById(id);
      if (compositionDeleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_copyright_tip;
      ImageView copyrightTipIcon = rootView.findViewById(id);
      if (copyrightTipIcon == null) {
        break missingId;
      }

      id = R.id.iv_original_tip;
      ImageView originalTipIcon = rootView.findViewById(id);
      if (originalTipIcon == null) {
        break missingId;
      }

      id = R.id.iv_sing_del;
      ImageView singDeleteIcon = rootView.findViewById(id);
      if (singDeleteIcon == null) {
        break missingId;
      }

      id = R.id.layout_check;
      FrameLayout checkLayout = rootView.findViewById(id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.layout_composition;
      LinearLayout compositionLayout = rootView.findViewById(id);
      if (compositionLayout == null) {
        break missingId;
      }

      id = R.id.layout_composition_upload;
      FrameLayout compositionUploadLayout = rootView.findViewById(id);
      if (compositionUploadLayout == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      RoundLinearLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.layout_sing;
      LinearLayout singLayout = rootView.findViewById(id);
      if (singLayout == null) {
        break missingId;
      }

      id = R.id.layout_sing_upload;
      FrameLayout singUploadLayout = rootView.findViewById(id);
      if (singUploadLayout == null) {
        break missingId;
      }

      id = R.id.switch_copyright;
      SwitchButton copyrightSwitch = rootView.findViewById(id);
      if (copyrightSwitch == null) {
        break missingId;
      }

      id = R.id.switch_original;
      SwitchButton originalSwitch = rootView.findViewById(id);
      if (originalSwitch == null) {
        break missingId;
      }

      // applyButton, compositionUploadButton and singUploadButton are RoundTextView, while
      // backText and protocolText are plain TextView. Changing a view's class in the layout
      // requires the matching field type here.
      id = R.id.tv_apply;
      RoundTextView applyButton = rootView.findViewById(id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView backText = rootView.findViewById(id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.tv_composition_upload;
      RoundTextView compositionUploadButton = rootView.findViewById(id);
      if (compositionUploadButton == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView protocolText = rootView.findViewById(id);
      if (protocolText == null) {
        break missingId;
      }

      id = R.id.tv_sing_upload;
      RoundTextView singUploadButton = rootView.findViewById(id);
      if (singUploadButton == null) {
        break missingId;
      }

      // Typed as plain View, so any view class under view_line satisfies this check; only its
      // absence fails.
      id = R.id.view_line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters exactly. Several share a type, so a
      // swap would still compile but bind the wrong views.
      return new PopupTaskApplyBinding((FrameLayout) rootView, compositionPlayer, singPlayer,
          lyricInput, nameInput, checkedIcon, compositionDeleteIcon, copyrightTipIcon,
          originalTipIcon, singDeleteIcon, checkLayout, compositionLayout, compositionUploadLayout,
          editLayout, singLayout, singUploadLayout, copyrightSwitch, originalSwitch, applyButton,
          backText, compositionUploadButton, protocolText, singUploadButton, divider);
    }
    // For example, if only tv_protocol is missing, id is R.id.tv_protocol here and the message
    // ends with its package:id/tv_protocol resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
