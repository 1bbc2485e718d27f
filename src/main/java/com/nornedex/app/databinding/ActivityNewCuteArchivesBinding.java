/*
 * Binds the activity_new_cute_archives layout and exposes a head image, a RecyclerView, a
 * LabelsView and a name TextView under a LinearLayout root. inflate produces the view tree and
 * passes it to bind. bind resolves the four required IDs in order and builds the object only when
 * none of them is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.donkingliang.labels.LabelsView;

public final class ActivityNewCuteArchivesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHead;

  /**
   * Found under R.id.re_paymentList; the field name is the camel-case form of that ID.
   */
  @NonNull
  public final RecyclerView rePaymentList;

  @NonNull
  public final LabelsView roleGroup;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so an instance exists only after bind has found all four views.
   */
  private ActivityNewCuteArchivesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHead,
      @NonNull RecyclerView rePaymentList, @NonNull LabelsView roleGroup,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.rePaymentList = rePaymentList;
    this.roleGroup = roleGroup;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewCuteArchivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCuteArchivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the view given to bind is the layout's own root,
    // whatever attachToParent says.
    View root = inflater.inflate(R.layout.activity_new_cute_archives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCuteArchivesBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is img_head, re_paymentList, role_group, tv_name; the first null result leaves
    // the block with id still set to that view's ID.
    missingId: {
      id = R.id.img_head;
      ImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.re_paymentList;
      RecyclerView rePaymentList = rootView.findViewById(id);
      if (rePaymentList == null) {
        break missingId;
      }

      id = R.id.role_group;
      LabelsView roleGroup = rootView.findViewById(id);
      if (roleGroup == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityNewCuteArchivesBinding((LinearLayout) rootView, imgHead, rePaymentList,
          roleGroup, tvName);
    }
    // For example, a missing role_group gives a message ending in "id/role_group", because id was
    // assigned just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
