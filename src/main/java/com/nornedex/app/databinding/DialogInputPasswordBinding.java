/*
 * Binds the dialog_input_password layout, whose root is a RoundLinearLayout also exposed as
 * container. The inflate overloads build the tree and pass its root to bind. bind casts the root
 * and then finds three required children by id in order. If any is missing, it throws naming that
 * id; otherwise it fills the final fields through the private constructor.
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
import com.nornedex.app.view.vcodeview.SplitEditTextView;
import com.torrilor.roundview.RoundLinearLayout;

public final class DialogInputPasswordBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * The root view itself, so it and getRoot refer to the same object.
   */
  @NonNull
  public final RoundLinearLayout container;

  @NonNull
  public final SplitEditTextView splitEdit1;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvMoney;

  /**
   * Private, so every instance comes from bind with all four views already found and cast.
   */
  private DialogInputPasswordBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout container, @NonNull SplitEditTextView splitEdit1,
      @NonNull TextView tvMethod, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.container = container;
    this.splitEdit1 = splitEdit1;
    this.tvMethod = tvMethod;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent only shapes the root's layout params. The root is added by addView when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any id is assigned, so a root of the wrong type throws
   * ClassCastException before any lookup runs.
   */
  @NonNull
  public static DialogInputPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      RoundLinearLayout container = (RoundLinearLayout) rootView;

      // The id name is mixed case, unlike the snake-case ids of the other two lookups, and it must
      // match the layout exactly.
      id = R.id.splitEdit1;
      // A view with this id that is not a SplitEditTextView fails the cast with ClassCastException
      // rather than reaching the missing-view path.
      SplitEditTextView splitEdit1 = (SplitEditTextView) rootView.findViewById(id);
      if (splitEdit1 == null) {
        break missingId;
      }

      id = R.id.tv_method;
      TextView tvMethod = (TextView) rootView.findViewById(id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      return new DialogInputPasswordBinding((RoundLinearLayout) rootView, container, splitEdit1,
          tvMethod, tvMoney);
    }
    // Example: if splitEdit1 and tv_money are both absent, only the name for splitEdit1 appears,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
