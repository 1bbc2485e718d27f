/*
 * Maps the activity_jurisdiction_list layout onto typed fields under a LinearLayout root: five
 * Switches, five LinearLayouts and a CommonTitleBar. inflate creates the tree from the resource
 * and calls bind. bind looks up all eleven children in a fixed sequence and returns the holder
 * only when none is missing. The first absent ID becomes the exception message. Every field is
 * final and assigned once in the private constructor.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityJurisdictionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch camera;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llMicrophone;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llReadingWriting;

  @NonNull
  public final Switch microphone;

  @NonNull
  public final Switch phone;

  @NonNull
  public final Switch readingWriting;

  @NonNull
  public final LinearLayout set;

  @NonNull
  public final Switch swAddress;

  @NonNull
  public final CommonTitleBar titlebar;

  /**
   * Takes the eleven children in the same order bind finds them. It stores the references without
   * checking them, so the non-null guarantee comes from bind.
   */
  private ActivityJurisdictionListBinding(@NonNull LinearLayout rootView, @NonNull Switch camera,
      @NonNull LinearLayout llCamera, @NonNull LinearLayout llMicrophone,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llReadingWriting,
      @NonNull Switch microphone, @NonNull Switch phone, @NonNull Switch readingWriting,
      @NonNull LinearLayout set, @NonNull Switch swAddress, @NonNull CommonTitleBar titlebar) {
    this.rootView = rootView;
    this.camera = camera;
    this.llCamera = llCamera;
    this.llMicrophone = llMicrophone;
    this.llPhone = llPhone;
    this.llReadingWriting = llReadingWriting;
    this.microphone = microphone;
    this.phone = phone;
    this.readingWriting = readingWriting;
    this.set = set;
    this.swAddress = swAddress;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJurisdictionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJurisdictionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root. addView then
    // attaches it only on request and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.activity_jurisdiction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJurisdictionListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the order camera, ll_camera, ll_microphone, ll_phone, ll_reading_writing,
    // microphone, phone, reading_writing, set, sw_address, titlebar. That order decides which name
    // is reported when several views are absent.
    missingId: {
      id = R.id.camera;
      Switch camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      LinearLayout llCamera = rootView.findViewById(id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_microphone;
      LinearLayout llMicrophone = rootView.findViewById(id);
      if (llMicrophone == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_reading_writing;
      LinearLayout llReadingWriting = rootView.findViewById(id);
      if (llReadingWriting == null) {
        break missingId;
      }

      id = R.id.microphone;
      Switch microphone = rootView.findViewById(id);
      if (microphone == null) {
        break missingId;
      }

      // For example, if both phone and titlebar are missing, the block breaks here with id set to
      // R.id.phone. The message names phone, and titlebar's absence goes unreported until phone
      // exists.
      id = R.id.phone;
      Switch phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.reading_writing;
      Switch readingWriting = rootView.findViewById(id);
      if (readingWriting == null) {
        break missingId;
      }

      id = R.id.set;
      LinearLayout set = rootView.findViewById(id);
      if (set == null) {
        break missingId;
      }

      id = R.id.sw_address;
      Switch swAddress = rootView.findViewById(id);
      if (swAddress == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, after all eleven lookups have succeeded. A root of
      // another type throws ClassCastException here.
      return new ActivityJurisdictionListBinding((LinearLayout) rootView, camera, llCamera,
          llMicrophone, llPhone, llReadingWriting, microphone, phone, readingWriting, set,
          swAddress, titlebar);
    }
    // Only the first failing ID is named; later IDs in the sequence were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
