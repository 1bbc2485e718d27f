/*
 * Binds the item_mine_collect layout, whose root is a RoundLinearLayout, to typed fields. inflate
 * builds the tree, bind finds three children by ID, and the constructor stores them. The root is
 * both the private rootView and the public containerLayout. A missing ID makes bind throw a
 * NullPointerException naming that resource.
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
import com.torrilor.roundview.RoundLinearLayout;

public final class ItemMineCollectBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  /**
   * This is the same instance as rootView, reachable as a public field.
   */
  @NonNull
  public final RoundLinearLayout containerLayout;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvName;

  private ItemMineCollectBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull RoundLinearLayout containerLayout, @NonNull TextView tvAuthor,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.containerLayout = containerLayout;
    this.tvAuthor = tvAuthor;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach false and added with addView afterward if requested, which
   * requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemMineCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineCollectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it sits between the iv_bg and tv_author checks without
      // changing id. A root of another type throws ClassCastException.
      RoundLinearLayout containerLayout = (RoundLinearLayout) rootView;

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMineCollectBinding((RoundLinearLayout) rootView, ivBg, containerLayout,
          tvAuthor, tvName);
    }
    // Only the break path reaches here, with id set to the first view not found, for example
    // tv_name if the first two lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
