/*
 * Binds the item_module_group layout, whose root is a RoundLinearLayout holding a RoundImageView
 * under iv_cover and three TextViews under intro, time and title. Either inflate overload builds
 * the tree and passes it to bind. bind resolves each child in turn and throws on the first one
 * that is absent. A returned binding therefore has all four children non-null and final.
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
import com.kproduce.roundcorners.RoundLinearLayout;

public final class ItemModuleGroupBinding implements ViewBinding {
  /**
   * Typed as RoundLinearLayout, so getRoot returns that type and callers can use its methods
   * without a cast.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView intro;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemModuleGroupBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView intro,
      @NonNull RoundImageView ivCover, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.intro = intro;
    this.ivCover = ivCover;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the inflated item as the returned root.
    // With attach set to true, LayoutInflater.inflate would return the parent instead.
    View root = inflater.inflate(R.layout.item_module_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is intro, iv_cover, time, title. Example: if iv_cover is missing, id holds
    // R.id.iv_cover at the break, and the message names it.
    missingId: {
      id = R.id.intro;
      TextView intro = rootView.findViewById(id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All four children were found. The cast throws ClassCastException if the root is not a
      // RoundLinearLayout.
      return new ItemModuleGroupBinding((RoundLinearLayout) rootView, intro, ivCover, time, title);
    }
    // Reached only after a break. getResourceName converts the last assigned ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
