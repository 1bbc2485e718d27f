/*
 * Binds the popup_custom_bubble_attach layout, rooted at a LinearLayout, to five typed fields:
 * three TextViews and two plain Views. inflate builds the tree and passes its root to bind. bind
 * checks each id in turn and throws on the first one missing, so a returned instance has every
 * field set.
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

public final class PopupCustomBubbleAttachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View because bind stores the result of findViewById without a cast, so any view
   * class with this id is accepted.
   */
  @NonNull
  public final View lineCopy;

  @NonNull
  public final View lineDelete;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvReport;

  private PopupCustomBubbleAttachBinding(@NonNull LinearLayout rootView, @NonNull View lineCopy,
      @NonNull View lineDelete, @NonNull TextView tvCopy, @NonNull TextView tvDelete,
      @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.lineCopy = lineCopy;
    this.lineDelete = lineDelete;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCustomBubbleAttachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCustomBubbleAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true, so the returned view is
    // the layout's own top view that bind expects, not the parent.
    View root = inflater.inflate(R.layout.popup_custom_bubble_attach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCustomBubbleAttachBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line_copy;
      // These two lookups have no cast, so only a missing view, not a wrong view type, can make
      // them fail.
      View lineCopy = rootView.findViewById(id);
      if (lineCopy == null) {
        break missingId;
      }

      id = R.id.line_delete;
      View lineDelete = rootView.findViewById(id);
      if (lineDelete == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = (TextView) rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = (TextView) rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all child lookups succeed, so a wrongly
      // typed root is reported after the missing-id checks.
      return new PopupCustomBubbleAttachBinding((LinearLayout) rootView, lineCopy, lineDelete,
          tvCopy, tvDelete, tvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
