/*
 * Holds typed references to the fragment_my_setting layout's views, whose root is a
 * NestedScrollView. Instances come only from bind, reached either directly or through inflate.
 * inflate inflates the layout without attaching it and then adds the root to the parent when
 * asked. bind looks up thirteen views by id in a fixed order and builds the binding only if all
 * are present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * absent id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.widget.SwitchButton;

public final class FragmentMySettingBinding implements ViewBinding {
  /**
   * Private root of the tree; callers reach it through getRoot, which returns it typed as
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootScrollView;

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
  public final LinearLayout layoutSetPlug;

  @NonNull
  public final LinearLayout layoutUseGuide;

  @NonNull
  public final LinearLayout layoutVersionInfo;

  /**
   * Typed as the app's SwitchButton, so the lookup in bind throws ClassCastException instead of
   * the missing-view exception if switch_recommend names a view of another class.
   */
  @NonNull
  public final SwitchButton switchRecommend;

  @NonNull
  public final TextView tvVersion;

  /**
   * Called only from bind, after every lookup has succeeded; it stores its arguments unchecked,
   * and since eleven parameters share the LinearLayout type, a reordering would compile yet bind
   * views to the wrong fields.
   */
  private FragmentMySettingBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull LinearLayout layoutAboutUs, @NonNull LinearLayout layoutCancelAccount,
      @NonNull LinearLayout layoutClearCache, @NonNull LinearLayout layoutContentRecommend,
      @NonNull LinearLayout layoutLogout, @NonNull LinearLayout layoutPrivate,
      @NonNull LinearLayout layoutServiceProtect, @NonNull LinearLayout layoutSetPaySecret,
      @NonNull LinearLayout layoutSetPlug, @NonNull LinearLayout layoutUseGuide,
      @NonNull LinearLayout layoutVersionInfo, @NonNull SwitchButton switchRecommend,
      @NonNull TextView tvVersion) {
    this.rootScrollView = rootScrollView;
    this.layoutAboutUs = layoutAboutUs;
    this.layoutCancelAccount = layoutCancelAccount;
    this.layoutClearCache = layoutClearCache;
    this.layoutContentRecommend = layoutContentRecommend;
    this.layoutLogout = layoutLogout;
    this.layoutPrivate = layoutPrivate;
    this.layoutServiceProtect = layoutServiceProtect;
    this.layoutSetPaySecret = layoutSetPaySecret;
    this.layoutSetPlug = layoutSetPlug;
    this.layoutUseGuide = layoutUseGuide;
    this.layoutVersionInfo = layoutVersionInfo;
    this.switchRecommend = switchRecommend;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static FragmentMySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_setting, parent, false);
    // Requires a non-null parent when true, since addView is called on it; the view is added
    // before bind runs, so it stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing; if
    // layout_logout and tv_version were both absent, layout_logout would be reported because it is
    // checked first.
    missingId: {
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

      id = R.id.layout_set_plug;
      LinearLayout layoutSetPlug = rootView.findViewById(id);
      if (layoutSetPlug == null) {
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

      id = R.id.switch_recommend;
      SwitchButton switchRecommend = rootView.findViewById(id);
      if (switchRecommend == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, after all thirteen lookups; a root of
      // another class throws ClassCastException rather than the missing-view exception.
      return new FragmentMySettingBinding((NestedScrollView) rootView, layoutAboutUs,
          layoutCancelAccount, layoutClearCache, layoutContentRecommend, layoutLogout, layoutPrivate,
          layoutServiceProtect, layoutSetPaySecret, layoutSetPlug, layoutUseGuide, layoutVersionInfo,
          switchRecommend, tvVersion);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the exact
    // entry that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
