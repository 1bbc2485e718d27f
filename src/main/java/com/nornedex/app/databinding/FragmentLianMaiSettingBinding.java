/*
 * Binds the fragment_lian_mai_setting layout, whose root is a NestedScrollView, to its two
 * SwitchButton widgets. inflate creates the tree and delegates to bind. bind checks
 * switch_apply_lian_mai and then switch_direct_lian_mai, and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.widget.SwitchButton;

public final class FragmentLianMaiSettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SwitchButton switchApplyLianMai;

  @NonNull
  public final SwitchButton switchDirectLianMai;

  private FragmentLianMaiSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull SwitchButton switchApplyLianMai, @NonNull SwitchButton switchDirectLianMai) {
    this.rootView = rootView;
    this.switchApplyLianMai = switchApplyLianMai;
    this.switchDirectLianMai = switchDirectLianMai;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLianMaiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLianMaiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the view is added only after
    // inflation with attach off.
    View root = inflater.inflate(R.layout.fragment_lian_mai_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLianMaiSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.switch_apply_lian_mai;
      SwitchButton switchApplyLianMai = rootView.findViewById(id);
      if (switchApplyLianMai == null) {
        break missingId;
      }

      id = R.id.switch_direct_lian_mai;
      SwitchButton switchDirectLianMai = rootView.findViewById(id);
      if (switchDirectLianMai == null) {
        break missingId;
      }

      // Both switches were found. The root is cast to NestedScrollView, which getRoot then returns
      // without another check.
      return new FragmentLianMaiSettingBinding((NestedScrollView) rootView, switchApplyLianMai,
          switchDirectLianMai);
    }
    // If only the second switch is missing, id still holds switch_direct_lian_mai when this runs,
    // so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
