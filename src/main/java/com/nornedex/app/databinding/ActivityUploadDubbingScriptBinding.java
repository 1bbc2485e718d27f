/*
 * Binds the required views of R.layout.activity_upload_dubbing_script, rooted at a LinearLayout,
 * to typed final fields, among them BLEditText, BLTextView, RoundImageView and RoundFrameLayout
 * widgets. Both inflate overloads produce the root and defer to bind. bind looks up each id in
 * alphabetical order of id name and constructs the instance only when none is missing; the first
 * missing one ends the search with a NullPointerException that names its id. No view is optional,
 * and no state is kept beyond the references.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundFrameLayout;
import com.torrilor.roundview.RoundImageView;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * Only bind can create instances, because the constructor is private, and each field refers to a
 * view inside the tree returned by getRoot.
 */
public final class ActivityUploadDubbingScriptBinding implements ViewBinding {
  @NonNull
  public final ImageView backBar;

  @NonNull
  public final BLTextView bltCancelFocus;

  @NonNull
  public final BLTextView bltNextStep;

  /**
   * Bound from the id blt_wrod, so the field name and the layout id differ; renaming one does not
   * rename the other.
   */
  @NonNull
  public final BLLinearLayout bltWord;

  /**
   * Declared as BLEditText, so the element with id et_lry must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BLEditText etLry;

  @NonNull
  public final ImageView ivDelWord;

  @NonNull
  public final RoundImageView ivDubbingVideo;

  @NonNull
  public final ImageView ivEditScriptRole;

  @NonNull
  public final ImageView ivEditScriptTitle;

  @NonNull
  public final ImageView ivOriginVideo;

  @NonNull
  public final RoundFrameLayout rflDubbingVideo;

  /**
   * The field and its layout id rfl_origri_video share this spelling, so a search for the layout
   * id must use it as written.
   */
  @NonNull
  public final RoundFrameLayout rflOrigriVideo;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvDubbingText;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvOriginText;

  @NonNull
  public final TextView tvScriptRole;

  @NonNull
  public final TextView tvScriptTitle;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvWordTitle;

