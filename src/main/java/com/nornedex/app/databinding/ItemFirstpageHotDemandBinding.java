/*
 * Wraps item_firstpage_hot_demand, whose root is a RoundLinearLayout holding a background
 * ImageView, intro and name TextViews and a RoundImageView thumbnail. The root is exposed both
 * through getRoot() and as container. inflate produces the tree and bind resolves the four
 * children by id in order. A complete instance therefore has every field non-null and fixed.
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
import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundLinearLayout;

public final class ItemFirstpageHotDemandBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Same object as rootView, assigned in bind by a cast.
   */
  @NonNull
  public final RoundLinearLayout container;

  @NonNull
  public final ImageView ivFirstpageDemandBg;

  @NonNull
  public final TextView tvFirstpageDemandIntro;

  @NonNull
  public final TextView tvFirstpageDemandName;

  /**
   * Typed as RoundImageView; bind's findViewById takes its type from the assignment, so a view of
   * another class under tv_firstpage_demand_thumb causes ClassCastException.
   */
  @NonNull
  public final RoundImageView tvFirstpageDemandThumb;

  private ItemFirstpageHotDemandBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout container, @NonNull ImageView ivFirstpageDemandBg,
      @NonNull TextView tvFirstpageDemandIntro, @NonNull TextView tvFirstpageDemandName,
      @NonNull RoundImageView tvFirstpageDemandThumb) {
    this.rootView = rootView;
    this.container = container;
    this.ivFirstpageDemandBg = ivFirstpageDemandBg;
    this.tvFirstpageDemandIntro = tvFirstpageDemandIntro;
    this.tvFirstpageDemandName = tvFirstpageDemandName;
    this.tvFirstpageDemandThumb = tvFirstpageDemandThumb;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstpageHotDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstpageHotDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent to get layout params but never attached by the inflater;
    // attaching, if requested, is the single addView call below.
    View root = inflater.inflate(R.layout.item_firstpage_hot_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstpageHotDemandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must be a RoundLinearLayout; a plain LinearLayout root fails this cast before any
      // id is checked.
      RoundLinearLayout container = (RoundLinearLayout) rootView;

      id = R.id.iv_firstpage_demand_bg;
      ImageView ivFirstpageDemandBg = rootView.findViewById(id);
      if (ivFirstpageDemandBg == null) {
        break missingId;
      }

      id = R.id.tv_firstpage_demand_intro;
      TextView tvFirstpageDemandIntro = rootView.findViewById(id);
      if (tvFirstpageDemandIntro == null) {
        break missingId;
      }

      id = R.id.tv_firstpage_demand_name;
      TextView tvFirstpageDemandName = rootView.findViewById(id);
      if (tvFirstpageDemandName == null) {
        break missingId;
      }

      // Checked last: if the other three views are present and the thumbnail is absent, id remains
      // R.id.tv_firstpage_demand_thumb and the exception names it.
      id = R.id.tv_firstpage_demand_thumb;
      RoundImageView tvFirstpageDemandThumb = rootView.findViewById(id);
      if (tvFirstpageDemandThumb == null) {
        break missingId;
      }

      return new ItemFirstpageHotDemandBinding((RoundLinearLayout) rootView, container,
          ivFirstpageDemandBg, tvFirstpageDemandIntro, tvFirstpageDemandName, tvFirstpageDemandThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
