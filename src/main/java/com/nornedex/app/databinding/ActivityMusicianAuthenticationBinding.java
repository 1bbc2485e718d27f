/*
 * Binds the views of the R.layout.activity_musician_authentication layout to typed, final fields,
 * so callers reach each widget without looking it up again. Both inflate overloads build the view
 * tree and pass its root to bind, and bind is the only caller of the private constructor. bind
 * looks up each required id in a fixed order and stops at the first view that is absent, throwing
 * with that id's resource name. A returned binding therefore has every field set, and getRoot
 * hands back the LinearLayout that bind received.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundImageView;
import com.noober.background.view.BLButton;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * No field is reassigned after the constructor, so the binding returns the same view objects for
 * its whole lifetime. It holds references into the tree it was given and creates no views of its
 * own.
 */
public final class ActivityMusicianAuthenticationBinding implements ViewBinding {
  /**
   * The root of the bound tree is private and exposed through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is non-null by construction, because bind passes a view to the
   * constructor only after checking its findViewById result against null.
   */
  @NonNull
  public final BLButton btnNextStep;

  @NonNull
  public final EditText etMusicianCodeInput;

  @NonNull
  public final BLEditText etMusicianIntro;

  @NonNull
  public final EditText etMusicianName;

  @NonNull
  public final EditText etMusicianPhone;

  @NonNull
  public final ImageView ivAuthenticationStatus;

  @NonNull
  public final ImageView ivAvatarArrow;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final RoundImageView ivMusicianAvatar;

  @NonNull
  public final ImageView ivMusicianBg;

  @NonNull
  public final LinearLayout layoutAuthenticationStatus;

  @NonNull
  public final LinearLayout layoutBasicInfo;

  @NonNull
  public final LinearLayout layoutIdentityAuthentication;

  @NonNull
  public final LinearLayout layoutMusicianAddress;

  @NonNull
  public final LinearLayout layoutMusicianAvatar;

  @NonNull
  public final LinearLayout layoutMusicianBg;

  @NonNull
  public final LinearLayout layoutMusicianCode;

  @NonNull
  public final LinearLayout layoutMusicianIntro;

  @NonNull
  public final LinearLayout layoutMusicianName;

  @NonNull
  public final LinearLayout layoutMusicianPhone;

  @NonNull
  public final LinearLayout layoutMusicianProtocol;

  @NonNull
  public final LinearLayout layoutMusicianStyle;

  @NonNull
  public final LinearLayout layoutMusicianTag;

  @NonNull
  public final LinearLayout layoutUploadInfo;

  @NonNull
  public final NestedScrollView scrollInfo;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvAuthenticationDetail;

  @NonNull
  public final BLTextView tvAuthenticationRestart;

  @NonNull
  public final TextView tvAuthenticationTip;

  @NonNull
  public final BLTextView tvBasic2;

  @NonNull
  public final BLTextView tvBasicInfo;

  @NonNull
  public final TextView tvGoMusicianDetail;

  @NonNull
  public final BLTextView tvIdentity1;

  @NonNull
  public final BLTextView tvIdentityTxt;

  @NonNull
  public final TextView tvMusicianAddress;

  @NonNull
  public final TextView tvMusicianCodeGet;

  @NonNull
  public final TextView tvMusicianIntroCount;

  @NonNull
  public final TextView tvMusicianStyle;

  @NonNull
  public final TextView tvMusicianTag;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final BLTextView tvUpload3;

  @NonNull
  public final TextView tvUploadBgTip;

  @NonNull
  public final BLTextView tvUploadTxt;

