/*
 * Holds the views of the dialog_active_ads layout, two RoundButtons and two ImageViews under a
 * LinearLayout root. The inflate overloads feed the inflated root to bind, which resolves the four
 * IDs in a fixed order and constructs the binding only after every one is found; the first failed
 * lookup ends the search and is named in the thrown exception.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundButton;

public final class DialogActiveAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton btnJoin;

  @NonNull
  public final RoundButton btnJoin2;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivClose;

  /**
   * btnJoin and btnJoin2, like ivBackground and ivClose, are same-typed pairs, so bind's argument
   * order alone decides which view each field gets.
   */
  private DialogActiveAdsBinding(@NonNull LinearLayout rootView, @NonNull RoundButton btnJoin,
      @NonNull RoundButton btnJoin2, @NonNull ImageView ivBackground, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.btnJoin2 = btnJoin2;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActiveAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActiveAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_active_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActiveAdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_join;
      RoundButton btnJoin = rootView.findViewById(id);
      if (btnJoin == null) {
        break missingId;
      }

      // btn_join2 is a separate ID from btn_join; if only btn_join2 is absent, the first lookup
      // succeeds and id becomes R.id.btn_join2 before the break.
      id = R.id.btn_join2;
      RoundButton btnJoin2 = rootView.findViewById(id);
      if (btnJoin2 == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogActiveAdsBinding((LinearLayout) rootView, btnJoin, btnJoin2, ivBackground,
          ivClose);
    }
    // The resource name, for example one ending in id/iv_close, is appended to a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
