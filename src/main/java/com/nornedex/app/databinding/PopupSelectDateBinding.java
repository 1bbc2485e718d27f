/*
 * Inflates the popup_select_date layout and exposes its RoundLinearLayout root, a PickTimeView and
 * two TextViews. Both inflate overloads end in bind, which resolves date_picker, tv_cancel and
 * tv_submit in that order. It constructs the object only when all three are present, so the fields
 * are never null. The first id not found is turned into its resource name and thrown in a
 * NullPointerException.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.PickTimeView;
import com.torrilor.roundview.RoundLinearLayout;

public final class PopupSelectDateBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final PickTimeView datePicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  private PopupSelectDateBinding(@NonNull RoundLinearLayout rootView,
      @NonNull PickTimeView datePicker, @NonNull TextView tvCancel, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; parent only shapes layout params. If attachToParent
    // is true, parent has to be non-null for addView.
    View root = inflater.inflate(R.layout.popup_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectDateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    missingId: {
      // The datePicker field is read from the date_picker id, and that view must be a PickTimeView
      // or the assignment throws ClassCastException instead of reaching the missing-view path.
      id = R.id.date_picker;
      PickTimeView datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Root must be a RoundLinearLayout or this cast throws ClassCastException.
      return new PopupSelectDateBinding((RoundLinearLayout) rootView, datePicker, tvCancel,
          tvSubmit);
    }
    // When only tv_submit is absent, the first two lookups succeed and the message ends in
    // id/tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
