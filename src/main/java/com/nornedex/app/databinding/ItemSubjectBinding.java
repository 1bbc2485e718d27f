/*
 * Binds the item_subject layout, a RelativeLayout root with two ImageViews and a TextView, to
 * typed fields. The view tree is created by inflate or supplied by the caller to bind. bind
 * resolves the three children by ID in order and builds the instance only when all exist.
 * Otherwise it throws a NullPointerException naming the first ID that returned null.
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

public final class ItemSubjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView subjectIcon;

  @NonNull
  public final TextView subjectName;

  /**
   * Only bind calls this, once all three views are known to be non-null.
   */
  private ItemSubjectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteIcon,
      @NonNull ImageView subjectIcon, @NonNull TextView subjectName) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.subjectIcon = subjectIcon;
    this.subjectName = subjectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attachment happens only through addView. With attachToParent true
    // and a null parent, that call fails.
    View root = inflater.inflate(R.layout.item_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported in the exception below.
    int id;
    // The order is delete icon, subject icon, name. If iv_subject_delete is present but
    // iv_subject_icon is not, id is R.id.iv_subject_icon when the block is left.
    missingId: {
      id = R.id.iv_subject_delete;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_subject_icon;
      ImageView subjectIcon = rootView.findViewById(id);
      if (subjectIcon == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView subjectName = rootView.findViewById(id);
      if (subjectName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException, after all three
      // lookups have passed.
      return new ItemSubjectBinding((RelativeLayout) rootView, deleteIcon, subjectIcon,
          subjectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
