/*
 * Binds the activity_publisher_record layout. inflate builds the tree and passes its root to bind,
 * which finds eight views by id, requires each to exist, and hands them with the LinearLayout root
 * to the private constructor; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundTextView;

public final class ActivityPublisherRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundImageView ivRecord;

  @NonNull
  public final RoundTextView tvChooseLocal;

  @NonNull
  public final TextView tvRecordTip;

  @NonNull
  public final RoundTextView tvRestart;

  @NonNull
  public final RoundTextView tvSure;

  @NonNull
  public final TextView tvTime;

  /**
   * Reachable only through bind, with arguments in field order. Three RoundTextView parameters sit
   * side by side, so swapping them would bind the wrong views silently.
   */
  private ActivityPublisherRecordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivBack, @NonNull RoundImageView ivRecord,
      @NonNull RoundTextView tvChooseLocal, @NonNull TextView tvRecordTip,
      @NonNull RoundTextView tvRestart, @NonNull RoundTextView tvSure, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivRecord = ivRecord;
    this.tvChooseLocal = tvChooseLocal;
    this.tvRecordTip = tvRecordTip;
    this.tvRestart = tvRestart;
    this.tvSure = tvSure;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflate: the root gets no parent-derived layout params.
   */
  @NonNull
  public static ActivityPublisherRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublisherRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false builds layout params from the parent but returns the
    // inflated root, which bind expects; attaching, if asked, happens just below.
    View root = inflater.inflate(R.layout.activity_publisher_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublisherRecordBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the exception below, with id still set to the view that was not
    // found.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_record;
      RoundImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.tv_choose_local;
      RoundTextView tvChooseLocal = rootView.findViewById(id);
      if (tvChooseLocal == null) {
        break missingId;
      }

      id = R.id.tv_record_tip;
      TextView tvRecordTip = rootView.findViewById(id);
      if (tvRecordTip == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      RoundTextView tvRestart = rootView.findViewById(id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      RoundTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // tv_time is the last lookup; passing it means all eight views exist.
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's root is not a LinearLayout,
      // even though every child lookup succeeded.
      return new ActivityPublisherRecordBinding((LinearLayout) rootView, etContent, ivBack,
          ivRecord, tvChooseLocal, tvRecordTip, tvRestart, tvSure, tvTime);
    }
    // For example, a tree missing only iv_record reports iv_record's full resource name, since
    // et_content and iv_back were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
