/*
 * Gives typed access to the item_album_add_img layout: a FrameLayout root holding an ImageView
 * under del and a RoundImageView under img from the roundcorners library. inflate builds the tree,
 * attaches it only on request, and passes it to bind, which checks del before img and throws for
 * the first one missing.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundImageView;

public final class ItemAlbumAddImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView del;

  @NonNull
  public final RoundImageView img;

  private ItemAlbumAddImgBinding(@NonNull FrameLayout rootView, @NonNull ImageView del,
      @NonNull RoundImageView img) {
    this.rootView = rootView;
    this.del = del;
    this.img = img;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumAddImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumAddImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops LayoutInflater from attaching; the manual attach below runs before bind, so a
    // root added to the parent stays there if bind throws.
    View root = inflater.inflate(R.layout.item_album_add_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumAddImgBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.del;
      ImageView del = rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.img;
      // Assigned straight to RoundImageView, so a plain ImageView under the img id throws
      // ClassCastException here.
      RoundImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      return new ItemAlbumAddImgBinding((FrameLayout) rootView, del, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
