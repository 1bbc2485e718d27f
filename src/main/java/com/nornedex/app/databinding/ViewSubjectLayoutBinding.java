/*
 * Binds the subject row layout: a LinearLayout root holding a status ImageView, a count TextView
 * and a subject name TextView. Both inflate overloads feed bind, which resolves the three children
 * by id in the order icon, count, name and stops at the first one not found, throwing a
 * NullPointerException that carries that id's resource name. When all three are found they are
 * stored in final fields.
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

public final class ViewSubjectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView subjectStatusIcon;

  /**
   * Resolved from R.id.tv_count; the holder only keeps the reference and sets no text.
   */
  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView subjectNameText;

  private ViewSubjectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView subjectStatusIcon, @NonNull TextView countText,
      @NonNull TextView subjectNameText) {
    this.rootView = rootView;
    this.subjectStatusIcon = subjectStatusIcon;
    this.countText = countText;
    this.subjectNameText = subjectNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubjectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubjectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is a separate addView, so
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_subject_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubjectLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The status icon is checked first; for example, if both the icon and tv_count are absent,
      // the error names iv_subject_status.
      id = R.id.iv_subject_status;
      ImageView subjectStatusIcon = rootView.findViewById(id);
      if (subjectStatusIcon == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView subjectNameText = rootView.findViewById(id);
      if (subjectNameText == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes, so a root of another type throws
      // ClassCastException only when all ids resolved.
      return new ViewSubjectLayoutBinding((LinearLayout) rootView, subjectStatusIcon, countText,
          subjectNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
