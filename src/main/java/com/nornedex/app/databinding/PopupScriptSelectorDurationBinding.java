/*
 * Inflates the popup_script_selector_duration layout and exposes its root LinearLayout and four
 * TextViews as typed fields. inflate delegates to bind, which looks the four children up in a
 * fixed order. It builds the object only when every lookup succeeds, so no public field is ever
 * null. The first child that cannot be found ends binding with a NullPointerException carrying
 * that child's resource name.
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

public final class PopupScriptSelectorDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDurationAll;

  @NonNull
  public final TextView tvMoreThanTenMinute;

  @NonNull
  public final TextView tvOneToThreeMinute;

  @NonNull
  public final TextView tvThreeToTenMinute;

  private PopupScriptSelectorDurationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDurationAll, @NonNull TextView tvMoreThanTenMinute,
      @NonNull TextView tvOneToThreeMinute, @NonNull TextView tvThreeToTenMinute) {
    this.rootView = rootView;
    this.tvDurationAll = tvDurationAll;
    this.tvMoreThanTenMinute = tvMoreThanTenMinute;
    this.tvOneToThreeMinute = tvOneToThreeMinute;
    this.tvThreeToTenMinute = tvThreeToTenMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupScriptSelectorDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupScriptSelectorDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent is used only to build layout params.
    // When attachToParent is true parent must not be null, since addView is invoked on it.
    View root = inflater.inflate(R.layout.popup_script_selector_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupScriptSelectorDurationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tvDurationAll;
      TextView tvDurationAll = rootView.findViewById(id);
      if (tvDurationAll == null) {
        break missingId;
      }

      id = R.id.tvMoreThanTenMinute;
      TextView tvMoreThanTenMinute = rootView.findViewById(id);
      if (tvMoreThanTenMinute == null) {
        break missingId;
      }

      id = R.id.tvOneToThreeMinute;
      TextView tvOneToThreeMinute = rootView.findViewById(id);
      if (tvOneToThreeMinute == null) {
        break missingId;
      }

      id = R.id.tvThreeToTenMinute;
      TextView tvThreeToTenMinute = rootView.findViewById(id);
      if (tvThreeToTenMinute == null) {
        break missingId;
      }

      // Arguments follow the same order as the lookups above. The root must be a LinearLayout or
      // the cast throws ClassCastException.
      return new PopupScriptSelectorDurationBinding((LinearLayout) rootView, tvDurationAll,
          tvMoreThanTenMinute, tvOneToThreeMinute, tvThreeToTenMinute);
    }
    // getResourceName maps the numeric id to its package:type/entry form, so a layout lacking
    // tvThreeToTenMinute fails with a message ending in id/tvThreeToTenMinute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
