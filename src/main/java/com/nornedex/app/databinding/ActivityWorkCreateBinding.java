/*
 * Turns the inflated activity_work_create layout into one object whose final fields hold its
 * views, each typed as the widget class it must be. The two inflate methods build the view tree
 * and pass its root to bind. bind finds every required id under that root and only then calls the
 * private constructor, so no instance exists with a null field. A missing id stops bind with a
 * NullPointerException naming that id, and the root itself must be a LinearLayout or the cast
 * before construction fails. No field changes after construction; callers read the public fields
 * directly.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.AudioPlayerView;
import com.nornedex.app.view.DrawableTextView;
import com.nornedex.app.view.LabelsView;
import com.nornedex.app.widget.SwitchButton;
import com.torrilor.roundview.RoundButton;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Holding an instance keeps every referenced view reachable, since each field points into the tree
 * under rootView.
 */
public final class ActivityWorkCreateBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot; it is the same view bind was given,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addAlbum;

  @NonNull
  public final SwitchButton btnPermitResing;

  @NonNull
  public final CheckBox cbAgreeProtocol;

  @NonNull
  public final LinearLayout compositionBox;

  @NonNull
  public final AudioPlayerView compositionContent;

  @NonNull
  public final LinearLayout compositionHead;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final EditText intro;

  @NonNull
  public final LinearLayout layoutAuthorizeWay;

  @NonNull
  public final LinearLayout lyricBox;

  @NonNull
  public final TextView lyricContent;

  @NonNull
  public final LinearLayout lyricHead;

  @NonNull
  public final EditText name;

  @NonNull
  public final SwitchButton recycle;

  @NonNull
  public final LabelsView roleGroup2;

  @NonNull
  public final RecyclerView rvBackground;

  @NonNull
  public final ImageView searchSubject;

  @NonNull
  public final LinearLayout singBox;

  @NonNull
  public final AudioPlayerView singContent;

  @NonNull
  public final LinearLayout singHead;

  @NonNull
  public final LinearLayout styleBox;

  @NonNull
  public final TextView stylePicker;

  @NonNull
  public final TextView styleValues;

  @NonNull
  public final RoundButton submitBtn;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final DrawableTextView tvAuthorizeText;

  @NonNull
  public final TextView tvAuthorizeTip;

  @NonNull
  public final TextView tvAuthorizeWay;

  @NonNull
  public final TextView tvCopyrightProtocol;

  @NonNull
  public final TextView tvNonCopyrightProtocol;

  @NonNull
  public final TextView tvPermitResing;

  @NonNull
  public final TextView tvPermitTip;

  @NonNull
  public final TextView tvUserTip;

  @NonNull
  public final TextView tvUserUploadProtocol;

  @NonNull
  public final SwitchButton up;

  private ActivityWorkCreateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addAlbum,
      @NonNull SwitchButton btnPermitResing, @NonNull CheckBox cbAgreeProtocol,
      @NonNull LinearLayout compositionBox, @NonNull AudioPlayerView compositionContent,
      @NonNull LinearLayout compositionHead, @NonNull ImageView coverImage,
      @NonNull EditText intro, @NonNull LinearLayout layoutAuthorizeWay,
      @NonNull LinearLayout lyricBox, @NonNull TextView lyricContent,
      @NonNull LinearLayout lyricHead, @NonNull EditText name, @NonNull SwitchButton recycle,
      @NonNull LabelsView roleGroup2, @NonNull RecyclerView rvBackground,
      @NonNull ImageView searchSubject, @NonNull LinearLayout singBox,
      @NonNull AudioPlayerView singContent, @NonNull LinearLayout singHead,
      @NonNull LinearLayout styleBox, @NonNull TextView stylePicker,
      @NonNull TextView styleValues, @NonNull RoundButton submitBtn, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull CommonTitleBar titleBar,
      @NonNull DrawableTextView tvAuthorizeText, @NonNull TextView tvAuthorizeTip,
      @NonNull TextView tvAuthorizeWay, @NonNull TextView tvCopyrightProtocol,
      @NonNull TextView tvNonCopyrightProtocol, @NonNull TextView tvPermitResing,
      @NonNull TextView tvPermitTip, @NonNull TextView tvUserTip,
      @NonNull TextView tvUserUploadProtocol, @NonNull SwitchButton up) {
    this.rootView = rootView;
    this.addAlbum = addAlbum;
    this.btnPermitResing = btnPermitResing;
    this.cbAgreeProtocol = cbAgreeProtocol;
    this.compositionBox = compositionBox;
    this.compositionContent = compositionContent;
    this.compositionHead = compositionHead;
    this.coverImage = coverImage;
    this.intro = intro;
    this.layoutAuthorizeWay = layoutAuthorizeWay;
    this.lyricBox = lyricBox;
    this.lyricContent = lyricContent;
    this.lyricHead = lyricHead;
    this.name = name;
    this.recycle = recycle;
    this.roleGroup2 = roleGroup2;
    this.rvBackground = rvBackground;
    this.searchSubject = searchSubject;
    this.singBox = singBox;
    this.singContent = singContent;
    this.singHead = singHead;
    this.styleBox = styleBox;
    this.stylePicker = stylePicker;
    this.styleValues = styleValues;
    this.submitBtn = submitBtn;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.titleBar = titleBar;
    this.tvAuthorizeText = tvAuthorizeText;
    this.tvAuthorizeTip = tvAuthorizeTip;
    this.tvAuthorizeWay = tvAuthorizeWay;
    this.tvCopyrightProtocol = tvCopyrightProtocol;
    this.tvNonCopyrightProtocol = tvNonCopyrightProtocol;
    this.tvPermitResing = tvPermitResing;
    this.tvPermitTip = tvPermitTip;
    this.tvUserTip = tvUserTip;
    this.tvUserUploadProtocol = tvUserUploadProtocol;
    this.up = up;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, which holds because bind casts the
   * root before construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params generated from a parent and is not
   * attached anywhere; the caller decides where it goes.
   */
  @NonNull
  public static ActivityWorkCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // parent null with attachToParent false is the only combination where a null parent is
    // allowed.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is always passed to the inflater as false and the root is added by hand
   * afterwards. When the inflater attaches, it returns the parent instead of the root; adding by
   * hand means bind always receives the layout's own root. Passing parent still lets the root's
   * layout params be built from it. When attachToParent is true, parent must be non-null, since
   * addView is called on it directly.
   */
  @NonNull
  public static ActivityWorkCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_work_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the ids below, not just one from inflate, because
   * findViewById searches rootView and all its descendants at any depth. Lookups run in the listed
   * order and stop at the first failure. For example, if both lyric_box and name were absent, the
   * message would name lyric_box only, as it is checked earlier.
   */
  @NonNull
  public static ActivityWorkCreateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The label names a plain block, not a loop: break missingId jumps past the return. Reaching
    // the code after the block therefore means a lookup just failed, and id still holds that
    // lookup's value.
    missingId: {
      id = R.id.add_album;
      // findViewById is generic, so assigning its result casts to the declared type. A view with
      // the right id but another class throws ClassCastException here instead of leaving the
      // block.
      LinearLayout addAlbum = rootView.findViewById(id);
      if (addAlbum == null) {
        break missingId;
      }

      id = R.id.btn_permit_resing;
      SwitchButton btnPermitResing = rootView.findViewById(id);
      if (btnPermitResing == null) {
        break missingId;
      }

      id = R.id.cb_agree_protocol;
      CheckBox cbAgreeProtocol = rootView.findViewById(id);
      if (cbAgreeProtocol == null) {
        break missingId;
      }

      id = R.id.composition_box;
      LinearLayout compositionBox = rootView.findViewById(id);
      if (compositionBox == null) {
        break missingId;
      }

      id = R.id.composition_content;
      AudioPlayerView compositionContent = rootView.findViewById(id);
      if (compositionContent == null) {
        break missingId;
      }

      id = R.id.composition_head;
      LinearLayout compositionHead = rootView.findViewById(id);
      if (compositionHead == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.intro;
      EditText intro = rootView.findViewById(id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.layout_authorize_way;
      LinearLayout layoutAuthorizeWay = rootView.findViewById(id);
      if (layoutAuthorizeWay == null) {
        break missingId;
      }

      id = R.id.lyric_box;
      LinearLayout lyricBox = rootView.findViewById(id);
      if (lyricBox == null) {
        break missingId;
      }

      id = R.id.lyric_content;
      TextView lyricContent = rootView.findViewById(id);
      if (lyricContent == null) {
        break missingId;
      }

      id = R.id.lyric_head;
      LinearLayout lyricHead = rootView.findViewById(id);
      if (lyricHead == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recycle;
      SwitchButton recycle = rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.role_group2;
      LabelsView roleGroup2 = rootView.findViewById(id);
      if (roleGroup2 == null) {
        break missingId;
      }

      id = R.id.rv_background;
      RecyclerView rvBackground = rootView.findViewById(id);
      if (rvBackground == null) {
        break missingId;
      }

      id = R.id.search_subject;
      ImageView searchSubject = rootView.findViewById(id);
      if (searchSubject == null) {
        break missingId;
      }

      id = R.id.sing_box;
      LinearLayout singBox = rootView.findViewById(id);
      if (singBox == null) {
        break missingId;
      }

      id = R.id.sing_content;
      AudioPlayerView singContent = rootView.findViewById(id);
      if (singContent == null) {
        break missingId;
      }

      id = R.id.sing_head;
      LinearLayout singHead = rootView.findViewById(id);
      if (singHead == null) {
        break missingId;
      }

      id = R.id.style_box;
      LinearLayout styleBox = rootView.findViewById(id);
      if (styleBox == null) {
        break missingId;
      }

      id = R.id.style_picker;
      TextView stylePicker = rootView.findViewById(id);
      if (stylePicker == null) {
        break missingId;
      }

      id = R.id.style_values;
      TextView styleValues = rootView.findViewById(id);
      if (styleValues == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      RoundButton submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_authorize_text;
      DrawableTextView tvAuthorizeText = rootView.findViewById(id);
      if (tvAuthorizeText == null) {
        break missingId;
      }

      id = R.id.tv_authorize_tip;
      TextView tvAuthorizeTip = rootView.findViewById(id);
      if (tvAuthorizeTip == null) {
        break missingId;
      }

      id = R.id.tv_authorize_way;
      TextView tvAuthorizeWay = rootView.findViewById(id);
      if (tvAuthorizeWay == null) {
        break missingId;
      }

      id = R.id.tv_copyright_protocol;
      TextView tvCopyrightProtocol = rootView.findViewById(id);
      if (tvCopyrightProtocol == null) {
        break missingId;
      }

      id = R.id.tv_non_copyright_protocol;
      TextView tvNonCopyrightProtocol = rootView.findViewById(id);
      if (tvNonCopyrightProtocol == null) {
        break missingId;
      }

      id = R.id.tv_permit_resing;
      TextView tvPermitResing = rootView.findViewById(id);
      if (tvPermitResing == null) {
        break missingId;
      }

      id = R.id.tv_permit_tip;
      TextView tvPermitTip = rootView.findViewById(id);
      if (tvPermitTip == null) {
        break missingId;
      }

      id = R.id.tv_user_tip;
      TextView tvUserTip = rootView.findViewById(id);
      if (tvUserTip == null) {
        break missingId;
      }

      id = R.id.tv_user_upload_protocol;
      TextView tvUserUploadProtocol = rootView.findViewById(id);
      if (tvUserUploadProtocol == null) {
        break missingId;
      }

      id = R.id.up;
      SwitchButton up = rootView.findViewById(id);
      if (up == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup has succeeded, so a missing child is
      // reported before a root of the wrong type. A root that is not a LinearLayout throws
      // ClassCastException here rather than the NullPointerException below.
      return new ActivityWorkCreateBinding((LinearLayout) rootView, addAlbum, btnPermitResing,
          cbAgreeProtocol, compositionBox, compositionContent, compositionHead, coverImage, intro,
          layoutAuthorizeWay, lyricBox, lyricContent, lyricHead, name, recycle, roleGroup2,
          rvBackground, searchSubject, singBox, singContent, singHead, styleBox, stylePicker,
          styleValues, submitBtn, textView3, textView4, textView5, titleBar, tvAuthorizeText,
          tvAuthorizeTip, tvAuthorizeWay, tvCopyrightProtocol, tvNonCopyrightProtocol,
          tvPermitResing, tvPermitTip, tvUserTip, tvUserUploadProtocol, up);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // shows an entry such as id/sing_box rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes a layout that lacks any required view fail at bind
    // time, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
