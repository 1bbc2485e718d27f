/*
 * Binds the item_group_new_work layout's image and two text views to typed fields over a
 * LinearLayout root. inflate creates the tree and forwards the root to bind, which looks up each
 * child by ID, throws a NullPointerException naming the first absent one, and otherwise builds the
 * binding.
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

public final class ItemGroupNewWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivWorkBg;

  @NonNull
  public final TextView tvWorkAuthor;

  @NonNull
  public final TextView tvWorkName;

  private ItemGroupNewWorkBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivWorkBg,
      @NonNull TextView tvWorkAuthor, @NonNull TextView tvWorkName) {
    this.rootView = rootView;
    this.ivWorkBg = ivWorkBg;
    this.tvWorkAuthor = tvWorkAuthor;
    this.tvWorkName = tvWorkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupNewWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; the root is added to it when
   * attachToParent is true, in which case parent must not be null.
   */
  @NonNull
  public static ItemGroupNewWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_new_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupNewWorkBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order iv_work_bg, tv_work_author, tv_work_name; if the first two exist
    // and the third does not, id holds tv_work_name when the block is left.
    missingId: {
      id = R.id.iv_work_bg;
      RoundImageView ivWorkBg = rootView.findViewById(id);
      if (ivWorkBg == null) {
        break missingId;
      }

      id = R.id.tv_work_author;
      TextView tvWorkAuthor = rootView.findViewById(id);
      if (tvWorkAuthor == null) {
        break missingId;
      }

      id = R.id.tv_work_name;
      TextView tvWorkName = rootView.findViewById(id);
      if (tvWorkName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ItemGroupNewWorkBinding((LinearLayout) rootView, ivWorkBg, tvWorkAuthor,
          tvWorkName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
