/*
 * Binds the dialog_tips layout, which pairs a message label with rounded cancel and complete
 * buttons under a rounded root. Both inflate overloads end in bind, which resolves the three
 * children by id. It returns a holder whose fields are all non-null, or throws naming the first id
 * it could not find.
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
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;

public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvComplete;

  @NonNull
  public final TextView tvStr;

  private DialogTipsBinding(@NonNull RoundLinearLayout rootView, @NonNull RoundTextView tvCancel,
      @NonNull RoundTextView tvComplete, @NonNull TextView tvStr) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.tvStr = tvStr;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done below. With attachToParent
    // true and a null parent, the call fails in addView.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The order is tv_cancel, tv_complete, tv_str. A layout missing only tv_str passes the first
    // two checks before failing.
    missingId: {
      id = R.id.tv_cancel;
      // Both buttons must be RoundTextView instances. A plain TextView under these ids throws
      // ClassCastException instead of the missing-view error.
      RoundTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      RoundTextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_str;
      TextView tvStr = rootView.findViewById(id);
      if (tvStr == null) {
        break missingId;
      }

      return new DialogTipsBinding((RoundLinearLayout) rootView, tvCancel, tvComplete, tvStr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
