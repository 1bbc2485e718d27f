/*
 * Wraps the views of the popup_accompaniment layout in one object, so callers reach them as typed
 * final fields instead of repeated lookups. Callers either use one of the two inflate methods,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up seven
 * child views by id in a fixed order and builds the instance only when every one is found. The
 * first absent id ends the lookup with an exception that names it. The instance holds nothing
 * beyond these references and the root.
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
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLImageView;

public final class PopupAccompanimentBinding implements ViewBinding {
  /**
   * This is the root that getRoot returns. bind casts the view it receives to LinearLayout, so a
   * layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLEditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BLImageView ivOrder;

  @NonNull
  public final BLImageView ivSift;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView rvAccompaniment;

  @NonNull
  public final TextView tvConfirm;

  private PopupAccompanimentBinding(@NonNull LinearLayout rootView, @NonNull BLEditText etSearch,
      @NonNull ImageView ivBack, @NonNull BLImageView ivOrder, @NonNull BLImageView ivSift,
      @NonNull LinearLayout layoutSearch, @NonNull RecyclerView rvAccompaniment,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivOrder = ivOrder;
    this.ivSift = ivSift;
    this.layoutSearch = layoutSearch;
    this.rvAccompaniment = rvAccompaniment;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAccompanimentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAccompanimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done separately below. When attachToParent is true the parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.popup_accompaniment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAccompanimentBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before the lookup, so when break leaves the block the
    // variable still holds the id that was not found.
    missingId: {
      id = R.id.et_search;
      BLEditText etSearch = (BLEditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_order;
      BLImageView ivOrder = (BLImageView) rootView.findViewById(id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.iv_sift;
      BLImageView ivSift = (BLImageView) rootView.findViewById(id);
      if (ivSift == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = (LinearLayout) rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.rv_accompaniment;
      RecyclerView rvAccompaniment = (RecyclerView) rootView.findViewById(id);
      if (rvAccompaniment == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new PopupAccompanimentBinding((LinearLayout) rootView, etSearch, ivBack, ivOrder,
          ivSift, layoutSearch, rvAccompaniment, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
