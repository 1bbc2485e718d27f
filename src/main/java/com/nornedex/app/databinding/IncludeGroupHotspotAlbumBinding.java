/*
 * Gives typed access to the views of the include_group_hotspot_album layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * every required child by id in a fixed order and hands them to the private constructor. If a
 * child is not found, bind stops with a NullPointerException naming its id, so a returned binding
 * never holds a null view.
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
import com.nornedex.app.view.CutImgView;

public final class IncludeGroupHotspotAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CutImgView hotAlbum1;

  @NonNull
  public final CutImgView hotAlbum2;

  @NonNull
  public final CutImgView hotAlbum3;

  @NonNull
  public final ImageView hotAlbum4;

  @NonNull
  public final ImageView hotAlbum5;

  @NonNull
  public final ImageView hotAlbum6;

  @NonNull
  public final ImageView hotAlbum7;

  @NonNull
  public final LinearLayout ll1;

  private IncludeGroupHotspotAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull CutImgView hotAlbum1, @NonNull CutImgView hotAlbum2, @NonNull CutImgView hotAlbum3,
      @NonNull ImageView hotAlbum4, @NonNull ImageView hotAlbum5, @NonNull ImageView hotAlbum6,
      @NonNull ImageView hotAlbum7, @NonNull LinearLayout ll1) {
    this.rootView = rootView;
    this.hotAlbum1 = hotAlbum1;
    this.hotAlbum2 = hotAlbum2;
    this.hotAlbum3 = hotAlbum3;
    this.hotAlbum4 = hotAlbum4;
    this.hotAlbum5 = hotAlbum5;
    this.hotAlbum6 = hotAlbum6;
    this.hotAlbum7 = hotAlbum7;
    this.ll1 = ll1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGroupHotspotAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGroupHotspotAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflate with attach true returns the parent, not the new
    // root that bind needs. The parent is still passed so the root's layout params suit it. The
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_group_hotspot_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGroupHotspotAlbumBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first failure, so if hot_album2 and ll_1 were
    // both absent, the message would name hot_album2.
    missingId: {
      id = R.id.hot_album1;
      CutImgView hotAlbum1 = rootView.findViewById(id);
      if (hotAlbum1 == null) {
        break missingId;
      }

      id = R.id.hot_album2;
      CutImgView hotAlbum2 = rootView.findViewById(id);
      if (hotAlbum2 == null) {
        break missingId;
      }

      id = R.id.hot_album3;
      CutImgView hotAlbum3 = rootView.findViewById(id);
      if (hotAlbum3 == null) {
        break missingId;
      }

      id = R.id.hot_album4;
      ImageView hotAlbum4 = rootView.findViewById(id);
      if (hotAlbum4 == null) {
        break missingId;
      }

      id = R.id.hot_album5;
      ImageView hotAlbum5 = rootView.findViewById(id);
      if (hotAlbum5 == null) {
        break missingId;
      }

      id = R.id.hot_album6;
      ImageView hotAlbum6 = rootView.findViewById(id);
      if (hotAlbum6 == null) {
        break missingId;
      }

      id = R.id.hot_album7;
      ImageView hotAlbum7 = rootView.findViewById(id);
      if (hotAlbum7 == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout, as this layout's root is.
      return new IncludeGroupHotspotAlbumBinding((LinearLayout) rootView, hotAlbum1, hotAlbum2,
          hotAlbum3, hotAlbum4, hotAlbum5, hotAlbum6, hotAlbum7, ll1);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
