/*
 * Wraps the fragment_basic_files layout, a LinearLayout root holding a CropImageView, two
 * LabelsView groups and a TextView, so callers reach those children through final fields instead
 * of repeated lookups. Both inflate overloads end in bind. bind looks each child up by id in a
 * fixed order and builds the object only when all four are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import com.donkingliang.labels.LabelsView;
import com.yalantis.ucrop.view.CropImageView;

public final class FragmentBasicFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CropImageView imgHead;

  @NonNull
  public final LabelsView roleGroup;

  @NonNull
  public final LabelsView roleGroup2;

  @NonNull
  public final TextView tvTag;

  private FragmentBasicFilesBinding(@NonNull LinearLayout rootView, @NonNull CropImageView imgHead,
      @NonNull LabelsView roleGroup, @NonNull LabelsView roleGroup2, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.roleGroup = roleGroup;
    this.roleGroup2 = roleGroup2;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasicFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasicFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // from that parent. Attaching, when asked, is done by addView below, so attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_basic_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasicFilesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that was missing. For
    // example, if img_head is found but role_group is not, the message names role_group and the
    // later ids are never checked.
    missingId: {
      id = R.id.img_head;
      CropImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.role_group;
      LabelsView roleGroup = rootView.findViewById(id);
      if (roleGroup == null) {
        break missingId;
      }

      id = R.id.role_group2;
      LabelsView roleGroup2 = rootView.findViewById(id);
      if (roleGroup2 == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new FragmentBasicFilesBinding((LinearLayout) rootView, imgHead, roleGroup, roleGroup2,
          tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
