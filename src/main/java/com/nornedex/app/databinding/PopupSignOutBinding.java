/*
 * Inflates the popup_sign_out layout and exposes its RoundLinearLayout root, a LinearLayout, a
 * TextView and a RoundButton. bind finds layout_opera, tv_message and tv_sure in that order and
 * creates the object only when all three exist, so its fields are never null. The first missing id
 * is reported by resource name in a NullPointerException.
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
import com.torrilor.roundview.RoundButton;
import com.torrilor.roundview.RoundLinearLayout;

public final class PopupSignOutBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LinearLayout layoutOpera;

  @NonNull
  public final TextView tvMessage;

  /**
   * Typed as RoundButton; the tv_sure view must be of that class or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundButton tvSure;

  private PopupSignOutBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout layoutOpera, @NonNull TextView tvMessage,
      @NonNull RoundButton tvSure) {
    this.rootView = rootView;
    this.layoutOpera = layoutOpera;
    this.tvMessage = tvMessage;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSignOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSignOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent shapes layout params only, and attachToParent true requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.popup_sign_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSignOutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_opera;
      LinearLayout layoutOpera = rootView.findViewById(id);
      if (layoutOpera == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      RoundButton tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The root element must be a RoundLinearLayout, else this cast throws ClassCastException.
      return new PopupSignOutBinding((RoundLinearLayout) rootView, layoutOpera, tvMessage, tvSure);
    }
    // When layout_opera is present but tv_message is not, the message ends in id/tv_message and
    // tv_sure is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
