/*
 * Turns the item_group_publish_subject layout into a holder for a remove icon, a status icon, a
 * subject name text and a content container. inflate builds the tree and hands it to bind. bind
 * finds each child by ID in a fixed order and either returns the filled holder or throws, naming
 * the first view it could not find. layoutContent is not looked up: it is the root itself, so
 * getRoot and layoutContent return the same BLLinearLayout.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.noober.background.view.BLLinearLayout;

public final class ItemGroupPublishSubjectBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivSubjectStatus;

  @NonNull
  public final BLLinearLayout layoutContent;

  @NonNull
  public final TextView tvSubjectName;

  /**
   * The constructor is private and only stores references, so every check belongs in bind.
   */
  private ItemGroupPublishSubjectBinding(@NonNull BLLinearLayout rootView,
      @NonNull ImageView ivRemove, @NonNull ImageView ivSubjectStatus,
      @NonNull BLLinearLayout layoutContent, @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.ivRemove = ivRemove;
    this.ivSubjectStatus = ivSubjectStatus;
    this.layoutContent = layoutContent;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupPublishSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupPublishSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to produce layout params for the new root. Attaching happens in the next
    // step, so the view is added at most once. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_group_publish_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupPublishSubjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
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

      // The cast runs before the tv_subject_name lookup. A root that is not a BLLinearLayout
      // throws ClassCastException even if the name text is also absent.
      BLLinearLayout layoutContent = (BLLinearLayout) rootView;

      id = R.id.tv_subject_name;
      TextView tvSubjectName = rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      return new ItemGroupPublishSubjectBinding((BLLinearLayout) rootView, ivRemove, ivSubjectStatus,
          layoutContent, tvSubjectName);
    }
    // id keeps its last value from before the break. With iv_remove present but iv_subject_status
    // absent, the message names iv_subject_status, and tv_subject_name is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
