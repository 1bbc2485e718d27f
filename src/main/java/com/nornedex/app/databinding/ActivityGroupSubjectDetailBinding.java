/*
 * Connects the views of the group subject detail layout to typed fields. The root is a
 * LinearLayout, and the children include a fragment container and a title bar. inflate builds the
 * layout and hands its root to bind. bind finds seven children by id in a fixed order and builds
 * the object only if all of them exist. Otherwise it throws with the name of the first id it could
 * not find.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityGroupSubjectDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, so callers can use it without a cast.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * bind only checks that this container exists. It places nothing in it, so any fragment shown
   * there must be added by the caller.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView headBgImage;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView browseCountText;

  @NonNull
  public final TextView dynamicCountText;

  @NonNull
  public final TextView subjectDescText;

  @NonNull
  public final TextView subjectTitleText;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityGroupSubjectDetailBinding(@NonNull LinearLayout rootLayout,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ImageView headBgImage,
      @NonNull CommonTitleBar titleBar, @NonNull TextView browseCountText,
      @NonNull TextView dynamicCountText, @NonNull TextView subjectDescText,
      @NonNull TextView subjectTitleText) {
    this.rootLayout = rootLayout;
    this.fragmentContainer = fragmentContainer;
    this.headBgImage = headBgImage;
    this.titleBar = titleBar;
    this.browseCountText = browseCountText;
    this.dynamicCountText = dynamicCountText;
    this.subjectDescText = subjectDescText;
    this.subjectTitleText = subjectTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityGroupSubjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSubjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params. Attaching is done separately so
    // that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_group_subject_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSubjectDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id looked up last and names it in the error.
    int id;
    // Lookups run in this order and stop at the first null. That is why the error names exactly
    // one id, the first one missing.
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView headBgImage = rootView.findViewById(id);
      if (headBgImage == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_browse_count;
      TextView browseCountText = rootView.findViewById(id);
      if (browseCountText == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_count;
      TextView dynamicCountText = rootView.findViewById(id);
      if (dynamicCountText == null) {
        break missingId;
      }

      id = R.id.tv_subject_desc;
      TextView subjectDescText = rootView.findViewById(id);
      if (subjectDescText == null) {
        break missingId;
      }

      id = R.id.tv_subject_title;
      TextView subjectTitleText = rootView.findViewById(id);
      if (subjectTitleText == null) {
        break missingId;
      }

      // The root must really be a LinearLayout. Any other type throws ClassCastException here,
      // after all lookups have succeeded.
      return new ActivityGroupSubjectDetailBinding((LinearLayout) rootView, fragmentContainer,
          headBgImage, titleBar, browseCountText, dynamicCountText, subjectDescText,
          subjectTitleText);
    }
    // Converts the failing numeric id into its readable resource name, in package:type/entry form,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
