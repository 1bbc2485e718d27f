/*
 * Wraps the banner page layout in a typed holder: inflate builds the view tree and passes its root
 * to bind, which finds the one required image view by id and throws a NullPointerException naming
 * that id if it is absent.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class ItemAppreciateBannerPageImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBannerPageImg;

  private ItemAppreciateBannerPageImgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBannerPageImg) {
    this.rootView = rootView;
    this.ivBannerPageImg = ivBannerPageImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppreciateBannerPageImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppreciateBannerPageImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root instead of parent, while
    // parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_appreciate_banner_page_img, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppreciateBannerPageImgBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the view that is missing.
    int id;
    missingId: {
      id = R.id.iv_banner_page_img;
      ImageView ivBannerPageImg = rootView.findViewById(id);
      if (ivBannerPageImg == null) {
        break missingId;
      }

      return new ItemAppreciateBannerPageImgBinding((RelativeLayout) rootView, ivBannerPageImg);
    }
    // getResourceName gives a readable name such as package:id/iv_banner_page_img for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
