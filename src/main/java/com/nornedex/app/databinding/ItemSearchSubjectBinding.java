/*
 * Binds the item_search_subject layout to two ImageViews and a TextView found by ID, plus the root
 * LinearLayout. inflate parses and optionally attaches the layout before bind resolves the
 * children. getRoot and subjectLayout both return the same root object.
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

public final class ItemSearchSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivSubjectStatus;

  @NonNull
  public final LinearLayout subjectLayout;

  @NonNull
  public final TextView tvSubjectName;

  private ItemSearchSubjectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRemove,
      @NonNull ImageView ivSubjectStatus, @NonNull LinearLayout subjectLayout,
      @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.ivRemove = ivRemove;
    this.ivSubjectStatus = ivSubjectStatus;
    this.subjectLayout = subjectLayout;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSubjectBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the shared error path,
    // with id still holding the ID whose lookup returned null.
    missingId: {
      id = R.id.iv_remove;
      ImageView ivRemove = rootView.findViewById(id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.iv_subject_status;
      ImageView ivSubjectStatus = rootView.findViewById(id);
      if (ivSubjectStatus == null) {
        break missingId;
      }

      // subjectLayout is the root itself, not a child. Because id is not updated here, a root of
      // the wrong type throws ClassCastException instead of producing the missing-view message.
      LinearLayout subjectLayout = (LinearLayout) rootView;

      id = R.id.tv_subject_name;
      TextView tvSubjectName = rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      return new ItemSearchSubjectBinding((LinearLayout) rootView, ivRemove, ivSubjectStatus,
          subjectLayout, tvSubjectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
