/*
 * Binds the first child-item layout of the music recommendation list: a LinearLayout root holding
 * a rounded background image and two text views. inflate builds the tree from the layout and
 * passes it to bind. bind resolves the three children in order and returns a binding only when all
 * exist; otherwise it throws a NullPointerException naming the first absent id. Unlike the Child2
 * binding, this one exposes no container field.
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
import com.kproduce.roundcorners.RoundImageView;

public final class ItemFirstpageMusicRecommendChild1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivBg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUser;

  private ItemFirstpageMusicRecommendChild1Binding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivBg, @NonNull TextView tvName, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvName = tvName;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstpageMusicRecommendChild1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstpageMusicRecommendChild1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; the view is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_firstpage_music_recommend_child_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstpageMusicRecommendChild1Binding bind(@NonNull View rootView) {
    // id holds the id being looked up, so breaking out of the block reports that id. For example,
    // a layout lacking tv_name stops there, and tv_user is never searched.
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

      // This cast is the only type check on the root, and it throws ClassCastException for any
      // root that is not a LinearLayout.
      return new ItemFirstpageMusicRecommendChild1Binding((LinearLayout) rootView, ivBg, tvName,
          tvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
