/*
 * Binds item_ballad_banner, a FrameLayout root holding one RoundLinearLayout with id ll_border.
 * bind looks that id up under the root; if it is found, bind casts the root and builds the holder,
 * and if not, it throws naming ll_border.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundLinearLayout;

public final class ItemBalladBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundLinearLayout llBorder;

  private ItemBalladBannerBinding(@NonNull FrameLayout rootView,
      @NonNull RoundLinearLayout llBorder) {
    this.rootView = rootView;
    this.llBorder = llBorder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalladBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalladBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; when attachToParent is true it must be non-null, because
    // the addView call below uses it.
    View root = inflater.inflate(R.layout.item_ballad_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalladBannerBinding bind(@NonNull View rootView) {
    // Leaving the block reports the last looked-up id as missing.
    int id;
    missingId: {
      // With a single lookup, id can only hold ll_border when the block is left, so that is the
      // only name the error can carry.
      id = R.id.ll_border;
      RoundLinearLayout llBorder = rootView.findViewById(id);
      if (llBorder == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, even though ll_border was
      // found.
      return new ItemBalladBannerBinding((FrameLayout) rootView, llBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
