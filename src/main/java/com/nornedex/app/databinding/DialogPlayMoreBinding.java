/*
 * Binds the dialog_play_more layout's root and fifteen child views to typed final fields, so
 * callers need no lookups of their own. Both inflate overloads create the layout and hand its root
 * to bind. bind finds each child by ID in a fixed order and builds the binding only when every
 * child is present. bind also works on a root inflated elsewhere. The root must be a
 * RoundLinearLayout, and the references never change after construction.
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
import com.torrilor.roundview.RoundLinearLayout;

public final class DialogPlayMoreBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns the concrete RoundLinearLayout type instead
   * of a plain View.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView ci;

  @NonNull
  public final RoundLinearLayout course;

  @NonNull
  public final RoundLinearLayout jiany;

  @NonNull
  public final LinearLayout llCi;

  @NonNull
  public final RoundLinearLayout llCunzhi;

  @NonNull
  public final LinearLayout llQu;

  @NonNull
  public final RoundLinearLayout llShare;

  @NonNull
  public final LinearLayout llSing;

  @NonNull
  public final RoundLinearLayout tousu;

  @NonNull
  public final TextView tvBriefIntroduction;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final RoundLinearLayout yinzhi;

  @NonNull
  public final TextView zuoqu;

  private DialogPlayMoreBinding(@NonNull RoundLinearLayout rootView, @NonNull View bg,
      @NonNull TextView ci, @NonNull RoundLinearLayout course, @NonNull RoundLinearLayout jiany,
      @NonNull LinearLayout llCi, @NonNull RoundLinearLayout llCunzhi, @NonNull LinearLayout llQu,
      @NonNull RoundLinearLayout llShare, @NonNull LinearLayout llSing,
      @NonNull RoundLinearLayout tousu, @NonNull TextView tvBriefIntroduction,
      @NonNull TextView tvName, @NonNull TextView tvStart, @NonNull RoundLinearLayout yinzhi,
      @NonNull TextView zuoqu) {
    this.rootView = rootView;
    this.bg = bg;
    this.ci = ci;
    this.course = course;
    this.jiany = jiany;
    this.llCi = llCi;
    this.llCunzhi = llCunzhi;
    this.llQu = llQu;
    this.llShare = llShare;
    this.llSing = llSing;
    this.tousu = tousu;
    this.tvBriefIntroduction = tvBriefIntroduction;
    this.tvName = tvName;
    this.tvStart = tvStart;
    this.yinzhi = yinzhi;
    this.zuoqu = zuoqu;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is built with no parent and stays unattached.
   */
  @NonNull
  public static DialogPlayMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that match it. attachToRoot false makes
    // it return the layout root, which bind needs, rather than parent. Attaching is done by the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_play_more, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayMoreBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when a labelled break leaves the block, id names the view that
    // was not found.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants. Lookups stop at the first null, so if
      // both tv_name and zuoqu were absent, only tv_name is reported.
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.ci;
      TextView ci = rootView.findViewById(id);
      if (ci == null) {
        break missingId;
      }

      id = R.id.course;
      RoundLinearLayout course = rootView.findViewById(id);
      if (course == null) {
        break missingId;
      }

      id = R.id.jiany;
      RoundLinearLayout jiany = rootView.findViewById(id);
      if (jiany == null) {
        break missingId;
      }

      id = R.id.ll_ci;
      LinearLayout llCi = rootView.findViewById(id);
      if (llCi == null) {
        break missingId;
      }

      id = R.id.ll_cunzhi;
      RoundLinearLayout llCunzhi = rootView.findViewById(id);
      if (llCunzhi == null) {
        break missingId;
      }

      id = R.id.ll_qu;
      LinearLayout llQu = rootView.findViewById(id);
      if (llQu == null) {
        break missingId;
      }

      id = R.id.ll_share;
      RoundLinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_sing;
      LinearLayout llSing = rootView.findViewById(id);
      if (llSing == null) {
        break missingId;
      }

      id = R.id.tousu;
      RoundLinearLayout tousu = rootView.findViewById(id);
      if (tousu == null) {
        break missingId;
      }

      id = R.id.tv_brief_introduction;
      TextView tvBriefIntroduction = rootView.findViewById(id);
      if (tvBriefIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.yinzhi;
      RoundLinearLayout yinzhi = rootView.findViewById(id);
      if (yinzhi == null) {
        break missingId;
      }

      id = R.id.zuoqu;
      TextView zuoqu = rootView.findViewById(id);
      if (zuoqu == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a RoundLinearLayout.
      return new DialogPlayMoreBinding((RoundLinearLayout) rootView, bg, ci, course, jiany, llCi,
          llCunzhi, llQu, llShare, llSing, tousu, tvBriefIntroduction, tvName, tvStart, yinzhi,
          zuoqu);
    }
    // getResourceName gives the package:type/entry form, for example "com.nornedex.app:id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, reports a layout mismatch at once instead of on first use of a
    // missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