  /**
   * Only stores; parameter order matches the argument list in bind, and with many ImageView and
   * TextView parameters next to each other, a reordering still compiles.
   */
  private ActivityUploadDubbingScriptBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBar, @NonNull BLTextView bltCancelFocus,
      @NonNull BLTextView bltNextStep, @NonNull BLLinearLayout bltWord, @NonNull BLEditText etLry,
      @NonNull ImageView ivDelWord, @NonNull RoundImageView ivDubbingVideo,
      @NonNull ImageView ivEditScriptRole, @NonNull ImageView ivEditScriptTitle,
      @NonNull ImageView ivOriginVideo, @NonNull RoundFrameLayout rflDubbingVideo,
      @NonNull RoundFrameLayout rflOrigriVideo, @NonNull RelativeLayout rlHead,
      @NonNull TextView tvDubbingText, @NonNull TextView tvDuration, @NonNull TextView tvOriginText,
      @NonNull TextView tvScriptRole, @NonNull TextView tvScriptTitle, @NonNull TextView tvUser,
      @NonNull TextView tvUsername, @NonNull TextView tvWordTitle) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.bltCancelFocus = bltCancelFocus;
    this.bltNextStep = bltNextStep;
    this.bltWord = bltWord;
    this.etLry = etLry;
    this.ivDelWord = ivDelWord;
    this.ivDubbingVideo = ivDubbingVideo;
    this.ivEditScriptRole = ivEditScriptRole;
    this.ivEditScriptTitle = ivEditScriptTitle;
    this.ivOriginVideo = ivOriginVideo;
    this.rflDubbingVideo = rflDubbingVideo;
    this.rflOrigriVideo = rflOrigriVideo;
    this.rlHead = rlHead;
    this.tvDubbingText = tvDubbingText;
    this.tvDuration = tvDuration;
    this.tvOriginText = tvOriginText;
    this.tvScriptRole = tvScriptRole;
    this.tvScriptTitle = tvScriptTitle;
    this.tvUser = tvUser;
    this.tvUsername = tvUsername;
    this.tvWordTitle = tvWordTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final LinearLayout rootView;

  /**
   * With a null parent, the layout_width and layout_height on the layout's root element are not
   * turned into layout params by LayoutInflater.
   */
  @NonNull
  public static ActivityUploadDubbingScriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadDubbingScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back rather than parent; bind needs that
    // root to search and cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_upload_dubbing_script, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view holding this layout. It searches rootView and its descendants, so if two
   * views share an id, the one met first in that traversal is bound.
   */
  @NonNull
  public static ActivityUploadDubbingScriptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.back_bar;
      ImageView backBar = rootView.findViewById(id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.blt_cancel_focus;
      BLTextView bltCancelFocus = rootView.findViewById(id);
      if (bltCancelFocus == null) {
        break missingId;
      }

      id = R.id.blt_next_step;
      BLTextView bltNextStep = rootView.findViewById(id);
      if (bltNextStep == null) {
        break missingId;
      }

      // The id constant is blt_wrod, while the view it finds is stored as bltWord.
      id = R.id.blt_wrod;
      BLLinearLayout bltWord = rootView.findViewById(id);
      if (bltWord == null) {
        break missingId;
      }

      id = R.id.et_lry;
      BLEditText etLry = rootView.findViewById(id);
      if (etLry == null) {
        break missingId;
      }

      id = R.id.iv_del_word;
      ImageView ivDelWord = rootView.findViewById(id);
      if (ivDelWord == null) {
        break missingId;
      }

      id = R.id.iv_dubbing_video;
      RoundImageView ivDubbingVideo = rootView.findViewById(id);
      if (ivDubbingVideo == null) {
        break missingId;
      }

      id = R.id.iv_edit_script_role;
      ImageView ivEditScriptRole = rootView.findViewById(id);
      if (ivEditScriptRole == null) {
        break missingId;
      }

      id = R.id.iv_edit_script_title;
      ImageView ivEditScriptTitle = rootView.findViewById(id);
      if (ivEditScriptTitle == null) {
        break missingId;
      }

      id = R.id.iv_origin_video;
      ImageView ivOriginVideo = rootView.findViewById(id);
      if (ivOriginVideo == null) {
        break missingId;
      }

      id = R.id.rfl_dubbing_video;
      RoundFrameLayout rflDubbingVideo = rootView.findViewById(id);
      if (rflDubbingVideo == null) {
        break missingId;
      }

      id = R.id.rfl_origri_video;
      RoundFrameLayout rflOrigriVideo = rootView.findViewById(id);
      if (rflOrigriVideo == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_dubbing_text;
      TextView tvDubbingText = rootView.findViewById(id);
      if (tvDubbingText == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_origin_text;
      TextView tvOriginText = rootView.findViewById(id);
      if (tvOriginText == null) {
        break missingId;
      }

      id = R.id.tv_script_role;
      TextView tvScriptRole = rootView.findViewById(id);
      if (tvScriptRole == null) {
        break missingId;
      }

      id = R.id.tv_script_title;
      TextView tvScriptTitle = rootView.findViewById(id);
      if (tvScriptTitle == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_word_title;
      TextView tvWordTitle = rootView.findViewById(id);
      if (tvWordTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if the root is a
      // ViewGroup of another type.
      return new ActivityUploadDubbingScriptBinding((LinearLayout) rootView, backBar, bltCancelFocus,
          bltNextStep, bltWord, etLry, ivDelWord, ivDubbingVideo, ivEditScriptRole,
          ivEditScriptTitle, ivOriginVideo, rflDubbingVideo, rflOrigriVideo, rlHead, tvDubbingText,
          tvDuration, tvOriginText, tvScriptRole, tvScriptTitle, tvUser, tvUsername, tvWordTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_duration is absent while every earlier id exists, id holds
    // R.id.tv_duration and the message ends with com.nornedex.app:id/tv_duration.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
