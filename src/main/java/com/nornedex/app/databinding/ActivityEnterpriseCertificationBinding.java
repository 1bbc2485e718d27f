/*
 * Binds the views of the enterprise certification layout, whose root is a LinearLayout holding
 * three ImageViews and a CommonTitleBar. Both inflate overloads end in bind, which looks up the
 * four required ids in order and throws with the name of the first one that is absent; otherwise
 * it hands the views to the private constructor, which stores them as final fields.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityEnterpriseCertificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgInformation;

  @NonNull
  public final ImageView imgLicense;

  @NonNull
  public final ImageView imgUpload;

  @NonNull
  public final CommonTitleBar titlebar;

  private ActivityEnterpriseCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgInformation, @NonNull ImageView imgLicense,
      @NonNull ImageView imgUpload, @NonNull CommonTitleBar titlebar) {
    this.rootView = rootView;
    this.imgInformation = imgInformation;
    this.imgLicense = imgLicense;
    this.imgUpload = imgUpload;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterpriseCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpriseCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent only supplies layout params, and attaching happens
    // below, so the returned root is the layout's own root and never parent.
    View root = inflater.inflate(R.layout.activity_enterprise_certification, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterpriseCertificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_information;
      ImageView imgInformation = rootView.findViewById(id);
      if (imgInformation == null) {
        break missingId;
      }

      id = R.id.img_license;
      ImageView imgLicense = rootView.findViewById(id);
      if (imgLicense == null) {
        break missingId;
      }

      id = R.id.img_upload;
      ImageView imgUpload = rootView.findViewById(id);
      if (imgUpload == null) {
        break missingId;
      }

      // Looked up last, so its id is reported only when all three image views are present.
      id = R.id.titlebar;
      CommonTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityEnterpriseCertificationBinding((LinearLayout) rootView, imgInformation,
          imgLicense, imgUpload, titlebar);
    }
    // id still holds the id whose lookup returned null, and that id becomes the name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
