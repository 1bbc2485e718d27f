/*
 * Binds the fragment_experience_choose layout, a RelativeLayout root with two ImageViews, a
 * LabelsView and a TextView, and exposes them as final fields. inflate creates the root and defers
 * to bind. bind looks the children up in a fixed order and throws a NullPointerException naming
 * the first one not found, so the binding exists only when all four are present.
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
import com.donkingliang.labels.LabelsView;

public final class FragmentExperienceChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBoy;

  @NonNull
  public final ImageView ivGirl;

  @NonNull
  public final LabelsView roleGroup;

  @NonNull
  public final TextView tvIntro;

  private FragmentExperienceChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBoy, @NonNull ImageView ivGirl, @NonNull LabelsView roleGroup,
      @NonNull TextView tvIntro) {
    this.rootView = rootView;
    this.ivBoy = ivBoy;
    this.ivGirl = ivGirl;
    this.roleGroup = roleGroup;
    this.tvIntro = tvIntro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExperienceChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperienceChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params; attaching is left to addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_experience_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperienceChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the view currently being looked up, so after a break it identifies the missing
      // one. For example, if iv_boy and iv_girl resolve but role_group does not, the message names
      // role_group.
      id = R.id.iv_boy;
      ImageView ivBoy = rootView.findViewById(id);
      if (ivBoy == null) {
        break missingId;
      }

      id = R.id.iv_girl;
      ImageView ivGirl = rootView.findViewById(id);
      if (ivGirl == null) {
        break missingId;
      }

      id = R.id.role_group;
      LabelsView roleGroup = rootView.findViewById(id);
      if (roleGroup == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other type throws ClassCastException.
      return new FragmentExperienceChooseBinding((RelativeLayout) rootView, ivBoy, ivGirl,
          roleGroup, tvIntro);
    }
    // Reached only through a break, since the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
