/*
 * Inflates the settings screen layout, or binds an already inflated one, and exposes its views as
 * final fields, one per required view ID. Both inflate overloads pass the new view tree to bind.
 * bind looks up every view under the root in a fixed order and stops at the first ID it cannot
 * find. A successful bind returns an object whose fields never change, so callers can hold it for
 * as long as they keep the view tree.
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
import com.kyleduo.switchbutton.SwitchButton;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityMineSettingBinding implements ViewBinding {
  /**
   * Root view handed to bind and cast to LinearLayout there; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Switch found under R.id.btn_permit_resing; it is the first view bind checks.
   */
  @NonNull
  public final SwitchButton btnPermitResing;

  /**
   * This field and the LinearLayout rows below it are each found by their own ID. bind treats
   * every one as required, so removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout layoutAboutUs;

  @NonNull
  public final LinearLayout layoutCancelAccount;

  @NonNull
  public final LinearLayout layoutClearCache;

  @NonNull
  public final LinearLayout layoutContentRecommend;

  @NonNull
  public final LinearLayout layoutLogout;

  @NonNull
  public final LinearLayout layoutPrivate;

  @NonNull
  public final LinearLayout layoutServiceProtect;

  @NonNull
  public final LinearLayout layoutSetPaySecret;

  @NonNull
  public final LinearLayout layoutUseGuide;

  @NonNull
  public final LinearLayout layoutVersionInfo;

  @NonNull
  public final CommonTitleBar titlebar;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references without further checks.
   */
  private ActivityMineSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton btnPermitResing, @NonNull LinearLayout layoutAboutUs,
      @NonNull LinearLayout layoutCancelAccount, @NonNull LinearLayout layoutClearCache,
      @NonNull LinearLayout layoutContentRecommend, @NonNull LinearLayout layoutLogout,
      @NonNull LinearLayout layoutPrivate, @NonNull LinearLayout layoutServiceProtect,
      @NonNull LinearLayout layoutSetPaySecret, @NonNull LinearLayout layoutUseGuide,
      @NonNull LinearLayout layoutVersionInfo, @NonNull CommonTitleBar titlebar,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnPermitResing = btnPermitResing;
    this.layoutAboutUs = layoutAboutUs;
    this.layoutCancelAccount = layoutCancelAccount;
    this.layoutClearCache = layoutClearCache;
    this.layoutContentRecommend = layoutContentRecommend;
    this.layoutLogout = layoutLogout;
    this.layoutPrivate = layoutPrivate;
    this.layoutServiceProtect = layoutServiceProtect;
    this.layoutSetPaySecret = layoutSetPaySecret;
    this.layoutUseGuide = layoutUseGuide;
    this.layoutVersionInfo = layoutVersionInfo;
    this.titlebar = titlebar;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no LayoutParams from a parent and is left
   * unattached.
   */
  @NonNull
  public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than the parent; a non-null parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.activity_mine_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineSettingBinding bind(@NonNull View rootView) {
    // Each step assigns the ID before calling findViewById, so after a break id still names the
    // view that was not found.
    int id;
    // Any failed lookup breaks out to the error path below and skips the constructor; only passing
    // every check reaches the return.
    missingId: {
      id = R.id.btn_permit_resing;
      SwitchButton btnPermitResing = rootView.findViewById(id);
      if (btnPermitResing == null) {
        break missingId;
      }

      id = R.id.layout_about_us;
      LinearLayout layoutAboutUs = rootView.findViewById(id);
      if (layoutAboutUs == null) {
        break missingId;
      }

      id = R.id.layout_cancel_account;
      LinearLayout layoutCancelAccount = rootView.findViewById(id);
      if (layoutCancelAccount == null) {
        break missingId;
      }

      id = R.id.layout_clear_cache;
      LinearLayout layoutClearCache = rootView.findViewById(id);
      if (layoutClearCache == null) {
        break missingId;
      }

      id = R.id.layout_content_recommend;
      LinearLayout layoutContentRecommend = rootView.findViewById(id);
      if (layoutContentRecommend == null) {
        break missingId;
      }

      id = R.id.layout_logout;
      LinearLayout layoutLogout = rootView.findViewById(id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.layout_private;
      LinearLayout layoutPrivate = rootView.findViewById(id);
      if (layoutPrivate == null) {
        break missingId;
      }

      id = R.id.layout_service_protect;
      LinearLayout layoutServiceProtect = rootView.findViewById(id);
      if (layoutServiceProtect == null) {
        break missingId;
      }

      id = R.id.layout_set_pay_secret;
      LinearLayout layoutSetPaySecret = rootView.findViewById(id);
      if (layoutSetPaySecret == null) {
        break missingId;
      }

      id = R.id.layout_use_guide;
      LinearLayout layoutUseGuide = rootView.findViewById(id);
      if (layoutUseGuide == null) {
        break missingId;
      }

      id = R.id.layout_version_info;
      LinearLayout layoutVersionInfo = rootView.findViewById(id);
      if (layoutVersionInfo == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityMineSettingBinding((LinearLayout) rootView, btnPermitResing, layoutAboutUs,
          layoutCancelAccount, layoutClearCache, layoutContentRecommend, layoutLogout, layoutPrivate,
          layoutServiceProtect, layoutSetPaySecret, layoutUseGuide, layoutVersionInfo, titlebar,
          tvVersion);
    }
    // Example: if layout_about_us is absent, id still equals R.id.layout_about_us, and
    // getResourceName turns it into a name ending in "id/layout_about_us" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup ends in an exception rather than a null field, so a partly bound object is
    // never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
