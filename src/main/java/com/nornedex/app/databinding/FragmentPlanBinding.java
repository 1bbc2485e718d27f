/*
 * Binds the fragment_plan layout, a LinearLayout root with an EditText, a uCrop CropImageView, a
 * LabelsView and a TextView, to typed fields. inflate creates the tree and passes it to bind,
 * which checks the four ids in declaration order and builds the binding only after every one
 * resolves.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.donkingliang.labels.LabelsView;
import com.yalantis.ucrop.view.CropImageView;

public final class FragmentPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final CropImageView imgHead;

  @NonNull
  public final LabelsView roleGroup;

  @NonNull
  public final TextView tvTag;

  private FragmentPlanBinding(@NonNull LinearLayout rootView, @NonNull EditText edPhone,
      @NonNull CropImageView imgHead, @NonNull LabelsView roleGroup, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.edPhone = edPhone;
    this.imgHead = imgHead;
    this.roleGroup = roleGroup;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only sets layout parameters; the add below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.ed_phone;
      EditText edPhone = rootView.findViewById(id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.img_head;
      // findViewById returns the result as the declared CropImageView, so a view with this id but
      // of another type fails with ClassCastException rather than being reported as missing.
      CropImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.role_group;
      LabelsView roleGroup = rootView.findViewById(id);
      if (roleGroup == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      return new FragmentPlanBinding((LinearLayout) rootView, edPhone, imgHead, roleGroup, tvTag);
    }
    // Only the first missing id is reported; for example, if img_head and tv_tag are both absent,
    // the message names img_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