  @NonNull
  public final BLView viewCircle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The arguments
   * arrive in the same order as the fields are declared.
   */
  private ActivityMusicianAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull BLButton btnNextStep, @NonNull EditText etMusicianCodeInput,
      @NonNull BLEditText etMusicianIntro, @NonNull EditText etMusicianName,
      @NonNull EditText etMusicianPhone, @NonNull ImageView ivAuthenticationStatus,
      @NonNull ImageView ivAvatarArrow, @NonNull ImageView ivChecked,
      @NonNull RoundImageView ivMusicianAvatar, @NonNull ImageView ivMusicianBg,
      @NonNull LinearLayout layoutAuthenticationStatus, @NonNull LinearLayout layoutBasicInfo,
      @NonNull LinearLayout layoutIdentityAuthentication, @NonNull LinearLayout layoutMusicianAddress,
      @NonNull LinearLayout layoutMusicianAvatar, @NonNull LinearLayout layoutMusicianBg,
      @NonNull LinearLayout layoutMusicianCode, @NonNull LinearLayout layoutMusicianIntro,
      @NonNull LinearLayout layoutMusicianName, @NonNull LinearLayout layoutMusicianPhone,
      @NonNull LinearLayout layoutMusicianProtocol, @NonNull LinearLayout layoutMusicianStyle,
      @NonNull LinearLayout layoutMusicianTag, @NonNull LinearLayout layoutUploadInfo,
      @NonNull NestedScrollView scrollInfo, @NonNull CommonTitleBar titleBar,
      @NonNull TextView tvAuthenticationDetail, @NonNull BLTextView tvAuthenticationRestart,
      @NonNull TextView tvAuthenticationTip, @NonNull BLTextView tvBasic2,
      @NonNull BLTextView tvBasicInfo, @NonNull TextView tvGoMusicianDetail,
      @NonNull BLTextView tvIdentity1, @NonNull BLTextView tvIdentityTxt,
      @NonNull TextView tvMusicianAddress, @NonNull TextView tvMusicianCodeGet,
      @NonNull TextView tvMusicianIntroCount, @NonNull TextView tvMusicianStyle,
      @NonNull TextView tvMusicianTag, @NonNull TextView tvProtocol, @NonNull BLTextView tvUpload3,
      @NonNull TextView tvUploadBgTip, @NonNull BLTextView tvUploadTxt, @NonNull BLView viewCircle) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.etMusicianCodeInput = etMusicianCodeInput;
    this.etMusicianIntro = etMusicianIntro;
    this.etMusicianName = etMusicianName;
    this.etMusicianPhone = etMusicianPhone;
    this.ivAuthenticationStatus = ivAuthenticationStatus;
    this.ivAvatarArrow = ivAvatarArrow;
    this.ivChecked = ivChecked;
    this.ivMusicianAvatar = ivMusicianAvatar;
    this.ivMusicianBg = ivMusicianBg;
    this.layoutAuthenticationStatus = layoutAuthenticationStatus;
    this.layoutBasicInfo = layoutBasicInfo;
    this.layoutIdentityAuthentication = layoutIdentityAuthentication;
    this.layoutMusicianAddress = layoutMusicianAddress;
    this.layoutMusicianAvatar = layoutMusicianAvatar;
    this.layoutMusicianBg = layoutMusicianBg;
    this.layoutMusicianCode = layoutMusicianCode;
    this.layoutMusicianIntro = layoutMusicianIntro;
    this.layoutMusicianName = layoutMusicianName;
    this.layoutMusicianPhone = layoutMusicianPhone;
    this.layoutMusicianProtocol = layoutMusicianProtocol;
    this.layoutMusicianStyle = layoutMusicianStyle;
    this.layoutMusicianTag = layoutMusicianTag;
    this.layoutUploadInfo = layoutUploadInfo;
    this.scrollInfo = scrollInfo;
    this.titleBar = titleBar;
    this.tvAuthenticationDetail = tvAuthenticationDetail;
    this.tvAuthenticationRestart = tvAuthenticationRestart;
    this.tvAuthenticationTip = tvAuthenticationTip;
    this.tvBasic2 = tvBasic2;
    this.tvBasicInfo = tvBasicInfo;
    this.tvGoMusicianDetail = tvGoMusicianDetail;
    this.tvIdentity1 = tvIdentity1;
    this.tvIdentityTxt = tvIdentityTxt;
    this.tvMusicianAddress = tvMusicianAddress;
    this.tvMusicianCodeGet = tvMusicianCodeGet;
    this.tvMusicianIntroCount = tvMusicianIntroCount;
    this.tvMusicianStyle = tvMusicianStyle;
    this.tvMusicianTag = tvMusicianTag;
    this.tvProtocol = tvProtocol;
    this.tvUpload3 = tvUpload3;
    this.tvUploadBgTip = tvUploadBgTip;
    this.tvUploadTxt = tvUploadTxt;
    this.viewCircle = viewCircle;
  }

  /**
   * Returns the LinearLayout given to bind. When the binding came from inflate, this is the
   * outermost view of the inflated layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the inflated root gets no layout params from a container, and nothing
   * is attached.
   */
  @NonNull
  public static ActivityMusicianAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * then called on it directly.
   */
  @NonNull
  public static ActivityMusicianAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false even when attaching is wanted, so the inflater returns the
    // layout's own root and not parent, while parent still supplies the layout params the root
    // receives. Attaching by hand afterwards keeps bind working on the layout root.
    View root = inflater.inflate(R.layout.activity_musician_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required view surfaces here as a NullPointerException from bind, and by then root
    // may already have been added to parent.
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere from the same layout. The root itself must be a
   * LinearLayout, or the cast before the constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityMusicianAuthenticationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Because it is assigned before each findViewById, it
    // still names the failing id when control leaves the labelled block.
    int id;
    // The labelled block acts as a forward jump: any failed lookup breaks out to the error path
    // below and skips the constructor call, while full success returns from inside the block.
    missingId: {
      // Each id is a constant from this app's generated R class, shared by every layout that
      // declares an element with the same id name.
      id = R.id.btn_next_step;
      // findViewById searches rootView and all its descendants and returns the first match, so an
      // id that occurs twice in the tree binds whichever view is found first.
      BLButton btnNextStep = rootView.findViewById(id);
      // Lookups run in the order the fields are declared, so when several views are absent the
      // error reports the earliest one. With no btn_next_step, the message names that id even if
      // later ones are missing too.
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.et_musician_code_input;
      EditText etMusicianCodeInput = rootView.findViewById(id);
      if (etMusicianCodeInput == null) {
        break missingId;
      }

      id = R.id.et_musician_intro;
      BLEditText etMusicianIntro = rootView.findViewById(id);
      if (etMusicianIntro == null) {
        break missingId;
      }

      id = R.id.et_musician_name;
      EditText etMusicianName = rootView.findViewById(id);
      if (etMusicianName == null) {
        break missingId;
      }

      id = R.id.et_musician_phone;
      EditText etMusicianPhone = rootView.findViewById(id);
      if (etMusicianPhone == null) {
        break missingId;
      }

      id = R.id.iv_authentication_status;
      ImageView ivAuthenticationStatus = rootView.findViewById(id);
      if (ivAuthenticationStatus == null) {
        break missingId;
      }

      id = R.id.iv_avatar_arrow;
      ImageView ivAvatarArrow = rootView.findViewById(id);
      if (ivAvatarArrow == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      ImageView ivChecked = rootView.findViewById(id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_musician_avatar;
      // The generic findViewById infers RoundImageView here. If the view with this id is of
      // another class, the assignment throws ClassCastException before the null check is reached.
      RoundImageView ivMusicianAvatar = rootView.findViewById(id);
      if (ivMusicianAvatar == null) {
        break missingId;
      }

      id = R.id.iv_musician_bg;
      ImageView ivMusicianBg = rootView.findViewById(id);
      if (ivMusicianBg == null) {
        break missingId;
      }

      id = R.id.layout_authentication_status;
      LinearLayout layoutAuthenticationStatus = rootView.findViewById(id);
      if (layoutAuthenticationStatus == null) {
        break missingId;
      }

      id = R.id.layout_basic_info;
      LinearLayout layoutBasicInfo = rootView.findViewById(id);
      if (layoutBasicInfo == null) {
        break missingId;
      }

      id = R.id.layout_identity_authentication;
      LinearLayout layoutIdentityAuthentication = rootView.findViewById(id);
      if (layoutIdentityAuthentication == null) {
        break missingId;
      }

      id = R.id.layout_musician_address;
      LinearLayout layoutMusicianAddress = rootView.findViewById(id);
      if (layoutMusicianAddress == null) {
        break missingId;
      }

      id = R.id.layout_musician_avatar;
      LinearLayout layoutMusicianAvatar = rootView.findViewById(id);
      if (layoutMusicianAvatar == null) {
        break missingId;
      }

      id = R.id.layout_musician_bg;
      LinearLayout layoutMusicianBg = rootView.findViewById(id);
      if (layoutMusicianBg == null) {
        break missingId;
      }

      id = R.id.layout_musician_code;
      LinearLayout layoutMusicianCode = rootView.findViewById(id);
      if (layoutMusicianCode == null) {
        break missingId;
      }

      id = R.id.layout_musician_intro;
      LinearLayout layoutMusicianIntro = rootView.findViewById(id);
      if (layoutMusicianIntro == null) {
        break missingId;
      }

      id = R.id.layout_musician_name;
      LinearLayout layoutMusicianName = rootView.findViewById(id);
      if (layoutMusicianName == null) {
        break missingId;
      }

      id = R.id.layout_musician_phone;
      LinearLayout layoutMusicianPhone = rootView.findViewById(id);
      if (layoutMusicianPhone == null) {
        break missingId;
      }

      id = R.id.layout_musician_protocol;
      LinearLayout layoutMusicianProtocol = rootView.findViewById(id);
      if (layoutMusicianProtocol == null) {
        break missingId;
      }

      id = R.id.layout_musician_style;
      LinearLayout layoutMusicianStyle = rootView.findViewById(id);
      if (layoutMusicianStyle == null) {
        break missingId;
      }

      id = R.id.layout_musician_tag;
      LinearLayout layoutMusicianTag = rootView.findViewById(id);
      if (layoutMusicianTag == null) {
        break missingId;
      }

      id = R.id.layout_upload_info;
      LinearLayout layoutUploadInfo = rootView.findViewById(id);
      if (layoutUploadInfo == null) {
        break missingId;
      }

      id = R.id.scroll_info;
      // The same typed lookup as above: the element with scroll_info must be a NestedScrollView or
      // a subclass for this assignment to succeed.
      NestedScrollView scrollInfo = rootView.findViewById(id);
      if (scrollInfo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_authentication_detail;
      TextView tvAuthenticationDetail = rootView.findViewById(id);
      if (tvAuthenticationDetail == null) {
        break missingId;
      }

      id = R.id.tv_authentication_restart;
      BLTextView tvAuthenticationRestart = rootView.findViewById(id);
      if (tvAuthenticationRestart == null) {
        break missingId;
      }

      id = R.id.tv_authentication_tip;
      TextView tvAuthenticationTip = rootView.findViewById(id);
      if (tvAuthenticationTip == null) {
        break missingId;
      }

      id = R.id.tv_basic_2;
      BLTextView tvBasic2 = rootView.findViewById(id);
      if (tvBasic2 == null) {
        break missingId;
      }

      id = R.id.tv_basic_info;
      BLTextView tvBasicInfo = rootView.findViewById(id);
      if (tvBasicInfo == null) {
        break missingId;
      }

      id = R.id.tv_go_musician_detail;
      TextView tvGoMusicianDetail = rootView.findViewById(id);
      if (tvGoMusicianDetail == null) {
        break missingId;
      }

      id = R.id.tv_identity_1;
      BLTextView tvIdentity1 = rootView.findViewById(id);
      if (tvIdentity1 == null) {
        break missingId;
      }

      id = R.id.tv_identity_txt;
      BLTextView tvIdentityTxt = rootView.findViewById(id);
      if (tvIdentityTxt == null) {
        break missingId;
      }

      id = R.id.tv_musician_address;
      TextView tvMusicianAddress = rootView.findViewById(id);
      if (tvMusicianAddress == null) {
        break missingId;
      }

      id = R.id.tv_musician_code_get;
      TextView tvMusicianCodeGet = rootView.findViewById(id);
      if (tvMusicianCodeGet == null) {
        break missingId;
      }

      id = R.id.tv_musician_intro_count;
      TextView tvMusicianIntroCount = rootView.findViewById(id);
      if (tvMusicianIntroCount == null) {
        break missingId;
      }

      id = R.id.tv_musician_style;
      TextView tvMusicianStyle = rootView.findViewById(id);
      if (tvMusicianStyle == null) {
        break missingId;
      }

      id = R.id.tv_musician_tag;
      TextView tvMusicianTag = rootView.findViewById(id);
      if (tvMusicianTag == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_upload_3;
      BLTextView tvUpload3 = rootView.findViewById(id);
      if (tvUpload3 == null) {
        break missingId;
      }

      id = R.id.tv_upload_bg_tip;
      TextView tvUploadBgTip = rootView.findViewById(id);
      if (tvUploadBgTip == null) {
        break missingId;
      }

      id = R.id.tv_upload_txt;
      BLTextView tvUploadTxt = rootView.findViewById(id);
      if (tvUploadTxt == null) {
        break missingId;
      }

      // The last required lookup; reaching the return below means every earlier check passed.
      id = R.id.view_circle;
      BLView viewCircle = rootView.findViewById(id);
      if (viewCircle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all the lookups, so a wrong root type
      // shows up as ClassCastException only when every child view was found.
      return new ActivityMusicianAuthenticationBinding((LinearLayout) rootView, btnNextStep,
          etMusicianCodeInput, etMusicianIntro, etMusicianName, etMusicianPhone,
          ivAuthenticationStatus, ivAvatarArrow, ivChecked, ivMusicianAvatar, ivMusicianBg,
          layoutAuthenticationStatus, layoutBasicInfo, layoutIdentityAuthentication,
          layoutMusicianAddress, layoutMusicianAvatar, layoutMusicianBg, layoutMusicianCode,
          layoutMusicianIntro, layoutMusicianName, layoutMusicianPhone, layoutMusicianProtocol,
          layoutMusicianStyle, layoutMusicianTag, layoutUploadInfo, scrollInfo, titleBar,
          tvAuthenticationDetail, tvAuthenticationRestart, tvAuthenticationTip, tvBasic2,
          tvBasicInfo, tvGoMusicianDetail, tvIdentity1, tvIdentityTxt, tvMusicianAddress,
          tvMusicianCodeGet, tvMusicianIntroCount, tvMusicianStyle, tvMusicianTag, tvProtocol,
          tvUpload3, tvUploadBgTip, tvUploadTxt, viewCircle);
    }
    // Turns the numeric id into its full resource name, so the message names the layout id. For
    // example, it gives "com.nornedex.app:id/btn_next_step" when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails instead of returning null, which keeps the method's NonNull contract. The exception
    // type is NullPointerException even though nothing null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
