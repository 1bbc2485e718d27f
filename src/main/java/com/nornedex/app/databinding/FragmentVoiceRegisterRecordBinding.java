/*
 * Holds the views of the fragment_voice_register_record layout: a LinearLayout root with a
 * CountDownView, three ImageViews and two TextViews. Callers get an instance from either inflate
 * overload, or from bind on an existing view. bind resolves all six children in a fixed order and
 * builds the object only when each one is found; otherwise it throws with the name of the first
 * missing ID.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.CountDownView;

public final class FragmentVoiceRegisterRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CountDownView is the app's own class. bind assigns the lookup result to it directly, so a view
   * of a different class under btn_count fails with ClassCastException.
   */
  @NonNull
  public final CountDownView btnCount;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivRecorder;

  @NonNull
  public final ImageView ivSure;

  @NonNull
  public final TextView tvComeFrom;

  @NonNull
  public final TextView tvContent;

  /**
   * Private; only bind calls it, after every child has passed its null check.
   */
  private FragmentVoiceRegisterRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CountDownView btnCount, @NonNull ImageView ivCancel, @NonNull ImageView ivRecorder,
      @NonNull ImageView ivSure, @NonNull TextView tvComeFrom, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCount = btnCount;
    this.ivCancel = ivCancel;
    this.ivRecorder = ivRecorder;
    this.ivSure = ivSure;
    this.tvComeFrom = tvComeFrom;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceRegisterRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceRegisterRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_voice_register_record, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceRegisterRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the failing view. For example, if
    // only tv_come_from is missing, the first four lookups pass and the message names
    // tv_come_from.
    missingId: {
      id = R.id.btn_count;
      CountDownView btnCount = rootView.findViewById(id);
      if (btnCount == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_recorder;
      ImageView ivRecorder = rootView.findViewById(id);
      if (ivRecorder == null) {
        break missingId;
      }

      id = R.id.iv_sure;
      ImageView ivSure = rootView.findViewById(id);
      if (ivSure == null) {
        break missingId;
      }

      id = R.id.tv_come_from;
      TextView tvComeFrom = rootView.findViewById(id);
      if (tvComeFrom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new FragmentVoiceRegisterRecordBinding((LinearLayout) rootView, btnCount, ivCancel,
          ivRecorder, ivSure, tvComeFrom, tvContent);
    }
    // getResourceName throws its own exception if id has no resource entry, so the message is
    // built only for IDs known to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
