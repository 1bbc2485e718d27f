/*
 * Holds typed references to the empty-work-list layout: an upload RoundButton, an image, a text
 * view and the RelativeLayout root. inflate hands the inflated root to bind, which looks up each
 * required child and throws on the first one missing.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundButton;

public final class ViewWorkListEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundButton btnUploadWork;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView ivWorkEmpty;

  @NonNull
  public final TextView tvText;

  private ViewWorkListEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundButton btnUploadWork, @NonNull RelativeLayout contentLayout,
      @NonNull ImageView ivWorkEmpty, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnUploadWork = btnUploadWork;
    this.contentLayout = contentLayout;
    this.ivWorkEmpty = ivWorkEmpty;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is never attached by the inflater itself; it is added to parent only when
   * attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static ViewWorkListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_work_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order button, image, text. Each sets id before searching, so after a break,
   * id names the first child that was not found and that name goes into the exception message.
   */
  @NonNull
  public static ViewWorkListEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_upload_work;
      RoundButton btnUploadWork = rootView.findViewById(id);
      if (btnUploadWork == null) {
        break missingId;
      }

      id = R.id.iv_work_empty;
      ImageView ivWorkEmpty = rootView.findViewById(id);
      if (ivWorkEmpty == null) {
        break missingId;
      }

      // contentLayout is not looked up; it is the root itself, so contentLayout and getRoot()
      // return the same RelativeLayout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ViewWorkListEmptyBinding((RelativeLayout) rootView, btnUploadWork, contentLayout,
          ivWorkEmpty, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
