/*
 * Binds the item_work_income_apply layout, a LinearLayout root with a submit button and two text
 * views, exposed as typed fields. inflate builds the tree and passes its root to bind. bind checks
 * each required child by id and throws a NullPointerException naming the first one absent.
 * layoutSubmit is not a separate child but the root itself.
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
import com.kproduce.roundcorners.RoundButton;

public final class ItemWorkIncomeApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton btnSubmit;

  /**
   * Refers to the same LinearLayout as rootView, because bind assigns the cast root rather than
   * searching for a child.
   */
  @NonNull
  public final LinearLayout layoutSubmit;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvExplain;

  private ItemWorkIncomeApplyBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton btnSubmit, @NonNull LinearLayout layoutSubmit, @NonNull TextView tvAgree,
      @NonNull TextView tvExplain) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layoutSubmit = layoutSubmit;
    this.tvAgree = tvAgree;
    this.tvExplain = tvExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkIncomeApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so a parent only sets layout params. Attaching through addView
   * happens only when attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static ItemWorkIncomeApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_work_income_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkIncomeApplyBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_submit;
      RoundButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // layoutSubmit is the root itself, so it needs no null check. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutSubmit = (LinearLayout) rootView;

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      return new ItemWorkIncomeApplyBinding((LinearLayout) rootView, btnSubmit, layoutSubmit,
          tvAgree, tvExplain);
    }
    // The message names the lookup that failed. For example, it names tv_agree when btn_submit was
    // found but tv_agree was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
