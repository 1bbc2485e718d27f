/*
 * Binds the group-info item, a LinearLayout root holding a group image and a name label, to typed
 * fields. inflate builds the tree and passes it to bind. bind finds both children by id, uses the
 * root as the container, and throws NullPointerException naming the first one that is absent.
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

public final class ItemMainGroupInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupImg;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvGroupName;

  private ItemMainGroupInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGroupImg,
      @NonNull LinearLayout container, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.ivGroupImg = ivGroupImg;
    this.container = container;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. The view is added to parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainGroupInfoBinding bind(@NonNull View rootView) {
    int id;
    // The iv_group_img lookup runs first, so when both children are absent the error names that
    // id.
    missingId: {
      id = R.id.iv_group_img;
      ImageView ivGroupImg = (ImageView) rootView.findViewById(id);
      if (ivGroupImg == null) {
        break missingId;
      }

      // The root is reused as the container without a lookup. A root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_group_name;
      TextView tvGroupName = (TextView) rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new ItemMainGroupInfoBinding((LinearLayout) rootView, ivGroupImg, container,
          tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
