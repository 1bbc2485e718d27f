/*
 * Holds typed references to the date-selection dialog: a PickTimeView picker plus cancel and
 * submit labels under a rounded root. The inflate overloads funnel into bind, which finds each
 * child by id and only then builds the holder. A returned instance therefore always has all three
 * children.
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
import com.kproduce.roundcorners.RoundLinearLayout;

public final class DialogSelectDateBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final PickTimeView datePicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  private DialogSelectDateBinding(@NonNull RoundLinearLayout rootView,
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
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attachToRoot is false. When
    // attachToParent is true the view is added explicitly, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDateBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookup runs date_picker, tv_cancel, tv_submit. If the picker is present but tv_cancel is
    // absent, the exception names tv_cancel and tv_submit is never searched.
    missingId: {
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

      // rootView must be a RoundLinearLayout, otherwise this cast throws ClassCastException.
      return new DialogSelectDateBinding((RoundLinearLayout) rootView, datePicker, tvCancel,
          tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
