/*
 * Binds the second child-item layout of the music recommendation list, whose root is a rounded
 * RelativeLayout holding a background image and two text views. Both inflate overloads go through
 * bind. bind casts the root first, then resolves the children by id in order, and either returns a
 * binding or throws a NullPointerException naming the first missing id. It uses the same child ids
 * as the Child1 binding but a different root type and layout.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundRelativeLayout;

public final class ItemFirstpageMusicRecommendChild2Binding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  /**
   * Same instance as rootView, exposed publicly; bind fills both from the one view it receives.
   */
  @NonNull
  public final RoundRelativeLayout container;

  @NonNull
  public final RoundImageView ivBg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUser;

  private ItemFirstpageMusicRecommendChild2Binding(@NonNull RoundRelativeLayout rootView,
      @NonNull RoundRelativeLayout container, @NonNull RoundImageView ivBg,
      @NonNull TextView tvName, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.container = container;
    this.ivBg = ivBg;
    this.tvName = tvName;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstpageMusicRecommendChild2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstpageMusicRecommendChild2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets its layout params apply to the root without attaching it; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_firstpage_music_recommend_child_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstpageMusicRecommendChild2Binding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a wrong root type fails with ClassCastException rather
    // than with the missing-view error.
    RoundRelativeLayout container = (RoundRelativeLayout) rootView;

    // id tracks the current lookup, so the exception after the block names the first child that
    // was not found; e.g. if iv_bg is absent, neither text view is searched.
    int id;
    missingId: {
      id = R.id.iv_bg;
      RoundImageView ivBg = rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(R.id.tv_user);
      if (tvUser == null) {
        break missingId;
      }

      return new ItemFirstpageMusicRecommendChild2Binding((RoundRelativeLayout) rootView, container,
          ivBg, tvName, tvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
