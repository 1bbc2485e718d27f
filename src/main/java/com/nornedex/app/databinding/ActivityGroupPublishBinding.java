/*
 * Binds the activity_group_publish layout to five final fields under a LinearLayout root: an
 * EditText, an ImageView, a PublishToolbar, a BLTextView and a TextView. inflate inflates the
 * layout and passes its root to bind; bind may also take a root inflated elsewhere. bind looks up
 * each id in order and constructs the binding only if all five are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import com.nornedex.app.widget.publisher.PublishToolbar;
import com.noober.background.view.BLTextView;

public final class ActivityGroupPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PublishToolbar publishToolbar;

  @NonNull
  public final BLTextView tvPublish;

  @NonNull
  public final TextView tvTitle;

  private ActivityGroupPublishBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivBack, @NonNull PublishToolbar publishToolbar,
      @NonNull BLTextView tvPublish, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.publishToolbar = publishToolbar;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, which bind needs. The parent only
    // contributes layout params, and attaching happens through addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_group_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupPublishBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // With et_content present but publish_toolbar and tv_title absent, the break comes at
      // publish_toolbar and tv_title is never looked up.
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

      id = R.id.publish_toolbar;
      PublishToolbar publishToolbar = rootView.findViewById(id);
      if (publishToolbar == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      BLTextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes after all five lookups, so a root that is not a LinearLayout fails here
      // with a ClassCastException.
      return new ActivityGroupPublishBinding((LinearLayout) rootView, etContent, ivBack,
          publishToolbar, tvPublish, tvTitle);
    }
    // getResourceName gives the failing id as package:type/entry text, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
